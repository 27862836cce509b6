/*
 * Holds card and document titles and times, a postal barcode, and the plate number both raw and
 * parsed.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

data class CarIdentificationDocumentsStatusDetail(
    val CardDateTime: String,
    val CardPostalBarcode: String,
    val CardTitle: String,
    val DocumentDateTime: String,
    val DocumentTitle: String,
    val ParsedPlateNumber: String,
    val PlateNumber: String
)
