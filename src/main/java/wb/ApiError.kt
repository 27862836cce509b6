package wb

/** The name some screens give a failed call of the newer client. */
typealias ApiError = unnamed.ApiFailure
