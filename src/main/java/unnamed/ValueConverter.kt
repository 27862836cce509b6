/*
 * Gathers many small, mostly unrelated interface implementations in one class whose only state is
 * the integer _id set at construction. The companion exposes shared instances built with fixed
 * ids, plus two static helpers. attachHandler and parse are the only members that branch on _id,
 * so which shared instance a caller picks decides the handler slot or the point-parsing path. The
 * other members return fixed values, throw, or do id-independent work such as percent coding,
 * data-URL decoding, encoder registration and component wrapping.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.widget.Toast
import com.google.firebase.components.ComponentRegistrar
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * _id is immutable and is the only field, so two instances with the same _id behave identically.
 */
public class ValueConverter(@JvmField public val _id: Int) : EncoderConfigurator, HandlerInstaller, PointValueParser, Transformer, ByteConverter, NeighborProvider, KeyframeProvider, HierarchyErrorReporter, MessageInfoProvider, PercentCodec, StreamEncoder, FlexibleTypeCreator, PassThroughAdjuster, ValueMapper, ByteRangeCopier, ExifDataReader, ComponentProcessor {

	/**
	 * Companion properties initialize in the order written, so the init block fills HEX_DIGITS
	 * before KIND_EIGHTEEN is built.
	 */
	public companion object {
		@JvmField
		public val KIND_ONE: ValueConverter = ValueConverter(1)

		@JvmField
		public val KIND_TWO: ValueConverter = ValueConverter(2)

		@JvmField
		public val KIND_THREE: ValueConverter = ValueConverter(3)

		@JvmField
		public val KIND_FOUR: ValueConverter = ValueConverter(4)

		@JvmField
		public val KIND_FIVE: ValueConverter = ValueConverter(5)

		@JvmField
		public val KIND_SIX: ValueConverter = ValueConverter(6)

		@JvmField
		public val KIND_SEVEN: ValueConverter = ValueConverter(7)

		@JvmField
		public val KIND_NINE: ValueConverter = ValueConverter(9)

		@JvmField
		public val KIND_TEN: ValueConverter = ValueConverter(10)

		@JvmField
		public val KIND_ELEVEN: ValueConverter = ValueConverter(11)

		@JvmField
		public val KIND_TWELVE: ValueConverter = ValueConverter(12)

		@JvmField
		public val KIND_THIRTEEN: ValueConverter = ValueConverter(13)

		@JvmField
		public val KIND_FOURTEEN: ValueConverter = ValueConverter(14)

		@JvmField
		public val KIND_FIFTEEN: ValueConverter = ValueConverter(15)

		@JvmField
		public val KIND_SIXTEEN: ValueConverter = ValueConverter(16)

		/**
		 * Sixteen-entry lookup indexed by a four-bit value; encodePercent reads it once with the
		 * high nibble and once with the low nibble of each escaped byte.
		 */
		@JvmField
		public val HEX_DIGITS: ByteArray

		init {
			HEX_DIGITS = byteArrayOf(
				48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69,
				70
			)
		}

		@JvmField
		public val KIND_EIGHTEEN: ValueConverter = ValueConverter(18)

		@JvmField
		public val KIND_NINETEEN: ValueConverter = ValueConverter(19)

		@JvmField
		public val KIND_TWENTY: ValueConverter = ValueConverter(20)

		@JvmStatic
		public fun toReadOnlyClass(mutableClass: KeyedEntry): KeyedEntry? {
			// The class's qualified name is looked up in the mutable-to-read-only table, and only
			// on a hit is the read-only class resolved from the same class's built-ins.
			val mutable: UnsafeQualifiedName = TaskUtils.qualifiedNameOf(mutableClass)
			val readOnly: QualifiedName? = ReadOnlyCollectionMap.mutableToReadOnly.get(mutable)
			if (readOnly != null) {
				return BuiltInsLookup.builtInsOf(mutableClass).classByName(readOnly)
			}
			// Reached when the table has no read-only counterpart for the given class.
			ErrorHelpers.failWith("Given class ", mutableClass, " is not a read-only collection")
			return null
		}

		@JvmStatic
		public fun decodeDataUrl(dataUrl: String): ByteArrayInputStream? {
			// Three checks run in order: the data:image prefix, a comma, then a header before the
			// first comma ending in ;base64. For example data:image/png;base64,... passes all
			// three, and only the text after that comma is decoded.
			return if (dataUrl.startsWith("data:image")) {
				val comma: Int = dataUrl.indexOf(44.toChar())
				if (comma != -1) {
					if (dataUrl.substring(0, comma).endsWith(";base64")) {
						// A malformed base64 payload makes Base64.decode throw
						// IllegalArgumentException instead of producing a stream.
						val data: ByteArray = Base64.decode(dataUrl.substring(comma + 1), 0)
						return ByteArrayInputStream(data)
					} else {
						Checks.failArgument("Not a base64 image data URL.")
						null
					}
				} else {
					Checks.failArgument("Missing comma in data URL.")
					null
				}
			} else {
				Checks.failArgument("Not a valid image data URL.")
				null
			}
		}
	}

