package unnamed

/** The passport image inquiry's output under the name the history detail screen uses. */
typealias NajiServicePassportImageInquiryOutput = OutputModel
