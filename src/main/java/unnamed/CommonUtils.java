/*
 * Unrelated static helpers: coroutine-context merging and result-holder lookup, a forward walk
 * over a segment chain, JSON coder checks and token names, lazy-value construction by mode, image
 * header probing, texture-matrix transforms, typeface weight adjustment, and mapping of https
 * links to service keys. Apart from its static final markers and factories, the class holds no
 * fields. The stream and buffer probes rewind the input after every parser, so each parser reads
 * from the same starting point. findSegmentForIndex returns CLOSED_MARKER instead of a segment
 * once the chain is closed, so callers must compare the result against that marker before casting
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

public abstract class CommonUtils {

    /**
     * Returns null unless the continuation is a CallerFrame and the context contains a
     * CoroutineStart.KEY element. In that case it climbs caller frames looking for a
     * ContinuationResultHolder. The starting frame itself is only checked for being a ScopeFrame,
     * which stops the search, and the search also stops when a frame has no caller. A holder that
     * is found receives the context and value through saveContext and is returned; otherwise the
     * result is null.
     */
    public static final ContinuationResultHolder reportResultToCaller(Continuation continuationElementKey, FlowOperator flowIndexComparator, Object value) {
        boolean isStartWithCoroutineStart = continuationElementKey instanceof CallerFrame;
        ContinuationResultHolder continuationResultHolder = null;
        if (isStartWithCoroutineStart) {
            if (flowIndexComparator.apply(CoroutineStart.KEY) != null) {
                CallerFrame callerFrame = (CallerFrame) continuationElementKey;
                // Walk up the caller frames until a scope boundary or a result holder is found
                while (true) {
                    if (callerFrame instanceof ScopeFrame) {
                        break;
                    } else {
                        callerFrame = callerFrame.getCallerFrame();
                        if (callerFrame != null) {
                            if (callerFrame instanceof ContinuationResultHolder) {
                                continuationResultHolder = (ContinuationResultHolder) callerFrame;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (continuationResultHolder != null) {
                    continuationResultHolder.saveContext(flowIndexComparator, value);
                }
                return continuationResultHolder;
            }
        }
        return null;
    }

    /**
     * Unwraps the type: a BoundedType yields its upper bound, and a BoundType is returned as it
     * is. Any other kind goes to Unreachable.raise.
     */
    public static final BoundType getUpperBoundOrSelf(TypeBase spatialIndex) {
        ResolvedType resolvedType = spatialIndex.unwrap();
        if (resolvedType instanceof BoundedType) {
            return ((BoundedType) resolvedType).upperBound;
        }
        if (resolvedType instanceof BoundType) {
            return (BoundType) resolvedType;
        }
        Unreachable.raise();
        return null;
    }

    /**
     * Identity marker returned by findSegmentForIndex when the chain reports it is closed; callers
     * compare against it with ==.
     */
    public static final SentinelToken CLOSED_MARKER = new SentinelToken("CLOSED", 2);

    /**
     * Asks for the package that owns a known string resource. If the lookup throws
     * NotFoundException, it falls back to the context's own package name.
     */
    public static String getResourcePackageName2(Context context) {
        try {
            return context.getResources().getResourcePackageName(CommonStrings.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }


    public static final SentinelToken INVALID_MODULE_MARKER = new SentinelToken("InvalidModuleNotifier", 1);

    /**
     * Passes a JsonDecoder through unchanged. Any other decoder is reported through Errors.fail,
     * with a message that ends in the decoder's class name.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        StringBuilder sb = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        Errors.fail(MessageFormatter.appendClassName(ClassNameProvider.INSTANCE, decoder.getClass(), sb));
        return null;
    }

    /**
     * Returns quietly for a JsonEncoder; otherwise it reports the encoder's class name through
     * Errors.fail, in the same way as asJsonDecoder.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) != null) {
            return;
        }
        StringBuilder sb = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        Errors.fail(MessageFormatter.appendClassName(ClassNameProvider.INSTANCE, encoder.getClass(), sb));
    }

    /**
     * Characters at or above '~' map to 0, and every lower character indexes Options.TOKENS by its
     * code. The table therefore has to cover codes 0 up to '~' minus one.
     */
    public static final byte charToByte(char c) {
        if (c >= '~') {
            return (byte) 0;
        }
        return Options.TOKENS[c];
    }

    public static final SentinelChannelFactory DEFAULT_SENTINEL_CHANNEL = new SentinelChannelFactory(2);

    public static final IndexedFactory DEFAULT_INDEXED_FACTORY = new IndexedFactory(1);

    /**
     * Matcher.find(int) resets the matcher and searches from index i; it throws
     * IndexOutOfBoundsException when i is negative or past the input length. The result is null
     * when nothing matches from there on.
     */
    public static final MatchResultImpl findMatch(Matcher matcher, int i, CharSequence charSequence) {
        return matcher.find(i) ? new MatchResultImpl(matcher, charSequence) : null;
    }

    /**
     * Walks forward until it reaches a segment whose id is at least j and that is not removed. For
     * example, starting at id 3 with j = 5 it visits 4 and then 5, and if 5 is removed it
     * continues to 6.
     */
    public static final Object findSegmentForIndex(ChainSegment segmentQueueSynchronizer, long j, SuspendFunction suspendFunction) {
        while (segmentQueueSynchronizer.id < j || segmentQueueSynchronizer.isRemoved()) {
            Object obj = segmentQueueSynchronizer.nextOrClosed();
            SentinelToken switchLockPermit = CLOSED_MARKER;
            if (obj == switchLockPermit) {
                return switchLockPermit;
            }
            ChainSegment next = (ChainSegment) ((LinkedNode) obj);
            // A missing successor is created with the next id and linked through trySetNext. If
            // another thread linked one first, trySetNext fails and the loop re-reads the link
            // instead of advancing.
            if (next == null) {
                next = (ChainSegment) suspendFunction.invoke(Long.valueOf(segmentQueueSynchronizer.id + 1), segmentQueueSynchronizer);
                if (!segmentQueueSynchronizer.trySetNext(next)) {
                    continue;
                }
                // A segment removed while it still had no successor is unlinked now that a next
                // segment exists.
                if (segmentQueueSynchronizer.isRemoved()) {
                    segmentQueueSynchronizer.remove();
                }
            }
            segmentQueueSynchronizer = next;
        }
        return segmentQueueSynchronizer;
    }

    /**
     * Folds each operator from false using ContextElementFactory(4) to find out whether it holds
     * elements that need special merging; when neither does, the two are simply chained. Otherwise
     * the first operator is folded into EmptyContext with factory 5, and the second is folded with
     * factory 6 only if it was flagged, before the two are chained.
     */
    public static final FlowOperator combineContexts(FlowOperator flowOperator, FlowOperator flowOperator2, boolean z) {
        Boolean bool = Boolean.FALSE;
        boolean booleanValue = ((Boolean) flowOperator.invoke(bool, new ContextElementFactory(4))).booleanValue();
        boolean booleanValue2 = ((Boolean) flowOperator2.invoke(bool, new ContextElementFactory(4))).booleanValue();
        if (!booleanValue && !booleanValue2) {
            return flowOperator.chain(flowOperator2);
        }
        ContextElementFactory contextElementFactory = new ContextElementFactory(5);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        FlowOperator flowOperator3 = (FlowOperator) flowOperator.invoke(emptyContext, contextElementFactory);
        if (booleanValue2) {
            flowOperator2 = (FlowOperator) flowOperator2.invoke(emptyContext, new ContextElementFactory(6));
        }
        return flowOperator3.chain(flowOperator2);
    }

    /**
     * Splits the decimal text of d at the dot, and a missing part becomes "0". For example 12.25
     * with "MB" gives "12" and "25", which yields "12.25 MB". The text comes from String.valueOf,
     * so large values keep their exponent: 1.0E7 splits into "1" and "0E7".
     */
    public static final String formatDoubleWithUnit(String str, double d) {
        List parts = StringUtils.split(String.valueOf(d), new String[]{"."});
        String str2 = (String) CloseableKt.getOrNull(1, parts);
        if (str2 == null) {
            str2 = "0";
        }
        String str3 = (String) CloseableKt.getOrNull(0, parts);
        if (str3 == null) {
            str3 = "0";
        }
        return InputLayoutUtils.padStart(str3, 2, "") + "." + str2 + " " + str;
    }

    /**
     * Links the completer and future to each other before the resolver runs, so the resolver can
     * complete the future through the completer. The tag defaults to the resolver's class, and a
     * non-null value returned by attachCompleter replaces it. An exception thrown by the resolver
     * fails the returned future instead of propagating.
     */
    public static CompleterFuture executeAndWrap(CompleterResolver resolver) {
        CaptureCompleter captureCompleter = new CaptureCompleter();
        captureCompleter.backingFuture = new PendingResult();
        CompleterFuture future = new CompleterFuture(captureCompleter);
        captureCompleter.future = future;
        captureCompleter.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(captureCompleter);
            if (tag != null) {
                captureCompleter.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    /**
     * Bit 4 adds IMAGE_CAPTURE, bit 1 adds PREVIEW and bit 2 adds VIDEO_CAPTURE, always in that
     * order. For example, i = 5 logs "IMAGE_CAPTURE|PREVIEW", and i = 0 logs an empty line.
     */
    public static void logCaptureTypes(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                } else {
                    sb.append((CharSequence) "|");
                }
            }
        }
        Log.d("CommonUtils", sb.toString());
    }

    /**
     * A null stream gives -1. The first parser to return something other than -1 decides the
     * result.
     */
    public static int getOrientationFromStream(ArrayList arrayList, InputStream inputStream, BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // Parsers need mark and reset to start over from the same bytes, so a stream that
            // cannot mark is wrapped in one that can.
            inputStream = new MarkableInputStream(inputStream, bufferPool);
        }
        // 5242880 is 5 × 1024 × 1024 bytes, or 5 MiB; a parser that reads past this limit may
        // leave the mark invalid for the reset.
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) arrayList.get(i);
            try {
                int d = parser.getOrientation(inputStream, bufferPool);
                if (d != -1) {
                    return d;
                }
            } finally {
                // The reset sits in finally, so even a parser that throws leaves the stream
                // rewound. The exception still propagates, though, and later parsers are not
                // tried.
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Works like getOrientationFromStream, but returns the first type other than UNKNOWN; a null
     * stream or no match gives UNKNOWN.
     */
    public static ImageHeaderParser$ImageType getImageTypeFromStream(ArrayList arrayList, InputStream inputStream, BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) arrayList.get(i);
            ImageHeaderParser$ImageType type;
            try {
                type = parser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * Each parser reads the same buffer, and its position is set back to 0 after every attempt,
     * including one that throws. The cast to Buffer picks the position method that is present on
     * every runtime.
     */
    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) arrayList.get(i);
            ImageHeaderParser$ImageType type;
            try {
                type = parser.getType(byteBuffer);
            } finally {
                AtomicReference atomicReference = ByteBuffers.BUFFER_REF;
                ((Buffer) byteBuffer).position(0);
            }
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * A member qualifies directly when its name is in NAMES, its signature is in SIGNATURES, and
     * it takes no parameters. When the name matches but the other two checks fail, an override
     * qualifies if any member it overrides qualifies, checked recursively. A name outside NAMES
     * always gives false.
     */
    public static boolean isTraversableType(MemberDescriptor member) {
        if (!SpecialMembers.NAMES.contains(member.getName())) {
            return false;
        }
        if (!CollectionJoiner.contains(SpecialMembers.SIGNATURES, ValueUtils.signatureOf(member)) || !member.getParameters().isEmpty()) {
            if (!MemberScope.isOverride(member)) {
                return false;
            }
            Collection h = member.getOverridden();
            h.getClass();
            if (h.isEmpty()) {
                return false;
            }
            Iterator it = h.iterator();
            while (it.hasNext()) {
                MemberDescriptor overridden = (MemberDescriptor) it.next();
                overridden.getClass();
                if (isTraversableType(overridden)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Chooses the implementation by the mode's ordinal: 0 gives LazyValue, 1 gives
     * PublishedLazyValue and 2 gives UnsafeLazyValue, and any other ordinal goes to
     * Unreachable.raise. The last two start with their value field set to NoAnnotations.INSTANCE
     * next to the initializer.
     */
    public static LazyHolder createFormatter(LazyMode lazyThreadSafetyMode, Thunk thunk) {
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        int ordinal = lazyThreadSafetyMode.ordinal();
        if (ordinal == 0) {
            return new LazyValue(thunk);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                UnsafeLazyValue unsafeLazy = new UnsafeLazyValue();
                unsafeLazy.initializer = thunk;
                unsafeLazy.value = noAnnotations;
                return unsafeLazy;
            }
            Unreachable.raise();
            return null;
        }
        PublishedLazyValue publishedLazy = new PublishedLazyValue();
        publishedLazy.initializer = thunk;
        publishedLazy.value = noAnnotations;
        return publishedLazy;
    }

    /**
     * Gives the same result as createFormatter for ordinal 0.
     */
    public static LazyValue createDefaultFormatter(Thunk thunk) {
        return new LazyValue(thunk);
    }

    /**
     * Mirrors getUpperBoundOrSelf, but takes the lower bound of a BoundedType.
     */
    public static final BoundType getLowerBoundOrSelf(TypeBase spatialIndex) {
        ResolvedType resolvedType = spatialIndex.unwrap();
        if (resolvedType instanceof BoundedType) {
            return ((BoundedType) resolvedType).lowerBound;
        }
        if (resolvedType instanceof BoundType) {
            return (BoundType) resolvedType;
        }
        Unreachable.raise();
        return null;
    }

    /**
     * Returns null unless the device runs API 31 or later, the configuration carries a real
     * adjustment (neither 0 nor Integer.MAX_VALUE) and a typeface is given. The new weight is the
     * base weight plus the adjustment, clamped to 1–1000: 400 + 300 gives 700, and 900 + 300 gives
     * 1000.
     */
    public static Typeface createWeightAdjustedTypeface(Configuration configuration, Typeface typeface) {
        return (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) ? null : Typeface.create(typeface, ColorExtensions.coerceIn(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }


    /**
     * The default dispatcher is appended only when the merged context is not already that
     * dispatcher and contains no ValueConverter.KIND_THREE element, so a context that names its
     * own dispatcher keeps it.
     */
    public static final FlowOperator withDefaultDispatcher(CoroutineScope2 coroutineScope, FlowOperator flowOperator) {
        FlowOperator combineContexts = combineContexts(coroutineScope.getScopeContext(), flowOperator, true);
        CoroutineDispatcher coroutineDispatcher = DispatcherProvider.DEFAULT;
        return (combineContexts == coroutineDispatcher || combineContexts.apply(ValueConverter.KIND_THREE) != null) ? combineContexts : combineContexts.chain(coroutineDispatcher);
    }

    public static final StreamSource createStreamReader(InputStream inputStream) {
        // getClass() throws NullPointerException right away on a null stream.
        inputStream.getClass();
        return new StreamSource(inputStream, new Timeout());
    }

    /**
     * Maps token codes to readable names for error messages: 1 to 2 and 4 to 10 have their own
     * wording, Byte.MAX_VALUE is "invalid token", and any other code, including 3, is "valid
     * token".
     */
    public static final String describeToken(byte b) {
        if (b == 1) {
            return "quotation mark '\"'";
        }
        if (b == 2) {
            return "string escape sequence '\\'";
        }
        if (b == 4) {
            return "comma ','";
        }
        if (b == 5) {
            return "colon ':'";
        }
        if (b == 6) {
            return "start of the object '{'";
        }
        if (b == 7) {
            return "end of the object '}'";
        }
        if (b == 8) {
            return "start of the array '['";
        }
        if (b == 9) {
            return "end of the array ']'";
        }
        if (b == 10) {
            return "end of the input";
        }
        return b == Byte.MAX_VALUE ? "invalid token" : "valid token";
    }

    /**
     * Translating, scaling y by −1 and translating back flips texture coordinates about y = 0.5,
     * so y becomes 1 − y; for example, 0.25 becomes 0.75.
     */
    public static void applyVerticalFlip(float[] fArr) {
        Matrix.translateM(fArr, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(fArr, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.0f, -0.5f, 0.0f);
    }

    /**
     * Rotates by f degrees about the z axis through the centre point (0.5, 0.5). For f = 90 the
     * point (1, 0.5) moves to (0.5, 1).
     */
    public static void applyRotationTransform(float f, float[] fArr) {
        Matrix.translateM(fArr, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(fArr, 0, f, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * The handler context combines the default dispatcher with a newly created job, so each
     * handler gets its own job. The getClass() calls make null arguments throw at once.
     */
    public static RequestHandler createRequestHandler(String str, RequestSource source) {
        RequestDefaults requestDefaults = RequestDefaults.INSTANCE;
        CoroutineDispatcher coroutineDispatcher = DispatcherProvider.DEFAULT;
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        JobContext job = AwaitAll.createJob();
        defaultDispatcher.getClass();
        HandlerScope createHandlerContext = SideSheetEdge.createHandlerContext(ColorExtensions.combine(defaultDispatcher, job));
        str.getClass();
        return new RequestHandler(str, source, requestDefaults, createHandlerContext);
    }

    // Maps an https link on the app's own hosts to the key of the service it opens
    public static String mapUrlToServiceType(String urlString) {
        URI uri;
        try {
            // A null or unparsable string gives null instead of an exception.
            if (urlString == null) {
                return null;
            }
            uri = new URI(urlString);
        } catch (Exception e) {
            return null;
        }
        // A link is accepted only with the https scheme, one of the two hosts, no user-info and no
        // explicit port; getPort() gives -1 when no port is written.
        if (!NullSafeEquals.equal(uri.getScheme(), "https") ||
            (!NullSafeEquals.equal(uri.getHost(), "service.example") && !NullSafeEquals.equal(uri.getHost(), "service-alt.example")) ||
            uri.getRawUserInfo() != null ||
            uri.getPort() != -1) {
            return null;
        }
        String rawPath = uri.getRawPath();
        rawPath.getClass();
        // The query and fragment are not part of the raw path, and a trailing "/" is removed, so
        // "/gas/?x=1" matches "/gas" and gives "GAS". Matching is case-sensitive, and an empty
        // path gives null.
        String path = StringUtils.removeSuffix(rawPath, "/");

        switch (path) {
            case "/passport":
                return "NajaServicePassportStatus";
            case "/drivinglicense":
                return "NajaDrivingLicenceStatus";
            case "/negativepoint":
                return "NajaDrivingLicenceNegativePoint";
            case "/technicalinspection":
                return "TECHNICAL_INSPECTION";
            case "/annualtoll":
                return "CAR_ANNUAL_TOLL";
            case "/shahrdari":
                return "TEHRAN_MUNICIPALITY_TOLL";
            case "/motorcyclefines":
                return "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR";
            case "/freeway":
                return "FREEWAY_TOLL";
            case "/trafficfines":
                return "AGGREGATED_TRAFFIC_FINES_BY_PLATE";
            case "/platenumber":
                return "NajaPlateNumbers";
            case "/platehistory":
                return "NajiServicePlateNumberHistoryInquiry";
            case "/vehicleauthenticity":
                return "NajiServiceVehicleAuthenticityInquiryV2";
            case "/thirdpartyinquiry":
                return "ThirdPartyInsurance";
            case "/cartax":
                return "CAR_TAX";
            case "/motortax":
                return "MOTOR_TAX";
            case "/cardocuments":
                return "NajaCarIdentificationDocumentsStatus";
            case "/mobile":
                return "MOBILE";
            case "/internetpackage":
                return "INTERNET";
            case "/phone":
                return "FIXED_LINE";
            case "/roaming":
                return "ROAMING";
            case "/electricity":
                return "ELECTRICITY";
            case "/gas":
                return "GAS";
            case "/water":
                return "WATER";
            case "/cardtocard":
                return "CARD_TO_CARD";
            case "/topup":
                return "CHARGE";
            case "/paperbill":
                return "OTHER_BILLS";
            case "/trafficplan":
                return "CAR_TOLL";

            // Default case if the path doesn't match any known service
            default:
                return null;
        }
    }
}
