package ir.elrira.ghabzino.model.api

/**
 * Both fields are non-null, though PlateNumbers may be an empty list.
 */
data class NajiServicePlateNumbersInquiryOutput (
    val Inquiry: InquiryHistory,
    val PlateNumbers: List<PlateNumber>
) {
    // The older result screens read the fields under these names.
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    @get:JvmName("plateNumbers") val plateNumbers get() = PlateNumbers
}
