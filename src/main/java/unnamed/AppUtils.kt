/*
 * Gathers unrelated static helpers in the companion of an abstract class: Android context, theme
 * attribute and biometric checks, charset encoding and decoding over a buffered response source,
 * HTTP header parsing, Kotlin type and class-metadata helpers, wrappers that start named API calls
 * through an ApiClient, and saved-state handle creation for view models. The saved-state path
 * needs enableSavedStateHandles to register a SavedStateHandlesProvider while the lifecycle is
 * INITIALIZED or CREATED, before createSavedStateHandle runs. createSavedStateHandle then reads
 * its owners and default arguments from creation extras keyed by the companion fields largePool,
 * listPool and mapPool, and caches each handle per key in a SavedStateHandlesVM. The only instance
 * state is variant, which drives toString and hashCode.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import ir.elrira.networking.`APIsKt$simpleCallBillSettlementPreCheck$$inlined$simpleCall$2`
import ir.elrira.networking.`APIsKt$simpleCallBillSettlementRequest$$inlined$simpleCall$2`
import ir.elrira.networking.`APIsKt$simpleCallEditEndUserInquiryHistoryDetail$$inlined$simpleCall$2`
import ir.elrira.networking.`APIsKt$simpleCallGetProfileInfoV2$$inlined$simpleCall$default$2`
import ir.elrira.networking.`APIsKt$simpleCallRequestDirectPaymentOtp$$inlined$simpleCall$2`

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.nio.charset.CodingErrorAction
import java.util.Arrays
import java.util.HashSet
import java.util.Objects

abstract class AppUtils {
    /**
     * Set to 18 and never reassigned, so toString and hashCode always take their 18 branch.
     */
    @JvmField
    val variant: Int = 18

    companion object {
        @JvmField
        var instance: ServiceLocator? = null

        @JvmField
        val pool1 = ObjectPool(4)

        @JvmField
        val pool2 = ObjectPool(4)

        @JvmField
        val pool3 = ObjectPool(4)

        @JvmField
        val pool4 = ObjectPool(4)

        @JvmField
        val pool5 = ObjectPool(4)

        @JvmField
        val securityLevelKey = AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel")

        @JvmField
        val clientEagAttrsKey = AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs")

        /**
         * createSavedStateHandle uses this object as the creation-extras key for the
         * SavedStateRegistryOwner; a missing entry is reported through
         * Errors.throwIllegalArgument.
         */
        @JvmField
        val largePool = ObjectPool(22)

        /**
         * createSavedStateHandle uses this object as the creation-extras key for the
         * ViewModelOwner whose store holds the SavedStateHandlesVM.
         */
        @JvmField
        val listPool = ListPool(23)

        /**
         * createSavedStateHandle uses this object as the creation-extras key for an optional
         * default-arguments Bundle; restored state, when present, replaces it.
         */
        @JvmField
        val mapPool = PackageSignatureBase(23)

        @JvmStatic
        fun hasNoGetter(r: ScheduledTask): Boolean
        {
            // True only when the task's getter reference is null.
            return (r.getter == null)
        }

        /**
         * Accepts a fixed set of values: 15, 255 and 0 always, 33023 always, 32768 only from API
         * 30, and 32783 on every API level except 28 and 29. Any other value returns false.
         */
        @JvmStatic
        fun isSupportedAuthenticatorCombination(e: Int): Boolean {
            if ((e == 15) || (e == 255)) {
                return true
            }
            // 32768 is 0x8000, the same bit that isDeviceCredentialAllowed tests.
            if (e == 32768) {
                return Build.VERSION.SDK_INT >= 30
            }
            if (e == 32783) {
                if ((Build.VERSION.SDK_INT >= 28) && (Build.VERSION.SDK_INT <= 29)) {
                    return false
                }
                return true
            }
            return (e == 33023) || (e == 0)
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Counts a character as blank if either the Java whitespace test or the Unicode
            // space-separator test accepts it, so a no-break space, which only isSpaceChar
            // accepts, still counts.
            return (Character.isWhitespace(c)) || (Character.isSpaceChar(c))
        }

        // Bit 1 of flags selects the default charset.
        @JvmStatic
        fun readString(source: ResponseBody2, charset: Charset, flags: Int): String {
            // When the lowest bit of flags is set, the passed charset is ignored and UTF_8 is
            // used. UTF_8 reads the whole source through DatePickerUtils.readAll; any other
            // charset is decoded with a fresh decoder from that charset.
            var charset = charset
            if ((flags and 1) != 0) {
                charset = DefaultCharset.UTF_8
            }
            if (charset == DefaultCharset.UTF_8) {
                return DatePickerUtils.readAll(source)
            }
            return DecodingUtils.decode(charset.newDecoder(), source)
        }

        @JvmStatic
        fun findClassDescriptor(module: ModuleDescriptor, classId: ClassIdentifier): KeyedEntry? {
            if (classId.isLocal()) {
                return null
            }
            // Looks the short name up in the member scope of the package given by getOuterClassId;
            // the result is kept only if it is a KeyedEntry.
            val lookupDescriptor = module.getPackage(classId.getOuterClassId()).memberScope.getContributedClassifier(classId.getShortClassName(), 4) as? KeyedEntry
            if (lookupDescriptor != null) {
                return lookupDescriptor
            }
            // Fallback: resolve the outer class recursively, then search the scope returned by its
            // getCompanionDescriptor for the short name. A null outer result or a null scope
            // yields null.
            val outer = findClassDescriptor(module, classId.getOuterClassId())
            val outerScope = outer?.getCompanionDescriptor()
            val nested = if (outerScope == null) null else outerScope.getContributedClassifier(classId.getShortClassName(), 4)
            return nested as? KeyedEntry
        }


        /**
         * Each simpleCall wrapper follows the same pattern. It wraps block in a builder tagged
         * with a fixed number (3, 1, 5, 9 or 11), turns that into a callback through
         * CommonUtils.buildObject, and calls callApi with a generated per-call object, the
         * operation name string, the input, true and the client's apiKey.
         */
        @JvmStatic
        fun simpleCallBillSettlementPreCheck(
            context: ApiClient,
            input: BillPaymentInput2,
            block: OneArgFunction,
        ) {
            val callback = CommonUtils.buildObject(CallBodyBuilder(3, block))
            val apiKey = context.apiKey
            context.stringSupplier?.invoke() as String?
            context.callApi(
                `APIsKt$simpleCallBillSettlementPreCheck$$inlined$simpleCall$2`(),
                callback,
                "BillSettlementPreCheck",
                input,
                null,
                true,
                null,
                apiKey
            )
        }

        @JvmStatic
        fun simpleCallBillSettlementRequest(
            context: ApiClient,
            input: BillPaymentInput3,
            block: Thunk,
        ) {
            val callback = CommonUtils.buildObject(ThunkBodyBuilder(block, 1))
            val apiKey = context.apiKey
            context.stringSupplier?.invoke() as String?
            context.callApi(
                `APIsKt$simpleCallBillSettlementRequest$$inlined$simpleCall$2`(),
                callback,
                "BillSettlementRequest",
                input,
                null,
                true,
                null,
                apiKey
            )
        }

        @JvmStatic
        fun simpleCallEditEndUserInquiryHistoryDetail(
            context: ApiClient,
            input: InquiryInput,
            block: OneArgFunction,
        ) {
            val callback = CommonUtils.buildObject(CallBodyBuilder(5, block))
            val apiKey = context.apiKey
            context.stringSupplier?.invoke() as String?
            context.callApi(
                `APIsKt$simpleCallEditEndUserInquiryHistoryDetail$$inlined$simpleCall$2`(),
                callback,
                "EditEndUserInquiryHistoryDetail",
                input,
                null,
                true,
                null,
                apiKey
            )
        }

        /**
         * Unlike the other wrappers, takes no input and passes null as the request body.
         */
        @JvmStatic
        fun simpleCallGetProfileInfoV2(
            context: ApiClient,
            block: OneArgFunction,
        ) {
            val callback = CommonUtils.buildObject(CallBodyBuilder(9, block))
            val apiKey = context.apiKey
            context.stringSupplier?.invoke() as String?
            context.callApi(
                `APIsKt$simpleCallGetProfileInfoV2$$inlined$simpleCall$default$2`(),
                callback,
                "GetProfileInfoV2",
                null,
                null,
                true,
                null,
                apiKey
            )
        }

        @JvmStatic
        fun simpleCallRequestDirectPaymentOtp(
            context: ApiClient,
            input: DirectPaymentOtpInput,
            block: OneArgFunction,
        ) {
            val callback = CommonUtils.buildObject(CallBodyBuilder(11, block))
            val apiKey = context.apiKey
            context.stringSupplier?.invoke() as String?
            context.callApi(
                `APIsKt$simpleCallRequestDirectPaymentOtp$$inlined$simpleCall$2`(),
                callback,
                "RequestDirectPaymentOtp",
                input,
                null,
                true,
                null,
                apiKey
            )
        }

        @JvmStatic
        fun encodeToByteArray(s: String, charset: Charset): ByteArray {
            val byteBuffer: ByteBuffer
            if (charset == DefaultCharset.UTF_8) {
                val length = s.length
                NullSafeEquals.checkBounds(0, length, s.length)
                val charBuffer = CharBuffer.wrap(s, 0, length)
                val encoder: CharsetEncoder = charset.newEncoder()
                val codingErrorAction = CodingErrorAction.REPORT
                byteBuffer = encoder.onMalformedInput(codingErrorAction)
                    .onUnmappableCharacter(codingErrorAction)
                    .encode(charBuffer)
                // A buffer with no accessible array, or one starting at a non-zero offset, is
                // copied out through get so that the result holds exactly the encoded bytes.
                if ((!byteBuffer.hasArray()) || (byteBuffer.arrayOffset() != 0)) {
                    val bArr = ByteArray(byteBuffer.remaining())
                    byteBuffer.get(bArr)
                    return bArr
                }
                // The backing array is returned without copying only when it holds exactly the
                // encoded bytes. If remaining is 6 and the array is 11 long, the 6 bytes are
                // copied into a new array instead.
                if (byteBuffer.remaining() == byteBuffer.array().size) {
                    return byteBuffer.array()
                }
                val bArr = ByteArray(byteBuffer.remaining())
                byteBuffer.get(bArr)
                return bArr
            } else {
                return StringEncodingUtils.encodeString(charset.newEncoder(), s, 0, s.length)
            }
        }

        @JvmStatic
        fun approximate(a: TypeArgument, b: TypeBase?): TypeArgument?
        {
            // JvmPrimitiveType values are unwrapped through getInner, recursively, before any
            // wrapping is applied.
            if (a is JvmPrimitiveType) {
                return approximate(a.getInner(), b)
            }

            // A null b, or a b equal to a, returns a unchanged. Otherwise a BoundedTypeArgument
            // gets a BoundTypeWrapper, a TypeCache gets a BoundedTypeWrapper, and any other kind
            // is passed to ReportingSink.report and yields null.
            if ((b != null) && (b != a)) {
                if (a is BoundedTypeArgument) {
                    return BoundTypeWrapper(a, b)
                }

                if (a is TypeCache) {
                    return BoundedTypeWrapper(a, b)
                }

                ReportingSink.report()

                return null
            }

            return a
        }

        @JvmStatic
        fun firstTypeArgument(type: ResultCollector): ResultCollector
        {
            // Reads only the first type argument. A type with no arguments fails on the index, and
            // the casts to TypeProjectionEntry and KClassRef throw ClassCastException on any other
            // kind.
            val argumentType = (type.typeRef.getArguments()[0] as TypeProjectionEntry).type
            val classifier = argumentType.getClassifier() as KClassRef

            return ResultCollector(
                classifier,
                argumentType
            )
        }

        @JvmStatic
        fun checkNotNull(r: Any?, message: String?) {
            // Returns quietly for any non-null value; for null, NullChecks.throwNullPointer
            // receives the message.
            if (r != null) {
                return
            }
            NullChecks.throwNullPointer(message)
        }

        @JvmStatic
        fun checkRadix(i: Int) {
            // The accepted radix range is 2 to 36 inclusive: 36 passes, while 1 or 37 throws
            // IllegalArgumentException with the value and the range in the message.
            if ((2 > i) || (i >= 37)) {
                throw IllegalArgumentException(
                    GeneralUtils.buildWithInt("radix ", i, " was not in valid range ")
                        .append(IntSpan(2, 36, 1)).toString()
                )
            }
        }

        @JvmStatic
        fun approximateRecursive(t: TypeMarker, visited: HashSet<Any?>): TypeMarker?
        {
            var input = t
            val typeContext = ClassicTypeContext.INSTANCE
            val constructor = typeContext.toKotlinType(input)
            // visited entries are never removed, so reaching the same constructor a second time
            // returns null. This ends cycles through type-variable bounds instead of recursing
            // forever.
            if (visited.add(constructor)) {
                val clazz = ViewVisibility.findClassifier(constructor)
                if (clazz == null) {
                    // With no classifier, only type variables are resolved further; any other type
                    // is returned as it came in.
                    if (ViewVisibility.isTypeVariable(constructor)) {
                        val b: BoundedTypeArgument?
                        if (input is TypeBase) {
                            b = TypeConversions.asSimpleType(input)
                        } else {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(input).append(", ")
                            Errors.logError(GeneralUtils.appendClassName(Reflection.factory, input.javaClass, builder))
                            b = null
                        }
                        if (b == null) {
                            return null
                        }
                        val recursive = approximateRecursive(b, visited) ?: return null
                        // A non-nullable type variable takes its approximation as it is. A
                        // nullable one gets a nullable approximation unless that approximation is
                        // already nullable or is a suspend-function KotlinType2.
                        if (!ViewVisibility.isMarkedNullable(input)) {
                            return recursive
                        }
                        if (!ViewVisibility.isMarkedNullable(recursive) &&
                            ((recursive !is KotlinType2) || !ViewVisibility.isSuspendFunction(recursive))
                        ) {
                            input = typeContext.makeNullable(recursive)
                        }
                    }
                    return input
                }
                val simpleType = DelayUtils.toSimpleType(clazz)
                val recursive = approximateRecursive(simpleType, visited)
                if (recursive != null) {
                    // flag is true when the classifier's simple type is itself a type variable or
                    // a suspend-function KotlinType2. It guards the case below, where a nullable
                    // input must keep its nullability on the unapproximated simple type.
                    val flag = ViewVisibility.isTypeVariable(typeContext.toKotlinType(simpleType)) ||
                            ((simpleType is KotlinType2) && ViewVisibility.isSuspendFunction(simpleType))
                    if ((recursive is KotlinType2) && ViewVisibility.isSuspendFunction(recursive) &&
                        ViewVisibility.isMarkedNullable(input) && flag
                    ) {
                        return typeContext.makeNullable(simpleType)
                    }
                    // Carries nullability over. If input is a nullable KotlinType2 and the
                    // approximation is not marked nullable, the approximation is made nullable.
                    if (!ViewVisibility.isMarkedNullable(recursive) && (input is KotlinType2) &&
                        ViewVisibility.isNullableType(input)
                    ) {
                        return typeContext.makeNullable(recursive)
                    }
                    return recursive
                }
            }
            return null
        }

        @JvmStatic
        fun contentLength(message: HttpMessage): Long?
        {
            // A missing header gives null. Otherwise the raw value is parsed by
            // Strings.toLongOrNull.
            val header = message.headers().get("Content-Length")
            return if (header != null) {
                Strings.toLongOrNull(header)
            } else null
        }

        @JvmStatic
        fun contentType(message: HttpMessage): ContentType?
        {
            // Parses the first Content-Type value through ChannelUtils.parse, or returns null when
            // the header is absent.
            val header = message.headers().get("Content-Type")
            if (header != null) return ChannelUtils.parse(header)
            return null
        }

        @JvmStatic
        fun builderContentType(oj: HttpMessageBuilder): ContentType?
        {
            // Same as contentType, but reads the builder's headers through getFirst.
            val s = oj.headers().getFirst("Content-Type")
            if (s != null) return ChannelUtils.parse(s)
            return null
        }

        @JvmStatic
        fun readKotlinClassInfo(r: Class<*>): KotlinClassInfo?
        {
            val recv = ClassMetadataBuilder()
            val array = r.declaredAnnotations
            // Each class annotation is routed by its class id. The metadata annotation feeds a
            // ValueHolder, the secondary metadata annotation feeds a MetadataVisitor, and any
            // other annotation can only set the kind from kindByClassId. Only annotations that got
            // an adapter are read into recv.
            for (b in array) {
                val annotation = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(b))
                val lookup = ClassIdLookup.lookup(annotation)
                val classId = lookup.getClassId()
                val objAdapter: ObjAdapter?
                if (classId == KnownClassIds.metadataClassId) {
                    objAdapter = ValueHolder(13, recv)
                } else {
                    objAdapter = if (classId == KnownClassIds.secondaryMetadataClassId) {
                        MetadataVisitor(3, recv)
                    } else {
                        // The kind is taken from the first matching annotation only, because
                        // recv.kind must still be null; ignoreKnownKinds turns this lookup off
                        // entirely.
                        if (!ClassMetadataBuilder.ignoreKnownKinds && recv.kind == null) {
                            val kind = ClassMetadataBuilder.kindByClassId[lookup]
                            if (kind != null) {
                                recv.kind = kind
                                TaggedHolder(11, recv)
                            } else null
                        } else null
                    }
                }

                if (objAdapter != null) {
                    AnnotationReader.applyAnnotation(objAdapter, b, annotation)
                }
            }

            val currentVersion = MetadataVersion.CURRENT
            // A version exists only when both kind and intData were filled in, so the later
            // recv.kind!! cannot fail. The 8 bit of flags is passed to MetadataVersion as its
            // boolean.
            val version = if ((recv.kind != null && recv.intData != null)) MetadataVersion(
                recv.intData!!, (recv.flags and 8) != 0
            ) else null

            if (version == null) {
                return null
            }

            // With an incompatible version, strings are moved to filteredStrings and cleared, and
            // the class is still returned. With a compatible version, a CLASS, FILE_FACADE or
            // MULTIFILE_CLASS_PART with no strings returns null.
            if (!version.isCompatibleWith(currentVersion)) {
                recv.filteredStrings = recv.strings
                recv.strings = null
            } else if (((recv.kind == KotlinClassKind.CLASS) || (recv.kind == KotlinClassKind.FILE_FACADE) || (recv.kind == KotlinClassKind.MULTIFILE_CLASS_PART)) && (recv.strings == null)) {
                return null
            }

            val strArr = recv.packageNames
            if (strArr != null) {
                StringArrayChecks.verify(strArr)
            }
            return KotlinClassInfo(
                r, ClassHeaderData(
                    recv.kind!!,
                    version,
                    recv.strings,
                    recv.filteredStrings,
                    recv.extraStrings,
                    recv.extraString,
                    recv.flags
                )
            )
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun createSavedStateHandle(bundle: ExtrasMap): SavedStateHandle? {
            val extras = bundle.map
            // All three required extras are checked in a fixed order: registry owner, store owner,
            // then VIEW_MODEL_KEY. The default-arguments Bundle under mapPool may be absent.
            val registryOwner = extras.get(largePool) as SavedStateRegistryOwner?
            if (registryOwner == null) {
                Errors.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
                return null
            }
            val storeOwner = extras.get(listPool) as ViewModelOwner?
            if (storeOwner == null) {
                Errors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
                return null
            }
            var bundle2 = extras.get(mapPool) as Bundle?
            val str = extras.get(ContextUtils.VIEW_MODEL_KEY) as String?
            if (str == null) {
                Errors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
                return null
            }

            // The provider exists only after enableSavedStateHandles has run for this registry
            // owner.
            val savedStateHandlesProvider =
                registryOwner.savedStateRegistry.getRestoredStateProvider() as? SavedStateHandlesProvider
            if (savedStateHandlesProvider == null) {
                Errors.throwIllegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
                return null
            }

            val handles = getSavedStateHandlesVM(storeOwner).handles
            // Handles are cached per VIEW_MODEL_KEY string in the store owner's
            // SavedStateHandlesVM, so repeated calls with the same key return the same handle and
            // skip restored state.
            val existing = handles.get(str) as SavedStateHandle?
            if (existing != null) {
                return existing
            }

            var restored: Bundle? = null
            // The restored entry for this key is removed after being read, so it is used once. The
            // provider's restoredState is set to null once no keys remain. A key stored with a
            // null bundle becomes an empty bundle rather than falling back to the default
            // arguments.
            savedStateHandlesProvider.consumeRestoredState()
            val bundle3 = savedStateHandlesProvider.restoredState
            if ((bundle3 != null) && (bundle3.containsKey(str))) {
                restored = bundle3.getBundle(str)
                if (restored == null) {
                    restored = PairInputUtils.toBundle(Arrays.copyOf(arrayOf<NumberName>(), 0))
                }
                bundle3.remove(str)
                if (bundle3.isEmpty) {
                    savedStateHandlesProvider.restoredState = null
                }
            }
            if (restored != null) {
                bundle2 = restored
            }
            val handle: SavedStateHandle
            if (bundle2 == null) {
                handle = SavedStateHandle()
            } else {
                // Setting the class loader before get lets the Bundle unparcel values of classes
                // that the default loader cannot see.
                bundle2.classLoader = SavedStateHandle::class.java.classLoader
                val values = MapBuilder(bundle2.size())
                for (key in bundle2.keySet()) {
                    values.put(key, bundle2.get(key))
                }
                handle = SavedStateHandle(values.build())
            }
            handles.put(str, handle)
            return handle
        }

        @JvmStatic
        fun skipBytes(dd: ResponseBody2, fromIndex: Long): Long
        {
            // Asks the source to buffer fromIndex bytes, then skips no more than are buffered.
            // With 100 requested and 40 buffered, 40 bytes are skipped and 40 is returned.
            dd.request(fromIndex)
            val j = Math.min(fromIndex, dd.buffer.size)
            dd.buffer.skip(j)
            return j
        }

        @JvmStatic
        fun enableSavedStateHandles(
            lifecycleOwner: SavedStateRegistryOwner
        )
        {
            val lifecycleOwnerLifecycleState = (lifecycleOwner.lifecycle as LifecycleRegistryImpl).state

            // Only allowed while the lifecycle is INITIALIZED or CREATED; any later state is
            // reported through Errors.throwIllegalArgument.
            if (lifecycleOwnerLifecycleState != LifecycleState2.INITIALIZED && lifecycleOwnerLifecycleState != LifecycleState2.CREATED) {
                Errors.throwIllegalArgument("Failed requirement.")
                return
            }

            // The provider is registered only when the registry reports none, so repeated calls do
            // not register a second one under the same key.
            if (lifecycleOwner.savedStateRegistry.getRestoredStateProvider() == null) {
                val savedStateHandlesProvider = SavedStateHandlesProvider(
                    lifecycleOwner.savedStateRegistry,
                    lifecycleOwner as ViewModelOwner
                )
                lifecycleOwner.savedStateRegistry.registerSavedStateProvider(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider",
                    savedStateHandlesProvider
                )
                // Attaches the provider to the lifecycle through a ProviderObserver built with tag
                // 5.
                lifecycleOwner.lifecycle.addObserver(ProviderObserver(5, savedStateHandlesProvider))
            }
        }

        @JvmStatic
        fun safeEquals(a: Any?, b: Any?): Boolean {
            // Identity is checked first. Two nulls are equal, and null never equals a non-null
            // value.
            return a === b || (a != null && a == b)
        }

        @JvmStatic
        fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            // With ignoreCase, both characters are compared first in upper case and then as the
            // lower case of those upper-case forms. 'a' and 'A' match in the first step.
            if (a == b) return true
            if (!ignoreCase) return false

            val upperA = Character.toUpperCase(a)
            val upperB = Character.toUpperCase(b)
            return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB)
        }

        // Keeps the device and attribution tag of the given context on its application context.
        @JvmStatic
        fun applicationContextOf(component: Context): Context {
            var applicationContext = component.applicationContext
            val sdk = Build.VERSION.SDK_INT
            // From API 34 the device id is compared first. The attribution tag check then runs
            // against the possibly device-specific context, and a differing tag returns early with
            // a new attribution context.
            if (sdk >= 34) {
                val deviceId = Api34Impl.getDeviceId(component)
                if (deviceId != Api34Impl.getDeviceId(applicationContext)) {
                    applicationContext = Api34Impl.createDeviceContext(applicationContext, deviceId)
                }
            }
            if (sdk >= 30) {
                val attributionTag = Api30Impl.getAttributionTag(component)
                if (!Objects.equals(attributionTag, Api30Impl.getAttributionTag(applicationContext))) {
                    return Api30Impl.createAttributionContext(applicationContext, attributionTag)
                }
            }
            return applicationContext
        }

        @JvmStatic
        fun getTintColorStateList(target: Context, replacement: ResourcesLoaderStack, index: Int): ColorStateList? {
            // A non-zero resource id on the attribute is resolved through ContextUtils first. If
            // there is no id, or it resolves to null, replacement.getDefaultColorStateList
            // decides.
            val attrs = replacement.attrs as TypedArray
            if (attrs.hasValue(index)) {
                val resourceId: Int = attrs.getResourceId(index, 0)
                if (resourceId != 0) {
                    val unwrapToTargetOrPanes: ColorStateList? =
                        ContextUtils.getColorStateList(target, resourceId)
                    if (unwrapToTargetOrPanes != null) {
                        return unwrapToTargetOrPanes
                    }
                }
            }
            return replacement.getDefaultColorStateList(index)
        }

        @JvmStatic
        fun getColorStateList(container: Context, typedArray: TypedArray, index: Int): ColorStateList? {
            var unwrapToTargetOrPanes: ColorStateList?
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    unwrapToTargetOrPanes = ContextUtils.getColorStateList(container, resourceId)
                    if (unwrapToTargetOrPanes != null) {
                        return unwrapToTargetOrPanes
                    }
                }
            }
            unwrapToTargetOrPanes = typedArray.getColorStateList(index)
            return unwrapToTargetOrPanes
        }

        @JvmStatic
        fun getDrawable(container: Context, typedArray: TypedArray, index: Int): Drawable? {
            var unwrapToTargetOrPanes: Drawable?
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    unwrapToTargetOrPanes = InputLayoutUtils.getDrawable(container, resourceId)
                    if (unwrapToTargetOrPanes != null) {
                        return unwrapToTargetOrPanes
                    }
                }
            }
            unwrapToTargetOrPanes = typedArray.getDrawable(index)
            return unwrapToTargetOrPanes
        }

        @JvmStatic
        fun enhancementOf(type: TypeBase): TypeBase?
        {
            // Only JvmPrimitiveType carries an enhancement; every other type returns null.
            if (type is JvmPrimitiveType) {
                return type.getEnhancement()
            }
            return null
        }

        @JvmStatic
        fun bufferedSize(dd: ResponseBody2): Long
        {
            // Reports only the bytes already buffered; it does not request more from the source.
            return dd.buffer.size
        }

        @JvmStatic
        fun getSavedStateHandlesVM(d: ViewModelOwner): SavedStateHandlesVM
        {
            // Uses the owner's default creation extras when it provides them, or empty extras
            // otherwise. The fixed key means every call on the same store returns the same
            // SavedStateHandlesVM.
            val factory = SavedStateVmFactory(2)
            val defaultCreationExtras2: CreationExtras
            if (d is HasDefaultViewModelProviderFactory) {
                defaultCreationExtras2 = d.defaultViewModelCreationExtras
            } else {
                defaultCreationExtras2 = EmptyCreationExtras.Empty
            }
            val viewModelStore = d.viewModelStore
            val viewModelProviderImpl =
                ViewModelProviderImpl(viewModelStore, factory, defaultCreationExtras2)

            return viewModelProviderImpl.get(
                Reflection.factory.getKClass(SavedStateHandlesVM::class.java),
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as SavedStateHandlesVM
        }

        @JvmStatic
        fun topLevelContainingClassifier(declaration: DeclarationNode): ClassifierNode? {
            // Walks up until the container's own container is a PackageNode. For f inside B inside
            // class A, f recurses to B, whose container A sits directly in a package, so A is
            // returned if it is a ClassifierNode. Any other container, or a PackageNode argument,
            // gives null.
            val container = declaration.getContainer()
            if (container != null && declaration !is PackageNode) {
                if (container.getContainer() !is PackageNode) {
                    return topLevelContainingClassifier(container)
                }
                if (container is ClassifierNode) {
                    return container
                }
            }
            return null
        }

        @JvmStatic
        fun enhanceWith(type: TypeArgument, enhancement: TypeBase): TypeArgument? {
            // Because enhancementOf gives null for anything but a JvmPrimitiveType, other
            // enhancement values leave type unchanged after approximate unwraps it.
            return approximate(type, enhancementOf(enhancement))
        }

        @JvmStatic
        fun isDeviceCredentialAllowed(authenticators: Int): Boolean {
            // Tests the 0x8000 bit, so 32768, 32783 and 33023 all return true, while 15 returns
            // false.
            return (authenticators and 0x8000) != 0
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
            return context.resources.configuration.fontScale >= 1.3f
        }

    }

    override fun hashCode(): Int {
        // Because variant is 18, this hashes the class name, so all instances of the same runtime
        // class share one hash code.
        return when (variant) {
            18 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // Returns the Kotlin class name of the runtime class obtained through
            // Reflection.factory, not an identity-based string.
            18 -> Reflection.factory.getKClass(javaClass).getName()
            else -> super.toString()
        }
    }
}
