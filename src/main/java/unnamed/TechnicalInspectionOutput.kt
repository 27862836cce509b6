package unnamed

/** The technical examination inquiry's output, under the name its inquiry screen gives it. */
typealias TechnicalInspectionOutput = InquiryResult3
