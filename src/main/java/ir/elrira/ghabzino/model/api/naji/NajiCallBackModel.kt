/*
 * Bundles the nullable callback fields for a Naji request; the companion holds two mode strings,
 * CHARGE_ONLY and FULL_INQUIRY.
 */
package ir.elrira.ghabzino.model.api.naji

data class NajiCallBackModel(
    val dataToSave: String?,
    val source: String,
    val endPoint: String?,
    val product: String?,
    val inquiryType: String?,
    val productTitle: String?
) {
    companion object {
        const val CHARGE_ONLY = "CHARGE_ONLY"
        const val FULL_INQUIRY = "FULL_INQUIRY"
    }
}