	// Below Android 10 the link is only opened through an intent and false is returned.
	public suspend fun openLinkOrToast(
		context: Context,
		link: String,
		showToast: Boolean,
		successMessage: String,
		failureMessage: String,
		fallbackToIntent: Boolean
	): Boolean {
		// The version check comes first, so on older devices neither the background open nor the
		// toast runs.
		if (Build.VERSION.SDK_INT < 29) {
			if (fallbackToIntent) {
				// Any failure to start the activity, such as no app handling the link, is
				// swallowed; false is returned either way.
				try {
					val intent = Intent("android.intent.action.VIEW")
					intent.setData(Uri.parse(link))
					intent.addFlags(268435456)
					context.startActivity(intent)
				} catch (e: Throwable) {
				}
			}
			return false
		}
		// Suspends while OpenLinkLambda runs on the background dispatcher; its result is cast to
		// Boolean and decides which message the toast shows.
		val opened = CoroutineBuilders.switchContext(DispatcherHolder.background, OpenLinkLambda(context, link, null, 3)) as Boolean
		if (showToast) {
			Toast.makeText(context, if (!opened) failureMessage else successMessage, 0).show()
		}
		return opened
	}

	/**
	 * Throws for every input, whereas checkFloat returns false for every input.
	 */
	override fun acceptsFloat(value: Float): Boolean {
		throw IllegalStateException("not implemented")
	}

	override fun checkFloat(value: Float): Boolean {
		return false
	}

	override fun checkVisibility(member: CallableDeclaration) {
		throw IllegalStateException("Cannot infer visibility for $member")
	}

	/**
	 * Returns a new array of exactly length bytes taken from in at offset; for offset 2 and length
	 * 3 on a ten-byte array, bytes 2 to 4 are copied. A negative length fails at allocation, and a
	 * range past the end makes System.arraycopy throw IndexOutOfBoundsException.
	 */
	override fun copyRange(offset: Int, length: Int, `in`: ByteArray): ByteArray {
		val copy = ByteArray(length)
		System.arraycopy(`in`, offset, copy, 0, length)
		return copy
	}

	/**
	 * value must be a CallableDeclaration or the cast throws; the overridden declarations are
	 * taken from its original, not from value itself.
	 */
	override fun getIterable(value: Any): Iterable<*> {
		val member = value as CallableDeclaration
		return member.original().overridden()
	}

	/**
	 * Matches the type of the values wrapBytes returns.
	 */
	override fun getValueClass(): Class<*> {
		return ByteBuffer::class.java
	}

	@Throws(IOException::class)
	override fun writeTo(writer: OutputWriter, red: Int, somePieceOfFurniture: Any, hello: Int): Int {
		writer.writeOut(somePieceOfFurniture as OutputStream, red)
		return 0
	}

