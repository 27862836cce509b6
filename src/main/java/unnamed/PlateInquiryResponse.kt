package unnamed

data class PlateInquiryResponse(
    @JsonName("Inquiry")
    val Inquiry: Inquiry,
    @JsonName("PlateHistory")
    val PlateHistory: List<PlateHistoryItem>,
    @JsonName("PlateStatus")
    val PlateStatus: String,
    @JsonName("TraceNumber")
    val TraceNumber: String
) {
    /**
     * Prints under the label Output instead of the class name, with every field including
     * TraceNumber.
     */
    override fun toString(): String =
        "Output(Inquiry=$Inquiry, PlateHistory=$PlateHistory, PlateStatus=$PlateStatus, TraceNumber=$TraceNumber)"
}
