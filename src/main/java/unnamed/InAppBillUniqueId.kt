package unnamed

/** A bill paid in the app, by its unique ID, as the in-app payment screen takes it. */
typealias InAppBillUniqueId = BillUniqueId
