package unnamed

/** The kept operator list of a top-up service, under the name the top-up screens use. */
typealias OperatorsCache = cache.ServerCache<OperatorListOutput>
