package dd

/** The name some screens give the answer of InquiryProductsPreCheck. */
typealias PreCheckResult = unnamed.CreditCheckOutput2
