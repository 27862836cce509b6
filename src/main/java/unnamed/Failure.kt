package unnamed

/** A failed call of the newer client, under the name the Naji and vehicle inquiry screens use. */
typealias Failure = ApiFailure
