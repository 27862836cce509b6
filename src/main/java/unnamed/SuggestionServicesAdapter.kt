package unnamed

/**
 * The suggested services' list of a result screen: ResultRowAdapter's suggestion rows (kind 11); a
 * tap hands on the service's inquiry type.
 */
fun SuggestionServicesAdapter(suggestionServices: List<SuggestionService>, onServiceClicked: (String) -> Unit) =
    ResultRowAdapter(
        suggestionServices,
        Function3<Any?, Any?, Any?, Unit> { item, _, _ -> onServiceClicked((item as SuggestionService).inquiryType) },
        11
    )
