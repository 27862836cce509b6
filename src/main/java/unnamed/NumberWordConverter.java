/*
 * Collects many small interface implementations in one class, together with static helpers for two
 * jobs. One converts between JVM type descriptor strings and JvmType trees; the other reads and
 * writes a preferences map as a protobuf message. parseDescriptor and toDescriptor are inverses,
 * and readPreferences and writePreferences map the same value types to and from PreferenceValue
 * cases. The int kind is read only by bindView, and most other instance methods do nothing or
 * return a fixed value.
 */
package unnamed;

import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class NumberWordConverter implements IdleListener, WebViewFactoryBoundary, ByteRangeCopier, FloatValueParser, StatusListener, Lockable, ExecutorComponentFactory, TaskSource, ApiHandlerBinder, DataLoaderFactory, ResultSource, CallbackSource, EncodingTarget, StringArraySource {
    public static final NumberWordConverter KIND_1 = new NumberWordConverter(1);
    public static final NumberWordConverter KIND_2 = new NumberWordConverter(2);
    public static final NullableHolder EMPTY_HOLDER = new NullableHolder(null);
    public static final NumberWordConverter KIND_3 = new NumberWordConverter(3);
    public static final NumberWordConverter KIND_4 = new NumberWordConverter(4);
    public static final NumberWordConverter KIND_5 = new NumberWordConverter(5);
    public static final NumberWordConverter KIND_6 = new NumberWordConverter(6);
    /**
     * Zero-length, so handing out this single array from getStrings exposes no contents that
     * callers could change.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final NumberWordConverter KIND_8 = new NumberWordConverter(8);
    public static final NumberWordConverter KIND_10 = new NumberWordConverter(10);
    public static final NumberWordConverter KIND_11 = new NumberWordConverter(11);
    public static final NumberWordConverter KIND_12 = new NumberWordConverter(12);
    public static final NumberWordConverter KIND_14 = new NumberWordConverter(14);
    public static final NumberWordConverter KIND_16 = new NumberWordConverter(16);
    public static final NumberWordConverter KIND_17 = new NumberWordConverter(17);
    public static final NumberWordConverter KIND_18 = new NumberWordConverter(18);
    public static final NumberWordConverter KIND_19 = new NumberWordConverter(19);
    public static final NumberWordConverter KIND_20 = new NumberWordConverter(20);
    /**
     * Selects which handler bindView registers; no other method reads it.
     */
    public final int kind;

    public NumberWordConverter(int kind) {
        this.kind = kind;
    }

    /**
     * Decides from the first character alone: first a primitive kind whose descriptor starts with
     * it, then 'V' for void, then '[' for an array, otherwise an object type. The primitive scan
     * takes the first match in PrimitiveKind.values() order. An empty string throws
     * StringIndexOutOfBoundsException at charAt(0).
     */
    public static JvmType parseDescriptor(String string) {
        char first = string.charAt(0);
        PrimitiveKind[] primitives = PrimitiveKind.values();
        int length = primitives.length;
        int i = 0;
        PrimitiveKind primitive;
        while (true) {
            if (i >= length) {
                primitive = null;
                break;
            }
            primitive = primitives[i];
            if (primitive.descriptor.charAt(0) == first) {
                break;
            }
            i++;
        }
        if (primitive != null) {
            return new PrimitiveType(primitive);
        }
        // Void becomes a PrimitiveType with a null kind, which toDescriptor turns back into "V".
        if (first == 'V') {
            return new PrimitiveType(null);
        }
        if (first == '[') {
            // Arrays recurse on the rest of the string, adding one Wrapper per leading '['. For
            // example, "[[Lfoo;" becomes Wrapper(Wrapper(ObjectType "foo")), as long as 'L' starts
            // no primitive descriptor.
            return new Wrapper(parseDescriptor(string.substring(1)));
        }
        if (first == 'L') {
            StringUtils.endsWith(string, ';');
        }
        // Any remaining input loses its first and last characters, so "Lfoo;" gives "foo". A
        // one-character string such as "X" throws from substring(1, 0).
        return new ObjectType(string.substring(1, string.length() - 1));
    }

    /**
     * Parses the whole stream as a PreferenceMapProto and fills a working PreferencesMap one entry
     * at a time from each value's case. It then returns a new PreferencesMap over a LinkedHashMap
     * copy of those entries. A corrupt stream, a value with case 0 and a value with the not-set
     * case all become PreferencesCorruptionException, which the outer catch rethrows unchanged.
     */
    public static PreferencesMap readPreferences(FileInputStream fileInputStream) {
        try {
            PreferenceMapProto proto;
            try {
                // lets the checked parse exception be caught below
                if (false) {
                    throw (ProtoParseException) null;
                }
                proto = PreferenceMapProto.parseFrom(fileInputStream);
            } catch (ProtoParseException parseException) {
                throw new PreferencesCorruptionException("Unable to parse preferences proto.", parseException);
            }
            PreferencesPair[] pairs = new PreferencesPair[0];
            PreferencesMap preferences = new PreferencesMap(false);
            PreferencesPair[] pairsCopy = Arrays.copyOf(pairs, 0);
            preferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                PreferencesPair pair = pairsCopy[0];
                throw null;
            }
            Map map = proto.getPreferencesMap();
            map.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                // Null checks: a null key or value throws NullPointerException.
                key.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // Case 0 is handled before the table lookup and sent to the -1 branch. Any other
                // case is translated through ValueCaseMap.CASES to pick a branch, and an index the
                // switch does not list falls to BranchErrors.noBranchMatched.
                switch (valueCase == 0 ? -1 : ValueCaseMap.CASES[AnalyticsEventReporter.decrementNonZero(valueCase)]) {
                    case -1:
                        throw new PreferencesCorruptionException("Value case is null.", null);
                    case 1:
                        preferences.set(new PreferenceKey(key), value.getDouble());
                        continue;
                    case 2:
                        preferences.set(new PreferenceKey(key), value.getFloat());
                        continue;
                    case 3:
                        preferences.set(new PreferenceKey(key), value.getLong());
                        continue;
                    case 4:
                        preferences.set(new PreferenceKey(key), value.getInteger());
                        continue;
                    case 5:
                        preferences.set(new PreferenceKey(key), value.getBoolean());
                        continue;
                    case 6:
                        {
                            PreferenceKey preferenceKey = new PreferenceKey(key);
                            String text = value.getString();
                            text.getClass();
                            preferences.set(preferenceKey, text);
                            continue;
                        }
                    case 7:
                        {
                            PreferenceKey preferenceKey = new PreferenceKey(key);
                            StringList strings = value.getStringSet().getStringsList();
                            strings.getClass();
                            // The proto's string list is turned into a set with
                            // CollectionJoiner.toSet before being stored, matching the Set branch
                            // in writePreferences.
                            preferences.set(preferenceKey, CollectionJoiner.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            PreferenceKey preferenceKey = new PreferenceKey(key);
                            ByteSequence byteSequence = value.getBytes();
                            int size = byteSequence.size();
                            byte[] bytes;
                            // Empty byte values reuse ProtoConstants.EMPTY_BYTES instead of
                            // allocating. Otherwise size bytes are copied into a fresh array, so a
                            // 3-byte value gives a new byte[3].
                            if (size == 0) {
                                bytes = ProtoConstants.EMPTY_BYTES;
                            } else {
                                bytes = new byte[size];
                                byteSequence.copyTo(size, bytes);
                            }
                            bytes.getClass();
                            preferences.set(preferenceKey, bytes);
                            continue;
                        }
                    case 9:
                        throw new PreferencesCorruptionException("Value not set.", null);
                    default:
                        BranchErrors.noBranchMatched();
                        return null;
                }
            }
            Map entries = preferences.asMap();
            // Copying into a LinkedHashMap keeps the iteration order of asMap(), and the returned
            // map is a separate map from the working one.
            LinkedHashMap copy = new LinkedHashMap<>(entries);
            return new PreferencesMap(copy, true);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            // The throw keyword only satisfies the compiler, since the call never returns
            // normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null request throws NullPointerException at getClass(), and a RequestSource that is not a
     * PendingRequest throws ClassCastException.
     */
    public static NamedWrapper wrapRequest(RequestSource request) {
        request.getClass();
        return new NamedWrapper((PendingRequest) request);
    }

    /**
     * Inverse of parseDescriptor: each Wrapper level adds one '[', a primitive gives its kind's
     * descriptor or "V" for a null kind, and an object type becomes "L" + name + ";". For example,
     * ObjectType "foo" gives "Lfoo;". A null type throws NullPointerException, and any other
     * JvmType subtype goes to BranchErrors.noBranchMatched.
     */
    public static String toDescriptor(JvmType type) {
        type.getClass();
        if (type instanceof Wrapper) {
            return "[".concat(toDescriptor(((Wrapper) type).delegate));
        }
        if (type instanceof PrimitiveType) {
            PrimitiveKind primitive = ((PrimitiveType) type).kind;
            if (primitive != null) {
                return primitive.descriptor;
            }
            return "V";
        }
        if (type instanceof ObjectType) {
            return InquiryUtils.appendStringAndChar(new StringBuilder("L"), ((ObjectType) type).name, ';');
        }
        BranchErrors.noBranchMatched();
        return null;
    }

    /**
     * Turns each entry into a PreferenceValue chosen by the value's runtime type and puts it into
     * the message under the key's name. It then serialises the whole message into sink. The order
     * of the instanceof tests does not matter, since none of these types is a subtype of another.
     * A null value or one of any other type stops the method before anything is written.
     */
    public static void writePreferences(Object object, OutputSink sink) throws IOException {
        Map map = ((PreferencesMap) object).asMap();
        ProtoBuilder builder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String keyName = key.name;
            PreferenceValue protoValue;
            if (value instanceof Boolean) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBoolean(booleanValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setFloat(floatValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setDouble(doubleValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setInteger(intValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setLong(longValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                String text = (String) value;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setString(text);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                // The set's elements are added as the message's string list, which readPreferences
                // turns back into a set.
                ProtoBuilder setBuilder = StringSetProto.newBuilder();
                Set set = (Set) value;
                setBuilder.copyOnWrite();
                ((StringSetProto) setBuilder.instance).addAllStrings(set);
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setStringSet((StringSetProto) setBuilder.build());
                protoValue = (PreferenceValue) valueBuilder.build();
            } else {
                if (!(value instanceof byte[])) {
                    // Unsupported types fail with the class name in the message. This return comes
                    // before serialisation, so no partial output reaches sink.
                    Errors.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] bytes = (byte[]) value;
                ByteSequence byteSequence = ByteSequence.copyFrom(0, bytes.length, bytes);
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBytes(byteSequence);
                protoValue = (PreferenceValue) valueBuilder.build();
            }
            builder.getClass();
            builder.copyOnWrite();
            ((PreferenceMapProto) builder.instance).mutablePreferencesMap().put(keyName, protoValue);
        }
        ProtoMessage message = (PreferenceMapProto) builder.build();
        int serializedSize = message.computeSerializedSize(null);
        Logger logger = OutputEncoder.logger;
        // The encoder buffer is the message size capped at 4096 bytes: a 100-byte message gets a
        // 100-byte buffer, and a 10,000-byte one gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        OutputEncoder output = new OutputEncoder(sink, bufferSize);
        message.writeTo(output);
        // A position above zero means output is still held in the encoder, and flushBuffer passes
        // it on to sink.
        if (output.position > 0) {
            output.flushBuffer();
        }
    }

    /**
     * Adds the single tag "noop" to the collector on each call.
     */
    @Override
    public void describe(TagCollector collector) {
        collector.tags.add("noop");
    }

    /**
     * This and the other empty listener, lifecycle and lock methods in this class ignore their
     * arguments and return at once.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void bindView(ApiClient apiClient, SuspendLambdaBase suspendLambdaBase) {
        // Kind 1 registers a two-argument handler. Kind 14 and every other kind register a
        // three-argument ErrorHandlingLambda, differing only in the int passed: 3 for kind 14 and
        // 7 otherwise. Each cast throws ClassCastException if suspendLambdaBase is not the
        // matching function type.
        switch (kind) {
            case 1:
                {
                    TwoArgFunction function = (TwoArgFunction) suspendLambdaBase;
                    apiClient.twoArgHandlers.register(HandlerKeys.TWO_ARG, new ResponseHandlerLambda(function, null, 0));
                    return;
                }
            case 14:
                {
                    ThreeArgFunction function = (ThreeArgFunction) suspendLambdaBase;
                    apiClient.threeArgHandlers.register(HandlerKeys.THREE_ARG, new ErrorHandlingLambda(function, null, 3));
                    return;
                }
            default:
                {
                    ThreeArgFunction function = (ThreeArgFunction) suspendLambdaBase;
                    apiClient.threeArgHandlers.register(HandlerKeys.THREE_ARG, new ErrorHandlingLambda(function, null, 7));
                    return;
                }
        }
    }

    @Override
    public void attach(EventSink eventSink) {
    }

    @Override
    public void onChange(PendingChange pendingChange) {
    }

    /**
     * Scales the float read from reader, so 2.5 with scale 2 returns 5.0, boxed as a Float.
     */
    @Override
    public Object parse(ValueReader reader, float scale) {
        return ValueParsing.readFloat(reader) * scale;
    }

    @Override
    public void stop() {
    }

    @Override
    public void onAddresses(AddressUpdate addressUpdate) {
    }

    @Override
    public void onStatus(StatusEvent statusEvent) {
    }

    @Override
    public void release(ContentStorage contentStorage) {
    }

    /**
     * Returns a new array holding source[offset] through source[offset + length - 1]; for example,
     * offset 2 and length 3 over {1,2,3,4,5,6} give {3,4,5}. A range past the end of source throws
     * IndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
     */
    @Override
    public byte[] copyBytes(int offset, int length, byte[] source) {
        byte[] byArray = new byte[length];
        System.arraycopy(source, offset, byArray, 0, length);
        return byArray;
    }

    @Override
    public void onValue(int n) {
    }

    @Override
    public void applyConfig(Config config) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void setEncoding(MessageEncoding messageEncoding) {
    }

    /**
     * Always throws UnsupportedOperationException, and getWebkitToCompatConverter below does the
     * same.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * A new empty Rect on every call, so one caller's changes never reach another.
     */
    @Override
    public Rect createRect() {
        return new Rect();
    }

    @Override
    public void onCode(int n) {
    }

    @Override
    public void onIndex(int n) {
    }

    @Override
    public boolean isReady() {
        // Always false, whatever the kind.
        return false;
    }

    @Override
    public void onItem(ItemRecord itemRecord) {
    }

    /**
     * Looks up the Executor registered under ExecutorQualifier. If the container returns null,
     * getClass() throws NullPointerException, and a non-Executor value throws ClassCastException.
     */
    @Override
    public Object create(DependencyContainer container) {
        Object object = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        object.getClass();
        Executor executor = (Executor) object;
        return new ExecutorWrapper(executor);
    }

    /**
     * The list and both ints are ignored, and the result is already complete with an empty list.
     */
    @Override
    public FutureResult immediateEmptyResult(ArrayList arrayList, int n, int n2) {
        return StorageHelper.immediate(Collections.EMPTY_LIST);
    }

    @Override
    public void lock() {
    }

    /**
     * An already-complete result holding a fresh DefaultResult; both ints are ignored.
     */
    @Override
    public FutureResult immediateDefaultResult(int n, int n2) {
        return StorageHelper.immediate(new DefaultResult());
    }

    @Override
    public Config createNullCallback() {
        return null;
    }

    @Override
    public String[] getStrings() {
        return EMPTY_STRINGS;
    }

    @Override
    public void reset() {
    }

    @Override
    public void request() {
    }

    @Override
    public void onResponse(ResponseCallback responseCallback) {
    }

    @Override
    public TaskResult2 then(Object object) {
        BaseBundle bundle = (Bundle) object;
        int requestId = MessengerConstants.REQUEST_ID;
        // The result is null when the bundle is null or contains the "google.messenger" key; any
        // other bundle is passed through as the result.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskUtils.forResult(null);
        }
        return TaskUtils.forResult(bundle);
    }

    @Override
    public void unlock() {
    }

    @Override
    public int resolve(ReadCursor cursor, int n, Object object, int n2) {
        // The cast lets only null through, and any non-null object throws ClassCastException. The
        // ints are ignored and whatever cursor.position() reports is returned.
        Void unused = (Void) object;
        return cursor.position();
    }

    /**
     * Ignores the registry and returns a new loader on every call, converting with a
     * KindedConverter of kind 23.
     */
    @Override
    public DataLoader build(LoaderRegistry registry) {
        return new ConvertingLoader(0, new KindedConverter(23));
    }

    /**
     * The generic cast is erased, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
