/*
 * Holds one Gson-mapped record describing a car's identification card and document: titles,
 * date-times, issuance date-times, postal barcodes, types, plate numbers and whether the card is
 * smart. Each property is bound by @SerializedName to a JSON key spelled exactly like the
 * property. Renaming a Kotlin property therefore leaves the wire format unchanged, but editing an
 * annotation string changes which key is read.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CarIdentificationDocumentsStatus(
    @SerializedName("CardDateTime")
    val CardDateTime:String,
  	
    @SerializedName("CardPostalBarcode")
    val CardPostalBarcode:String,
  	
    @SerializedName("CardTitle")
    val CardTitle:String,
  	
    @SerializedName("DocumentDateTime")
    val DocumentDateTime:String,
  	
    @SerializedName("DocumentTitle")
    val DocumentTitle:String,
    @SerializedName("DocumentPostalBarcode")
    val DocumentPostalBarcode:String,
  
    @SerializedName("ParsedPlateNumber")
    val ParsedPlateNumber:String,

    @SerializedName("PlateNumber")
    val PlateNumber:String,
  
    @SerializedName("IsCardSmart")
    val IsCardSmart:Boolean,

    @SerializedName("CardIssuanceDateTime")
    val CardIssuanceDateTime:String,
  
    @SerializedName("DocumentIssuanceDateTime")
    val DocumentIssuanceDateTime:String,
  
    @SerializedName("DocumentType")
    val DocumentType:String,
  
    @SerializedName("CardType")
    val CardType:String
) {
    /**
     * Lists all thirteen properties in declaration order, under the prefix
     * CarIdentificationDocumentsStatusDetail rather than this class's own name.
     */
    override fun toString(): String =
        "CarIdentificationDocumentsStatusDetail(CardDateTime=$CardDateTime, CardPostalBarcode=$CardPostalBarcode" +
            ", CardTitle=$CardTitle, DocumentDateTime=$DocumentDateTime, DocumentTitle=$DocumentTitle" +
            ", DocumentPostalBarcode=$DocumentPostalBarcode, ParsedPlateNumber=$ParsedPlateNumber" +
            ", PlateNumber=$PlateNumber, IsCardSmart=$IsCardSmart, CardIssuanceDateTime=$CardIssuanceDateTime" +
            ", DocumentIssuanceDateTime=$DocumentIssuanceDateTime, DocumentType=$DocumentType, CardType=$CardType)"
}
