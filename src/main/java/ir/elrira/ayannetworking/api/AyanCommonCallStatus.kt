package ir.elrira.ayannetworking.api

import ir.elrira.ayannetworking.ayanModel.Failure

/**
 * The handlers an AyanApi uses for every call whose own AyanCallStatus leaves an event unhandled
 * (the activity's error sheets, logout and waiter).
 */
class AyanCommonCallStatus(block: AyanCommonCallStatus.() -> Unit = {}) {
    private var successCallback: ((WrappedPackage<*, *>) -> Unit)? = null
    private var failureCallback: ((Failure) -> Unit)? = null
    private var changeStatusCallback: ((CallingState) -> Unit)? = null

    init {
        block()
    }

    fun success(callback: (WrappedPackage<*, *>) -> Unit) {
        successCallback = callback
    }

    fun failure(callback: (Failure) -> Unit) {
        failureCallback = callback
    }

    fun changeStatus(callback: (CallingState) -> Unit) {
        changeStatusCallback = callback
    }

    fun dispatchSuccess(wrappedPackage: WrappedPackage<*, *>) {
        successCallback?.invoke(wrappedPackage)
    }

    fun dispatchFail(failure: Failure) {
        failureCallback?.invoke(failure)
    }

    fun dispatchChangeStatus(callingState: CallingState) {
        changeStatusCallback?.invoke(callingState)
    }
}
