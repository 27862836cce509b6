package unnamed

/** A call status whose only handler runs [onSuccess] when the call succeeds. */
fun createCallStatus(onSuccess: () -> Unit): ApiCall<Void> =
    ApiCall { success { onSuccess() } }

/** A call status whose handlers are set by [block]. */
@JvmName("createTypedCallStatus")
fun <T> createCallStatus(block: ApiCall<T>.() -> Unit): ApiCall<T> =
    ApiCall(block)
