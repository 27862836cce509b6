/*
 * Groups the request and response shapes of a destination card holder inquiry as two plain data
 * classes.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakDestinationCardHolderInquiry {

    data class Input(
        val Amount: Long,
        val Description: String,
        val DestinationPan: String,
        val SourceCardID: Long
    )

    /**
     * NextOtpRequestInSeconds is the only nullable field here, so callers must handle its absence.
     */
    data class Output(
        val Amount: Long,
        val AmountString: String,
        val DestinationBankID: Long,
        val DestinationCardHolderName: String,
        val DestinationPan: String,
        val NextOtpRequestInSeconds: Long?,
        val SourceBankID: Long,
        val SourceMaskedPan: String,
        val UniqueID: String
    )


}
