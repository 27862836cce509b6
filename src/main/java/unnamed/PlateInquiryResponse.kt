package unnamed

data class PlateInquiryResponse(
    @JsonName("Inquiry")
    val inquiry: Inquiry,
    @JsonName("PlateHistory")
    val plateHistory: List<PlateHistoryItem>,
    @JsonName("PlateStatus")
    val plateStatus: String,
    @JsonName("TraceNumber")
    val traceNumber: String
) {
    /**
     * Prints under the label Output instead of the class name, with every field including
     * TraceNumber.
     */
    override fun toString(): String =
        "Output(Inquiry=$inquiry, PlateHistory=$plateHistory, PlateStatus=$plateStatus, TraceNumber=$traceNumber)"
}
