package vb

/** The name some screens give one call's handlers in the newer client. */
typealias AyanCallStatus<T> = unnamed.ApiCall<T>
