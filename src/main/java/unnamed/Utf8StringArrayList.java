/*
 * List of strings whose elements are stored as a String, a ByteSequence or a raw byte array. Each
 * element is converted between text and bytes when it is read, and the converted form is cached.
 * get decodes UTF-8 and writes the String back only when the bytes are valid UTF-8. getByteString
 * encodes or copies the element into a ByteArraySequence and writes that back. Structural changes
 * bump modCount so that AbstractList iterators fail fast, but set and the write-backs leave it
 * unchanged. EMPTY_VIEW is a read-only view over an empty instance.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Utf8StringArrayList extends AbstractList implements RandomAccess, StringByteList {
    public static final ReadOnlyStringList EMPTY_VIEW;
    public final ArrayList list;

    static {
        // Shared empty instance, reachable only through the read-only view.
        Utf8StringArrayList emptyList = new Utf8StringArrayList();
        EMPTY_VIEW = new ReadOnlyStringList(emptyList);
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // Another byte-aware list is added through its unmodifiable list. For this class, that
        // list holds the raw elements, so they are added without being decoded.
        if (collection instanceof StringByteList) {
            collection = ((StringByteList) collection).getUnmodifiableList();
        }
        boolean addAll = list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void addByteString(ByteArraySequence byteArraySequence) {
        // Appends the byte form unchanged, and get decodes it later.
        list.add(byteArraySequence);
        this.modCount++;
    }

    @Override
    public final ReadOnlyStringList asByteStringList() {
        return new ReadOnlyStringList(this);
    }

    @Override
    public final void clear() {
        list.clear();
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        Object obj = list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence sequence = (ByteSequence) obj;
            String s = sequence.toUtf8();
            // Invalid UTF-8 is not cached, so the bytes stay intact and every later get decodes
            // them again.
            if (sequence.isValidUtf8()) {
                list.set(i, s);
            }
            return s;
        }
        byte[] bytes = (byte[]) obj;
        byte[] emptyBytes = ByteArrays.EMPTY;
        String decoded;
        try {
            decoded = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorThrower.throwRuntimeWithCause("UTF-8 not supported?", e);
            return null;
        }
        // A scan result of 0 is taken to mean valid UTF-8. Only then is the String cached in place
        // of the bytes, because invalid input decodes with replacement characters and would lose
        // data if written back.
        if (ComparisonUtils.scanUtf8(0, bytes.length, bytes) == 0) {
            list.set(i, decoded);
        }
        return decoded;
    }

    @Override
    public final ByteSequence getByteString(int i) {
        ByteSequence sequence;
        ArrayList arrayList = this.list;
        Object obj = arrayList.get(i);
        if (obj instanceof ByteSequence) {
            sequence = (ByteSequence) obj;
        } else {
            if (obj instanceof String) {
                String str = (String) obj;
                try {
                    sequence = new ByteArraySequence(str.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    ErrorThrower.throwRuntimeWithCause("UTF-8 not supported?", e);
                    return null;
                }
            } else {
                // The raw array is copied so the cached sequence does not share storage with the
                // array that was stored.
                byte[] bytes = (byte[]) obj;
                int length = bytes.length;
                byte[] copy = new byte[length];
                System.arraycopy(bytes, 0, copy, 0, length);
                sequence = new ByteArraySequence(copy);
            }
        }
        // Writes back whenever a new sequence was made, so later calls return the same object;
        // this changes the stored form without bumping modCount.
        if (sequence != obj) {
            arrayList.set(i, sequence);
        }
        return sequence;
    }

    @Override
    public final List getUnmodifiableList() {
        // Exposes the raw mix of String, ByteSequence and byte[] elements, not decoded strings.
        return Collections.unmodifiableList(list);
    }

    @Override
    public final Object remove(int i) {
        // The element is removed first, then decoded only to build the return value.
        Object remove = list.remove(i);
        this.modCount++;
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteSequence) {
            return ((ByteSequence) remove).toUtf8();
        }
        byte[] bytes = (byte[]) remove;
        byte[] emptyBytes = ByteArrays.EMPTY;
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorThrower.throwRuntimeWithCause("UTF-8 not supported?", e);
            return null;
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        // Only Strings are accepted; any other object throws ClassCastException before the list
        // changes.
        Object obj2 = (String) obj;
        Object obj3 = list.set(i, obj2);
        if (obj3 instanceof String) {
            return (String) obj3;
        }
        if (obj3 instanceof ByteSequence) {
            return ((ByteSequence) obj3).toUtf8();
        }
        byte[] bytes = (byte[]) obj3;
        byte[] emptyBytes = ByteArrays.EMPTY;
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorThrower.throwRuntimeWithCause("UTF-8 not supported?", e);
            return null;
        }
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the indexed addAll.
        return addAll(list.size(), collection);
    }

    public Utf8StringArrayList(StringByteList source) {
        // Sizes the backing list to the source's size before copying.
        list = new ArrayList(source.size());
        addAll(source);
    }

    public Utf8StringArrayList() {
        list = new ArrayList();
    }
}
