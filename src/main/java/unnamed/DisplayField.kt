package unnamed

/** A key and value row under the name the detail sections use. */
typealias DisplayField = SummaryItem
