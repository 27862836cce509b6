package unnamed

/** The saved inquiry under the name the history screens use. */
typealias InquiryInfo = Inquiry
