/*
 * Tracks SDK startup phases as gates that callers can wait on. Pre-init, post-init and user-id
 * capture each use a single-step LifecycleState, while automation user-id capture and referrer
 * retrieval use MultiStepLifecycleState with one step per enum constant. Each phase has a
 * completion method that marks its state, and a wait method that hands a Thunk to that same state.
 * Completion and waiting are linked only through the shared private state fields.
 */
package ir.dorravo.internal

import ir.dorravo.AutomationUserIdState
import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.utils.common.LifecycleState
import ir.dorravo.utils.common.MultiStepLifecycleState
import unnamed.Thunk

internal class CoreLifecycle {

    private val preInitState = LifecycleState()

    private val postInitState = LifecycleState()

    private val userIdState = LifecycleState()

    /**
     * The steps are the names of every AutomationUserIdState constant, so completing a constant
     * marks the step with that exact name.
     */
    private val automationUserIdState = MultiStepLifecycleState(AutomationUserIdState.values().map { it.name })

    /**
     * Same pattern as above, with one referrer step per DeviceStoreSourceType constant name.
     */
    private val referrerState = MultiStepLifecycleState(DeviceStoreSourceType.values().map { it.name })

    val isPostInitComplete get() = postInitState.isCompleted()

    internal fun automationUserIdCaptured(state: AutomationUserIdState) = automationUserIdState.complete(state.name)
    internal fun postInitComplete() = postInitState.complete()
    internal fun preInitComplete() = preInitState.complete()
    internal fun referrerDataRetrieved(sourceType: DeviceStoreSourceType) = referrerState.complete(sourceType.name)
    internal fun userIdCaptured() = userIdState.complete()

    /**
     * A null state forwards a null step name to the multi-step wait instead of a constant's name.
     */
    fun waitForAutomationUserIdCapture(state: AutomationUserIdState? = null, todo: Thunk) = automationUserIdState.wait(state?.name, todo)
    fun waitForPostInit(todo: Thunk) = postInitState.wait(todo)
    fun waitForPreInit(todo: Thunk) = preInitState.wait(todo)
    fun waitForReferrerData(sourceType: DeviceStoreSourceType? = null, todo: Thunk) = referrerState.wait(sourceType?.name, todo)
    fun waitForUserIdCapture(todo: Thunk) = userIdState.wait(todo)
}
