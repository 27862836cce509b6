package utils

/**
 * A paper bill's barcode: its first 13 digits are the bill id, the rest (up to 13) the payment id,
 * each without its leading zeros. A scan that is not such a barcode throws, with a message for the
 * user.
 */
object BillBarcodeParser {

    fun extractPaperBillParameters(raw: String, onPaymentIdFound: (billId: String, paymentId: String) -> Unit) {
        val digits = raw.trim()
        if (digits.length !in 13..26 || !digits.all { it in '0'..'9' }) throw IllegalArgumentException("بارکد اسکن‌شده بارکد قبض نیست.")
        onPaymentIdFound(digits.substring(0, 13).trimStart('0'), digits.substring(13).trimStart('0'))
    }

    // The older tabs' names for the same reading
    fun parseBarcode(raw: String, onPaymentIdFound: (billId: String, paymentId: String) -> Unit) =
        extractPaperBillParameters(raw, onPaymentIdFound)

    fun scan(raw: String, onPaymentIdFound: (billId: String, paymentId: String) -> Unit) =
        extractPaperBillParameters(raw, onPaymentIdFound)
}
