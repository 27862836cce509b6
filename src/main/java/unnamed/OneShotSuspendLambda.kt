package unnamed

// Suspend lambda whose body always fails before it completes.
val OneShotSuspendLambda: suspend () -> Unit = {
    throw NullPointerException()
}
