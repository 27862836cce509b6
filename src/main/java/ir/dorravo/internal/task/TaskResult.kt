/*
 * Wraps three callbacks so a running task reports its outcome by calling success, retry or
 * failure.
 */
package ir.dorravo.internal.task

import unnamed.Thunk

internal class TaskResult(private val onSuccess: Thunk,
                          private val onRetry: Thunk,
                          private val onFailure: Thunk) {
    fun failure() = onFailure()

    fun retry() = onRetry()

    fun success() = onSuccess()
}