	// Percent-encodes every byte outside printable ASCII, and '%' itself.
	override fun encodePercent(source: Any): ByteArray {
		// Works on the UTF-8 bytes, so a non-ASCII character becomes one escape per byte.
		var bytes: ByteArray = (source as String).toByteArray(TextCharsets.UTF8)
		var sIndex = 0
		// Fast scan: if every byte is kept, the loop ends without allocating and the array from
		// toByteArray is returned as is.
		while (sIndex < bytes.size) {
			val b: Int = bytes[sIndex].toInt()
			// Kept bytes are 32 through 125; 126, everything below 32 and the negative bytes of
			// multibyte UTF-8 sequences are escaped.
			if (b >= 32 && b < 126 && b != 37) {
				sIndex++
				continue
			}
			// Sized for the worst case, where every remaining byte triples: for "ab%" the first
			// escape is at index 2, giving (3 - 2) * 3 + 2 = 5 bytes.
			val out = ByteArray((bytes.size - sIndex) * 3 + sIndex)
			if (sIndex != 0) {
				System.arraycopy(bytes, 0, out, 0, sIndex)
			}
			var tIndex = sIndex
			while (sIndex < bytes.size) {
				val c: Int = bytes[sIndex].toInt()
				if (c >= 32 && c < 126 && c != 37) {
					out[tIndex] = bytes[sIndex]
					tIndex++
				} else {
					out[tIndex] = 37
					// Masking after the shift keeps indexes in 0..15 even for negative bytes: -61
					// gives (-4 and 15) = 12 and (-61 and 15) = 3, while 37 gives indexes 2 and 5.
					out[tIndex + 1] = HEX_DIGITS[(c shr 4) and 0xf]
					out[tIndex + 2] = HEX_DIGITS[c and 0xf]
					tIndex += 3
				}
				sIndex++
			}
			// Trims the buffer to what was written; break then leaves the outer loop, because the
			// inner loop has already handled every remaining byte.
			bytes = Arrays.copyOf(out, tIndex)
			break
		}
		return bytes
	}

	// Reverses encodePercent; malformed escapes are kept as they are.
	override fun decodePercent(kindOfYolo: ByteArray): Any {
		// The first pass only decides whether decoding is needed: a byte outside 32..125, or a '%'
		// with at least two bytes after it, sends the input to the slow path.
		var sIndex: Int = 0
		while (sIndex < kindOfYolo.size) {
			val i: Int = kindOfYolo.get(sIndex).toInt()
			// A '%' among the last two bytes cannot start an escape and is passed over, so "ab%4"
			// needs no decoding.
			if (i >= 32 && i < 126 && (i != 37 || sIndex + 2 >= kindOfYolo.size)) {
				sIndex++
				continue
			}
			// Output can only shrink, since each escape turns three bytes into one, so the input
			// length is enough capacity.
			val `in`: ByteBuffer = ByteBuffer.allocate(kindOfYolo.size)
			var index = 0
			while (index < kindOfYolo.size) {
				val c: Int = kindOfYolo.get(index).toInt()
				if (c == 37 && (index + 2) < kindOfYolo.size) {
					// If the two bytes after '%' are not hex, parseInt throws and the '%' is
					// copied literally, with the following bytes handled on later steps, so "%zz"
					// stays "%zz".
					try {
						`in`.put(Integer.parseInt(String(kindOfYolo, index + 1, 2, TextCharsets.ASCII), 16).toByte())
						index += 3
						continue
					} catch (e: NumberFormatException) {
					}
				}
				`in`.put(kindOfYolo.get(index))
				index++
			}
			// Only the part written so far, up to position, is decoded, and as UTF-8, so escaped
			// multibyte sequences join back into characters.
			return String(`in`.array(), 0, `in`.position(), TextCharsets.UTF8)
		}
		// Fast path: every byte is within 32..125, where ISO-8859-1 and UTF-8 decode alike, so the
		// result matches what the slow path would give.
		return String(kindOfYolo, Charsets.ISO_8859_1)
	}

	override fun wrapBytes(bytes: ByteArray): Any {
		// ByteBuffer.wrap shares the array, so later writes to bytes show through the returned
		// buffer.
		return ByteBuffer.wrap(bytes)
	}

	override fun currentFrame(): AnimationFrame {
		throw IllegalStateException("not implemented")
	}

	/**
	 * Like the other default getters below, this returns a fixed value whatever _id is.
	 */
	override fun getDefaultFloat(): Float {
		return 0.0f
	}

