/*
 * Describes how a background task is scheduled: the task class, required network type, and an
 * optional backoff policy and delay, attempt limit and id.
 */
package ir.dorravo.internal.task

import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import ir.dorravo.utils.common.Time
import unnamed.KClassRef

internal abstract class TaskOptions {
    abstract fun task(): KClassRef

    open fun backoffPolicy(): BackoffPolicy? = null

    open fun backoffDelay(): Time? = null

    abstract fun networkType(): NetworkType

    open fun maxAttemptsCount(): Int = -1

    open fun taskId(): String? = null
}
