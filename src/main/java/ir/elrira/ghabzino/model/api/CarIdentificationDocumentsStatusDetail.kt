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
)