	override fun getDefaultScale(): Float {
		return 1.0f
	}

	override fun getMessageInfo(type: Class<*>): ProtoInfo? {
		// Only ProtoMessage subclasses are handled; the info comes from the type's default
		// instance via invokeMethod(3), and any exception there, including a failed cast to
		// ProtoInfo, is handed to failWithCause.
		if (ProtoMessage::class.java.isAssignableFrom(type)) {
			try {
				return ProtoMessage.defaultInstanceOf(type.asSubclass(ProtoMessage::class.java)).invokeMethod(3) as ProtoInfo
			} catch (e: Exception) {
				ErrorHelpers.failWithCause("Unable to get message info for " + type.name, e)
				return null
			}
		}
		Checks.failArgument("Unsupported message type: " + type.name)
		return null
	}

	override fun getDefaultLevel(): FocusState {
		return FocusState.UNKNOWN
	}

	override fun getDefaultKind(): WhiteBalanceState {
		return WhiteBalanceState.UNKNOWN
	}

	override fun getDefaultState(): MetadataBundle {
		return MetadataBundle.EMPTY
	}

	override fun getFixedSize(): Int {
		return 1
	}

	override fun getTimestamp(): Long {
		return -1L
	}

	override fun getUnknownFormat(): ExposureState {
		return ExposureState.UNKNOWN
	}

	override fun populateExif(builder: ExifBuilder) {
		Helpers.populateExif(this, builder)
	}

	override fun configure(settings: EncoderSettings) {
		// settings must be a JsonEncoderSetup or the cast throws. Each of the ten encoders is
		// registered for both its record class and the matching Value class, so either type
		// resolves to the same encoder.
		val batchEncoder = BatchRecordEncoder.INSTANCE
		val builder = settings as JsonEncoderSetup
		builder.register(BatchRecord::class.java, batchEncoder)
		builder.register(BatchRecordValue::class.java, batchEncoder)
		val requestEncoder = RequestRecordEncoder.INSTANCE
		builder.register(RequestRecord::class.java, requestEncoder)
		builder.register(RequestRecordValue::class.java, requestEncoder)
		val clientEncoder = ClientRecordEncoder.INSTANCE
		builder.register(ClientRecord::class.java, clientEncoder)
		builder.register(ClientRecordValue::class.java, clientEncoder)
		val deviceEncoder = DeviceRecordEncoder.INSTANCE
		builder.register(DeviceRecord::class.java, deviceEncoder)
		builder.register(DeviceRecordValue::class.java, deviceEncoder)
		val eventEncoder = EventRecordEncoder.INSTANCE
		builder.register(EventRecord::class.java, eventEncoder)
		builder.register(EventRecordValue::class.java, eventEncoder)
		val complianceEncoder = ComplianceRecordEncoder.INSTANCE
		builder.register(ComplianceRecord::class.java, complianceEncoder)
		builder.register(ComplianceRecordValue::class.java, complianceEncoder)
		val privacyEncoder = PrivacyRecordEncoder.INSTANCE
		builder.register(PrivacyRecord::class.java, privacyEncoder)
		builder.register(PrivacyRecordValue::class.java, privacyEncoder)
		val privacyRequestEncoder = PrivacyRequestRecordEncoder.INSTANCE
		builder.register(PrivacyRequestRecord::class.java, privacyRequestEncoder)
		builder.register(PrivacyRequestRecordValue::class.java, privacyRequestEncoder)
		val networkEncoder = NetworkRecordEncoder.INSTANCE
		builder.register(NetworkRecord::class.java, networkEncoder)
		builder.register(NetworkRecordValue::class.java, networkEncoder)
		val experimentEncoder = ExperimentRecordEncoder.INSTANCE
		builder.register(ExperimentRecord::class.java, experimentEncoder)
		builder.register(ExperimentRecordValue::class.java, experimentEncoder)
	}

	override fun transform(container: ComponentLookup): Any {
		// Fetches the Executor registered under the ExecutorQualifier qualifier and wraps it in a
		// dispatcher; the cast requires the lookup to return an Executor.
		val executor = container.getQualified(QualifiedType(ExecutorQualifier::class.java, Executor::class.java)) as Executor
		return ExecutorDispatcher(executor)
	}

