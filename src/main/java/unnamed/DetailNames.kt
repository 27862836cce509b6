package unnamed

// The certificate detail's fields under the lowerCamel names the history screens read them by.

val Detail.amount: Int get() = Amount
val Detail.dateTime: String get() = DateTime
val Detail.title: String get() = Title
val Detail.typeShowName: String get() = TypeShowName
val Detail.result: CertificateResult get() = Result

val CertificateResult.certificateUrl: String get() = CertificateUrl
val CertificateResult.inquiry: InquiryInfo get() = Inquiry
