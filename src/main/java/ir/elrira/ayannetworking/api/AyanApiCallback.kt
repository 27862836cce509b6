package ir.elrira.ayannetworking.api

import ir.elrira.ayannetworking.ayanModel.Failure

/**
 * The caller's side of a call: the handlers that get the typed Parameters, and whether the common
 * status should hear each event as well.
 */
class AyanApiCallback<T> {
    var useCommonSuccessCallback = true
    var useCommonFailureCallback = true
    var useCommonChangeStatusCallback = true
    var successCallback: (T?) -> Unit = {}
    var failureCallback: (Failure) -> Unit = {}
    var changeStatusCallback: (CallingState) -> Unit = {}

    fun success(callback: (T?) -> Unit) {
        successCallback = callback
    }

    fun failure(callback: (Failure) -> Unit) {
        failureCallback = callback
    }

    fun changeStatus(callback: (CallingState) -> Unit) {
        changeStatusCallback = callback
    }
}
