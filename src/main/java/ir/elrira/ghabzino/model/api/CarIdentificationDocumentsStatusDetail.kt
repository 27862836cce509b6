package ir.elrira.ghabzino.model.api

/**
 * Date-times are kept as raw strings; nothing here parses or validates them.
 */
data class CarIdentificationDocumentsStatusDetail(
    val CardDateTime: String,
    val CardPostalBarcode: String,
    val CardTitle: String,
    val DocumentDateTime: String,
    val DocumentTitle: String,
    val ParsedPlateNumber: String,
    val PlateNumber: String
) {
    // The older result screens read the fields under these names.
    val cardDateTime get() = CardDateTime
    val cardPostalBarcode get() = CardPostalBarcode
    val cardTitle get() = CardTitle
    val documentDateTime get() = DocumentDateTime
    val documentTitle get() = DocumentTitle
}
