package unnamed

/** A third-party insurance inquiry's answer: the inquiry and the insurance it found. */
abstract class ThirdPartyInsuranceInquiryOutput {
    abstract val Inquiry: Inquiry
    abstract val Result: ThirdPartyInsuranceResult
}
