package unnamed

/** The stages of one call of the newer client: LOADING while it runs, then FINISHED or FAIL. */
enum class CallingState { STARTED, LOADING, FINISHED, FAIL }
