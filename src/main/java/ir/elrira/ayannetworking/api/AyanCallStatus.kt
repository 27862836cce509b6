/*
 * Holds one call's success, failure and status handlers, set through the constructor block.
 * AyanApi's callSite fires the dispatch methods, and each event goes to exactly one place: the
 * call's own handler, or failing that the common status.
 */
package ir.elrira.ayannetworking.api

import ir.elrira.ayannetworking.ayanModel.Failure

/**
 * One call's handlers. An event with no handler of its own here goes to ayanCommonCallingStatus,
 * the common status the call was sent with.
 */
class AyanCallStatus<T>(block: AyanCallStatus<T>.() -> Unit = {}) {
    // callSite assigns this before sending. While it is null, events with no handler of their own
    // are dropped.
    var ayanCommonCallingStatus: AyanCommonCallStatus? = null
    private var successCallback: ((WrappedPackage<*, T>) -> Unit)? = null
    private var failureCallback: ((Failure) -> Unit)? = null
    private var changeStatusCallback: ((CallingState) -> Unit)? = null

    // The block runs here, so handlers set in it are in place before the call is sent. Calling a
    // setter again replaces that handler.
    init {
        block()
    }

    fun success(callback: (WrappedPackage<*, T>) -> Unit) {
        successCallback = callback
    }

    fun failure(callback: (Failure) -> Unit) {
        failureCallback = callback
    }

    fun changeStatus(callback: (CallingState) -> Unit) {
        changeStatusCallback = callback
    }

    fun dispatchSuccess(wrappedPackage: WrappedPackage<*, T>) {
        // A set handler's invoke returns Unit, not null, so the common status hears the event only
        // when no handler was set.
        successCallback?.invoke(wrappedPackage) ?: ayanCommonCallingStatus?.dispatchSuccess(wrappedPackage)
    }

    fun dispatchFail(failure: Failure) {
        failureCallback?.invoke(failure) ?: ayanCommonCallingStatus?.dispatchFail(failure)
    }

    fun dispatchChangeStatus(callingState: CallingState) {
        changeStatusCallback?.invoke(callingState) ?: ayanCommonCallingStatus?.dispatchChangeStatus(callingState)
    }
}
