/*
 * Read-only extension properties over Bill: each getter returns one of Bill's members on every
 * access and stores nothing, so bill.amount always reflects the current Amount. Only description,
 * taxCalculations and settlementCertificateUrl are typed nullable; every other property is
 * non-null.
 */
package unnamed

// Bill's fields under the lowerCamel names the payment and history screens read them by.

val Bill.amount: Long get() = Amount
val Bill.totalAmount: Long get() = TotalAmount
val Bill.fee: Long get() = Fee
val Bill.billType: String get() = BillType
val Bill.billTypeShowName: String get() = BillTypeShowName
val Bill.typeShowName: String get() = TypeShowName
val Bill.paymentStatusShowName: String get() = PaymentStatusShowName
/**
 * Unlike its neighbours, this one calls Bill's getter method instead of reading a field, so it
 * returns whatever that method computes.
 */
val Bill.finalValidForPayment: Boolean get() = getFinalValidForPayment()
val Bill.issueDateTime: String get() = IssueDateTime
val Bill.billID: String get() = BillID
val Bill.paymentID: String get() = PaymentID
val Bill.recordNumber: String get() = RecordNumber
val Bill.traceNumber: String get() = TraceNumber
val Bill.transactionDateTime: String get() = TransactionDateTime
val Bill.transactionUniqueID: String get() = TransactionUniqueID
val Bill.uniqueID: String get() = UniqueID
val Bill.description: String? get() = Description
val Bill.note: String get() = Note
val Bill.nationalID: String get() = NationalID
val Bill.mobileNumber: String get() = MobileNumber
val Bill.cardPan: String get() = CardPan
val Bill.offlineCode: String get() = OfflineCode
val Bill.ownerName: String get() = OwnerName
/**
 * A null list comes back as null, not as an empty list.
 */
val Bill.taxCalculations: List<TaxCalculation>? get() = TaxCalculations
val Bill.settlementCertificateUrl: String? get() = SettlementCertificateUrl
