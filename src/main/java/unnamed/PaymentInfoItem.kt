package unnamed

/** A key and value row of the in-app payment screen's payment details. */
typealias PaymentInfoItem = SummaryItem
