package unnamed

/**
 * Only TraceNumber is fixed; the card fields and SaveCard can be reassigned later.
 */
data class CardPaymentParams(

    @field:i55("Cvv2")
    var Cvv2: String,

    @field:i55("ExpireDate")
    var ExpireDate: String,

    @field:i55("Pan")
    var Pan: String,

    @field:i55("Pin")
    var Pin: String,

    @field:i55("SaveCard")
    var SaveCard: Boolean,

    @field:i55("TraceNumber")
    val TraceNumber: String
) {
    /**
     * Writes every field verbatim under the label Params.
     */
    override fun toString(): String {
        return "Params(Cvv2=${this.Cvv2}, " +
                "ExpireDate=${this.ExpireDate}, " +
                "Pan=${this.Pan}, " +
                "Pin=${this.Pin}, " +
                "SaveCard=${this.SaveCard}, " +
                "TraceNumber=${this.TraceNumber})"
    }
}
