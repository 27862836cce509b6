/*
 * Holds a list of item messages (field 1) and a list of int ids (field 5) encoded in the protobuf
 * wire format. The parsing constructor reads tags until input ends, keeping unrecognized fields as
 * raw bytes. getSerializedSize computes and caches both the total size and the packed id payload
 * length, and writeTo depends on that cache. Lists are made unmodifiable once parsing finishes or
 * fails.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemsIdsMessage extends GeneratedMessageBase {

    public static final MessageParser PARSER = new MessageParser(3);
    public static final ItemsIdsMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list and is replaced by a private ArrayList only when the first
     * element arrives, so the shared list is never mutated.
     */
    public List items;
    public List ids;
    /**
     * Byte length of the packed id values, set by getSerializedSize and read by writeTo as the
     * length prefix.
     */
    public int packedSizeCache = -1;
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields the parser skipped, written back unchanged after the known fields.
     */
    public final ImmutableBytes unknownFields;

    static {
        ItemsIdsMessage defaultInstance = new ItemsIdsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        List emptyList = Collections.EMPTY_LIST;
        defaultInstance.items = emptyList;
        defaultInstance.ids = emptyList;
    }

    public ItemsIdsMessage(MessageReader input, ExtensionLookup extensionRegistry) throws InvalidMessageException {
        items = Collections.EMPTY_LIST;
        ids = Collections.EMPTY_LIST;
        ByteStringOutput outputStream = new ByteStringOutput();
        MessageWriter outputStreamOutput = MessageWriter.newInstance(outputStream, 1);
        boolean done = false;
        // Bit 1 marks that items owns a fresh ArrayList and bit 2 the same for ids; only marked
        // lists are wrapped as unmodifiable afterwards.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 means end of input and ends the loop.
                    if (tag != 0) {
                        // Tag 10 is field 1 with the length-delimited wire type: one embedded item
                        // message.
                        if (tag == 10) {
                            if ((mutableBits & 1) != 1) {
                                items = new ArrayList();
                                mutableBits |= 1;
                            }
                            items.add(input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        } else if (tag == 40) {
                            if ((mutableBits & 2) != 2) {
                                ids = new ArrayList();
                                mutableBits |= 2;
                            }
                            ids.add(Integer.valueOf(input.readInt32()));
                        } else if (tag != 42) {
                            // skipField copies the unknown field into outputStreamOutput for
                            // unknownFields; a false return also ends parsing.
                            if (!input.skipField(tag, outputStreamOutput)) {
                                done = true;
                            }
                        } else {
                            // Packed list of ids
                            int limit = input.pushLimit(input.readInt32());
                            // A zero-length packed run does not replace the shared empty list.
                            if (((mutableBits & 2) != 2) && (input.getBytesUntilLimit() > 0)) {
                                ids = new ArrayList();
                                mutableBits |= 2;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                ids.add(Integer.valueOf(input.readInt32()));
                            }
                            input.popLimit(limit);
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // Attaches the partially built message so the caller can inspect what was
                    // parsed before the error.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidMessageException parseError = new InvalidMessageException(e.getMessage());
                    parseError.unfinishedMessage = this;
                    throw parseError;
                }
            } catch (Throwable e) {
                // The failure path finalizes lists and unknown fields the same way as the success
                // path before rethrowing.
                if ((mutableBits & 1) == 1) {
                    items = Collections.unmodifiableList(items);
                }
                if ((mutableBits & 2) == 2) {
                    ids = Collections.unmodifiableList(ids);
                }
                try {
                    outputStreamOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    unknownFields = outputStream.toByteString();
                }
                throw e;
            }
        }
        if ((mutableBits & 1) == 1) {
            items = Collections.unmodifiableList(items);
        }
        if ((mutableBits & 2) == 2) {
            ids = Collections.unmodifiableList(ids);
        }
        try {
            outputStreamOutput.flush();
        } catch (IOException ignored) {
        } finally {
            unknownFields = outputStream.toByteString();
        }
    }

    /**
     * There are no required fields, so the check always succeeds and caches 1.
     */
    @Override
    public final boolean isInitialized() {
        byte memoized = memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * The result is cached on first call and later changes to the lists are not reflected. Each
     * item adds its tagged message size. Ids add the varint size of each value, plus one tag byte
     * and the varint length prefix when non-empty. For example, ids [1, 300] give 1 + 2 = 3 data
     * bytes, then 3 + 1 + 1 = 5.
     */
    @Override
    public final int getSerializedSize() {
        int memoized = memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += MessageWriter.computeMessageSize(1, (MessageBase) items.get(i));
        }
        int dataSize = 0;
        for (int i = 0; i < ids.size(); i++) {
            dataSize += MessageWriter.computeInt32SizeNoTag((Integer) ids.get(i));
        }
        size += dataSize;
        if (!ids.isEmpty()) {
            size += 1;
            size += MessageWriter.computeInt32SizeNoTag(dataSize);
        }
        packedSizeCache = dataSize;
        memoizedSerializedSize = size + unknownFields.size();
        return memoizedSerializedSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        ItemsIdsBuilder builder = new ItemsIdsBuilder();
        builder.ids = Collections.EMPTY_LIST;
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ItemsIdsBuilder builder = new ItemsIdsBuilder();
        builder.ids = Collections.EMPTY_LIST;
        builder.items = Collections.EMPTY_LIST;
        // Copies this message's contents into the new builder.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(MessageWriter output) {
        // Called for its side effect: it fills packedSizeCache before that value is written as the
        // length prefix.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (MessageBase) items.get(i));
        }
        if (ids.size() > 0) {
            // Tag and length are written only for non-empty ids; the value loop then writes
            // nothing for an empty list.
            output.writeVarint32(42);
            output.writeVarint32(packedSizeCache);
        }
        for (int i = 0; i < ids.size(); i++) {
            output.writeInt32NoTag((Integer) ids.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * Used for DEFAULT_INSTANCE, whose lists the static block then sets to the shared empty list.
     */
    public ItemsIdsMessage() {
        unknownFields = ImmutableBytes.EMPTY;
    }

    /**
     * Only the unknown fields come from the builder here.
     */
    public ItemsIdsMessage(ItemsIdsBuilder builder) {
        unknownFields = builder.unknownFields;
    }
}