	override fun map(registry: ConfigRegistry): MappedResult {
		// A new SimpleMappedResult(1) is built on each call; registry is not read.
		return SimpleMappedResult(1)
	}

	override fun passThrough(element: ChainElement, context: ChainContext): ChainElement {
		return element
	}

	override fun unsupportedOperation(proto: SerializedType, name: String, lower: BoundType, upper: BoundType): TypeBase {
		// Throws for any arguments.
		throw IllegalArgumentException("This method should not be used.")
	}

	override fun isEmpty(): Boolean {
		return true
	}

	override fun throwIncompleteHierarchy(lp: KeyedEntry, list: ArrayList<*>) {
		// Throws on every call; the message carries the class name and the unresolved entries.
		throw IllegalStateException("Incomplete hierarchy for class ${lp.name}, unresolved classes $list")
	}

	override fun isMessageType(c: Class<*>): Boolean {
		// Same assignability test that getMessageInfo uses, so true here means getMessageInfo
		// takes its ProtoMessage branch.
		return ProtoMessage::class.java.isAssignableFrom(c)
	}

	fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent> {
		val result = ArrayList<RegisteredComponent>()
		// Order and count are kept: each entry is added exactly once, unchanged when its name is
		// null, otherwise rebuilt.
		for (entry in registrar.components) {
			var component: RegisteredComponent = entry
			val service = component.name
			if (service != null) {
				// The rebuilt component copies every field except the factory, which becomes this
				// wrapper around the original component.
				val wrapped = ComponentFactoryWrapper(3, service, component)
				component = RegisteredComponent(
					service,
					component.providedInterfaces,
					component.dependencies,
					component.instantiation,
					component.type,
					wrapped,
					component.publishedEvents
				)
			}
			result.add(component)
		}
		return result
	}

	public override fun attachHandler(emitter: ApiClient, handler: SuspendLambdaBase) {
		// _id picks the slot: 1 goes to primaryHandlers, 16 and 14 to secondaryHandlers under
		// different keys, and any other id, such as that of KIND_TWO, to eventHandlers. The
		// handler must match the cast for its branch, a HandlerBlock for 1 and 14, a StreamBlock
		// for 16 and an EventBlock otherwise, or ClassCastException is thrown.
		if (this._id == 1) {
			emitter.primaryHandlers.install(HandlerKeys.PRIMARY, ErrorHandlingLambda(handler as HandlerBlock, null, 0))
		} else if (this._id == 16) {
			emitter.secondaryHandlers.install(HandlerKeys.STREAM, StreamLambda(handler as StreamBlock, null, 3))
		} else if (this._id == 14) {
			emitter.secondaryHandlers.install(HandlerKeys.TRANSFORM, FlowTransformContinuation(handler as HandlerBlock, null, 1))
		} else {
			emitter.eventHandlers.install(HandlerKeys.EVENT, EventLambda(handler as EventBlock, null, 4))
		}
	}

	public override fun parse(reader: JsonTokenReader, scale: Float): Any? {
		// With _id 12 the token check is skipped and parsePoint is always used.
		return if (this._id == 12) {
			JsonPoints.parsePoint(reader, scale)
		} else {
			val token: Int = reader.peekToken()
			val t: PointF? = if (token == 1) {
				JsonPoints.parsePoint(reader, scale)
			} else if (token == 3) {
				JsonPoints.parsePoint(reader, scale)
			} else if (token == 7) {
				// Both numbers are multiplied by scale and any further values are skipped: with
				// scale 2 and values 3 and 4 the point is (6, 8).
				val point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
				while (reader.hasNext()) {
					reader.skipValue()
				}

				point
			} else {
				// Any other token reaches failArgument, with the token's name in the message.
				Checks.failArgument("Cannot convert json to point. Next token is " + FormatHelper.tokenName(token))
				null
			}

			t
		}
	}

	override fun getCaptureResult(): CaptureResult? {
		// Returns null on every call.
		return null
	}

}
