/*
 * Holds the titles, dates and postal barcode of a car's identification card and document, plus raw
 * and parsed plate numbers.
 */
package ir.elrira.ghabzino.model.api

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
    @get:JvmName("cardDateTime") val cardDateTime get() = CardDateTime
    /**
     * Renaming avoids a clash with getCardPostalBarcode() from the field itself; neither plate
     * number has an alias.
     */
    @get:JvmName("cardPostalBarcode") val cardPostalBarcode get() = CardPostalBarcode
    @get:JvmName("cardTitle") val cardTitle get() = CardTitle
    @get:JvmName("documentDateTime") val documentDateTime get() = DocumentDateTime
    @get:JvmName("documentTitle") val documentTitle get() = DocumentTitle
}
