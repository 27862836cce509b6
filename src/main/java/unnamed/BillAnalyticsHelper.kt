/*
 * Groups stateless helpers: string routines that either append to a builder the caller owns or
 * build a fresh one, lookups that turn integer codes into state names, wrappers that forward
 * analytics calls while nulling the arguments picked by a bit mask, and the network steps of the
 * bill extended inquiry. The three request helpers read their API server from the handler's
 * activityForBillExtendedInquiry and pass results to callbacks built from the handler and item.
 * handlePreCheckOutput decides whether to pause for an OTP sheet or continue at once.
 * applyFlashState turns a flash state into Exif attribute writes on the given builder. Nothing is
 * kept between calls; all state lives in the objects passed in.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.callBillExtendedInquiryRequestPreCheck
import ir.elrira.networking.simpleCallBillExtendedInquiryRequestPostCheck
import java.util.Collections

object BillAnalyticsHelper {
    /**
     * Changes the caller's builder, so the label stays appended after return; the result is the
     * builder's whole contents, not just the label.
     */
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    /**
     * Example: prefix "id=", value 7 and suffix ";" give "id=7;".
     */
    fun concatWithInt(prefix: String, value: Int, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatStrings(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    /**
     * Appends into the given builder and returns everything it now holds, including any text added
     * before this call.
     */
    fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    /**
     * A null first argument is appended as the text "null".
     */
    fun buildExifDataString(builder: StringBuilder, a: Any?, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    /**
     * Leaves the passed builder unchanged; its current text is copied after the prefix into a new
     * builder.
     */
    fun prependString(builder: StringBuilder, prefix: String): String {
        return StringBuilder(prefix).append(builder).toString()
    }

    fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    /**
     * The flag is written as "true" or "false".
     */
    fun appendBooleanAndString(builder: StringBuilder, flag: Boolean, suffix: String): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder itself rather than a string, so the caller can keep appending.
     */
    fun concatMediaTypeBoundary(prefix: String, boundary: String, contentType: String): StringBuilder {
        return StringBuilder(prefix).append(boundary).append(contentType)
    }

    fun singletonHashMap(type: Class<*>, binding: TypeBinding): HashMap<Class<*>, TypeBinding> {
        val map = HashMap<Class<*>, TypeBinding>()
        map.put(type, binding)
        return map
    }

    /**
     * Copies the map first, so later changes to the source do not show through; writes to the
     * returned view throw UnsupportedOperationException.
     */
    fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    /**
     * Writes the separator before the value: value 42, separator ":" and suffix "]" append ":42]";
     * nothing is returned, so the caller reads the builder.
     */
    fun appendGeohashSeparator(value: Long, separator: String, suffix: String, builder: StringBuilder) {
        builder.append(separator)
        builder.append(value)
        builder.append(suffix)
    }

    /**
     * Codes 1 to 10 map to names; any other code throws NullPointerException.
     */
    fun describeCaptureSessionState(it: Int): String {
        return when (it) {
            1 -> "RELEASED"
            2 -> "RELEASING"
            3 -> "INITIALIZED"
            4 -> "PENDING_OPEN"
            5 -> "CLOSING"
            6 -> "REOPENING_QUIRK"
            7 -> "REOPENING"
            8 -> "OPENING"
            9 -> "OPENED"
            10 -> "CONFIGURED"
            else -> throw NullPointerException()
        }
    }

    // Bits of the mask mark the arguments that take their default (null) value.
    fun reportPreBillFailEventWithDefaults(
        events: AnalyticsEvents.TopUpEvents,
        abbreviation: ProductEventNameAbbreviation,
        value: Long?,
        label: String?,
        product: String?,
        detail: String?,
        extra: String?,
        tags: Array<String>?,
        mask: Int,
        marker: Any?
    ) {
        // A non-null marker skips the call and goes to Errors.unsupportedOperation instead.
        if (marker == null) {
            // Example: mask 12 sets bits 4 and 8, so label and product go as null, while detail
            // and extra always pass through.
            events.reportPreBillFailEvent(
                abbreviation, value,
                if ((mask and 4) != 0) null else label,
                if ((mask and 8) != 0) null else product,
                detail, extra,
                if ((mask and 0x40) != 0) null else tags
            )
            return
        }
        Errors.unsupportedOperation("Super calls with default arguments not supported in this target, function: reportPreBillFailEvent")
    }

    // Bits of the mask mark the arguments that take their default (null) value.
    fun reportPreBillSuccessEventWithDefaults(
        events: AnalyticsEvents.TopUpEvents,
        abbreviation: ProductEventNameAbbreviation,
        value: Long?,
        label: String?,
        product: String?,
        tags: Array<String>?,
        mask: Int,
        marker: Any?
    ) {
        if (marker == null) {
            // Here tags follows bit 0x10, not 0x40 as in the fail variant; mask 16 nulls only
            // tags.
            events.reportPreBillSuccessEvent(
                abbreviation, value,
                if ((mask and 4) != 0) null else label,
                if ((mask and 8) != 0) null else product,
                if ((mask and 0x10) != 0) null else tags
            )
            return
        }
        Errors.unsupportedOperation("Super calls with default arguments not supported in this target, function: reportPreBillSuccessEvent")
    }

    /**
     * Unknown codes give the four-letter string "null", not a null reference.
     */
    fun describeMemberKind(it: Int): String {
        return when (it) {
            1 -> "DECLARATION"
            2 -> "FAKE_OVERRIDE"
            3 -> "DELEGATION"
            4 -> "SYNTHESIZED"
            else -> "null"
        }
    }

    /**
     * Uses the same names as describeCaptureSessionState for 1 to 10, but other codes return the
     * string "null" instead of throwing.
     */
    fun describeDeclarationState(it: Int): String {
        return when (it) {
            1 -> "RELEASED"
            2 -> "RELEASING"
            3 -> "INITIALIZED"
            4 -> "PENDING_OPEN"
            5 -> "CLOSING"
            6 -> "REOPENING_QUIRK"
            7 -> "REOPENING"
            8 -> "OPENING"
            9 -> "OPENED"
            10 -> "CONFIGURED"
            else -> "null"
        }
    }

    /**
     * Covers codes 1 to 8; anything else yields the string "null".
     */
    fun describeCameraState(it: Int): String {
        return when (it) {
            1 -> "UNINITIALIZED"
            2 -> "INITIALIZED"
            3 -> "GET_SURFACE"
            4 -> "OPENING"
            5 -> "OPENED"
            6 -> "CLOSED"
            7 -> "RELEASING"
            8 -> "RELEASED"
            else -> "null"
        }
    }

    fun requestBillExtendedInquiryPostCheck(
        handler: BillExtendedInquiryHandler,
        item: BillExtendedInquiryItem,
        token: String
    ) {
        // Post-check and pre-check both go through ghabzinoApiServer1; only the main inquiry uses
        // ghabzinoApiServer2.
        val ghabzinoApiServer1 = handler.activityForBillExtendedInquiry.ghabzinoApiServer1
        val input = BillExtendedInquiryRequestPostCheckInput(token)
        // The token goes into the request input and also into the callback, so the callback has it
        // next to handler and item.
        val callback = PostCheckCallback(handler, item, token)
        ghabzinoApiServer1.simpleCallBillExtendedInquiryRequestPostCheck(input, callback)
    }

    // Writes the Flash tag (and LightSource when the flash fired) from the capture's flash state.
    fun applyFlashState(source: FlashStateSource, builder: ExifDataBuilder) {
        val attributes = builder.attributes
        val flashState = source.flashState()
        // State 1 returns before any attribute is written, so the builder is left untouched.
        if (flashState == 1) {
            return
        }
        val flash: Int
        // Kind 3 gives flash 1, whose low bit is set, so LightSource is written as 4 and then
        // Flash as 1; kinds 1 and 2 give 32 and 0 and write only Flash.
        when (SharedHelpers.flashStateKind(flashState)) {
            1 -> flash = 32
            2 -> flash = 0
            3 -> flash = 1
            else -> {
                // Reached for a kind outside 1 to 3: states 2, 3 and 4 just log and return without
                // writing, and any state outside 1 to 4 throws.
                if (flashState != 1 && flashState != 2 && flashState != 3 && flashState != 4) {
                    throw NullPointerException()
                }
                LogHelper.log("ExifData")
                return
            }
        }
        if ((flash and 1) == 1) {
            builder.setAttribute("LightSource", 4.toString(), attributes)
        }
        builder.setAttribute("Flash", flash.toString(), attributes)
    }

    fun requestBillExtendedInquiry(handler: BillExtendedInquiryHandler, item: BillExtendedInquiryItem) {
        // The callback is not given to the call directly; it is wrapped in InquiryResponseHandler
        // together with the handler.
        val callback = InquiryCallback(handler, item, 3)
        ApiServer2Calls.callBillExtendedInquiry(
            handler.activityForBillExtendedInquiry.ghabzinoApiServer2,
            BillExtendedInquiryInput(item.type, item.value),
            InquiryResponseHandler(handler, callback, 1)
        )
    }

    fun requestBillExtendedInquiryPreCheck(handler: BillExtendedInquiryHandler, item: BillExtendedInquiryItem) {
        val ghabzinoApiServer1 = handler.activityForBillExtendedInquiry.ghabzinoApiServer1
        val input = BillExtendedInquiryRequestPreCheckInput(item.type, item.value)
        // The trailing lambda sets the request's callbacks: success builds InquiryCallback with an
        // extra 0 argument, and failure uses the two-argument constructor.
        ghabzinoApiServer1.callBillExtendedInquiryRequestPreCheck(input) {
            successCallback = InquiryCallback(handler, item, 0)
            failureCallback = InquiryCallback(handler, item)
        }
    }

    // Shows the OTP sheet when the pre-check asks for one, otherwise continues with an empty code.
    fun handlePreCheckOutput(
        handler: BillExtendedInquiryHandler,
        output: BillExtendedInquiryRequestPreCheckOutput,
        item: BillExtendedInquiryItem,
        onSheetAction: (String) -> Unit,
        onProceed: (String) -> Unit
    ) {
        if (output.otpRequired) {
            // The analytics event is reported before the sheet is built, with null as its second
            // argument.
            handler.reportOtpRequiredEvent(item.productEventNameAbbreviation, null)
            val activityForBillExtendedInquiry: BaseActivity = handler.activityForBillExtendedInquiry
            val string = handler.activityForBillExtendedInquiry.getString(R.string.enter_otp_code_description)
            val descriptionText = DescriptionText(output.otpMessageDescription ?: "")
            // Converts seconds to milliseconds, e.g. 90 seconds gives 90000; multiplying by 1000L
            // makes the product a Long.
            val delayMillis = output.nextOtpRequestInSeconds * 1000L
            val onEnterOtpBottomSheetDetached = handler.onEnterOtpBottomSheetDetached
            val sheet = EnterOTPBottomSheet(
                activityForBillExtendedInquiry, string, descriptionText, true, delayMillis,
                null, 0, onSheetAction, onEnterOtpBottomSheetDetached, null, ResultForwarder(4, onProceed)
            )
            // The sheet is shown before handler.onBottomSheetShows receives it, and the OTP reader
            // starts only after that.
            sheet.show()
            handler.onBottomSheetShows(sheet)
            val otpMessageRegex = output.otpMessageRegex
            // Without a pattern from the server, the reader looks for a run of four digits.
            handler.startOtpReader(otpMessageRegex ?: "[0-9]{4}")
            // Returning here keeps onProceed from firing with an empty code while the sheet is
            // open; the sheet reaches onProceed through ResultForwarder instead.
            return
        }
        onProceed("")
    }

    /**
     * Checks codes 6 and 4, which describeCaptureSessionState names REOPENING_QUIRK and
     * PENDING_OPEN.
     */
    fun isReopeningOrOpening(i: Int): Boolean {
        return i == 6 || i == 4
    }

    // Fails with a NullPointerException when the next element is null.
    fun classCastExceptionForNext(iterator: Iterator<*>): ClassCastException {
        // Consumes one element; the exception is built and returned, not thrown, so the caller
        // must throw it.
        iterator.next()!!
        return ClassCastException()
    }

    fun concatTwoInts(first: Int, second: Int, prefix: String, separator: String): String {
        // Example: 3 and 4 with prefix "(" and separator ", " give "(3, 4".
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }
}
