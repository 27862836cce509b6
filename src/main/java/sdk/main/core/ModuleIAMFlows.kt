/*
 * Tracks the lifecycle of activities, fragments and developer-named screens as a map from Screen
 * to ScreenState, and measures how long each screen and the app stay resumed. Android activity
 * callbacks and per-activity fragment callbacks feed the onScreen extensions, which move each
 * entry between CREATED, STARTED and RESUMED or drop it. Every one of those callbacks returns at
 * once while isIamEnabled() is false. A ticker coroutine on the Main dispatcher reads these states
 * to add elapsed time. startProcessing rebuilds one collecting job per parsed message in a fresh
 * scope, and dispatched events are pushed into a channel that is shared as eventFlow.
 */
package sdk.main.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import model.Event
import model.Message
import tracking.FragmentTracker
import util.DelegatingMap
import util.uptimeMillis

class ModuleIAMFlows(
  private val iamModule: ModuleIAM
) : Application.ActivityLifecycleCallbacks, EventDispatcher.ActivityLifecycleHandler {

  private val fragmentTracker = FragmentTracker()

  /**
   * Scope of the message collecting jobs, recreated on each [startProcessing].
   */
  private lateinit var collectScope: CoroutineScope
  /**
   * Rebuilt by startProcessing with one flow per parsed message.
   */
  private var pendingResults: MutableList<Flow<Message>> = mutableListOf()
  private val screenStates = DelegatingMap<Screen, ScreenState>(hashMapOf())
  /**
   * Holds one job per entry in pendingResults, in the same order, and is cancelled at the start of
   * the next startProcessing.
   */
  private var collectJobs: List<Job?> = mutableListOf()
  private var pendingScreens : List<Screen?> = mutableListOf()

  /**
   * Only key, description and category reach the event. A null description becomes an empty map,
   * and the scheduling, confirmation and uniqueness flags are not used here.
   */
  override fun dispatchEvent(
    key: String,
    description: Map<String, Any?>?,
    category: EventCategory?,
    instant: EventScheduler.Instant,
    needsConfirmation: Boolean,
    uniqueEvent: Boolean
  ) {
    try {
      eventChannel.trySend(Event(key, description ?: hashMapOf(), category))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * eventFlow reads this channel while the object is being constructed, so it must stay declared
   * above eventFlow.
   */
  private val eventChannel = Channel<Event>()
  /**
   * Eager sharing starts collecting the channel in appScope() during construction, so sent events
   * are drained even with no subscriber. With a replay of 0, late subscribers miss earlier events.
   */
  private val eventFlow: SharedFlow<Event> = eventChannel.receiveAsFlow().shareIn(appScope(),
    SharingStarted.Eagerly,0)

  /**
   * Uptime of the app while it is resumed.
   */
  private val uptime = MutableStateFlow(0L)

  /**
   * Time of the latest tick, used to calculate the elapsed time.
   */
  private var lastTick: Long = uptimeMillis()

  /**
   * Collects [ticker] on the Main dispatcher and adds the elapsed time to the resumed screens
   * and, while the app is resumed, to [uptime].
   */
  @Keep
  private val clockObserver: Job = appScope().launch(Dispatchers.Main) {
    ticker().collect { uptime ->
      // add the elapsed time to all resumed screens
      screenStates.forEach { (_, state) ->
        if (state.state.isAtLeast(RESUMED)) {
          // Example: a resumed screen with lastTick 1000 that receives tick 1500 gains 500 ms,
          // while a paused screen gains nothing.
          state.uptime += (uptime - state.lastTick)
        }
        // lastTick also advances for screens below RESUMED, so time spent paused is not counted
        // once they resume.
        state.lastTick = uptime
      }
      // Update the flowing uptime only while the app is visible.
      if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(RESUMED)) {
        this@ModuleIAMFlows.uptime.value += (uptime - lastTick)
      }
      // The class-level lastTick likewise advances on every tick, so time spent in the background
      // is dropped rather than added later.
      lastTick = uptime
    }
  }

  /**
   * Keeps one callback object per activity, so the same instance can be unregistered later.
   */
  private val fragmentCallbacks = hashMapOf<FragmentActivity, FragmentCallbacks>()

  /**
   * Called from both onActivityCreated and onActivityStarted. The containsKey check keeps it to
   * one registration per activity, and recursive registration also reports nested child fragments.
   */
  private fun registerFragmentCallbacks(component: FragmentActivity) {
    if (!fragmentCallbacks.containsKey(component)) {
      FragmentCallbacks().let {
        fragmentCallbacks[component] = it
        component.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
      }
    }
  }

  private fun unregisterFragmentCallbacks(component: FragmentActivity) {
    // Removing the entry drops the map's reference to the destroyed activity. For an activity that
    // was never registered, this does nothing.
    fragmentCallbacks.remove(component)?.let {
      component.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
    }
  }

  private fun Message.createMessageFlow(): Flow<Message> = throw NullPointerException()

  private fun updateScreenData(currentScreen: Screen, attributes: Map<String, Any?>?) {
    // Screens without a state entry are skipped, though the call is still logged.
    screenStates[currentScreen]?.run {
      updateData(attributes)
    }
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] updateScreenData ${currentScreen.displayName()}")
  }

  /**
   * Navigates to a screen named by the developer.
   *
   * It first calls [onScreenPaused], [onScreenStopped] and [onScreenDestroyed] on all
   * named screens. Then it creates, starts and resumes the given screen where needed
   * and updates its data.
   */
  fun navigateToCustomScreen(customScreen: String, attributes: Map<String, Any?>?) {
    val screen = customScreen.screenOf()
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] custom navigation to $screen")
    // Iterates over a copied array because onScreenDestroyed removes entries from screenStates
    // during the loop.
    screenStates.keys.toTypedArray().forEach {
      if (it != null) {
        if (it.type() == ScreenType.NamedScreen) {
          it.onScreenPaused()
          it.onScreenStopped()
          it.onScreenDestroyed()
        }
      }
    }
    // Trace for a screen with no entry: it is created as CREATED. CREATED fails
    // isAtLeast(STARTED), so the screen is started. STARTED then fails isAtLeast(RESUMED), so it
    // is resumed. A screen that is already resumed is left unchanged, and comparing with false
    // also skips a step when no entry exists.
    if (screenStates[screen] == null) {
      screen.onScreenCreated()
    }
    if (screenStates[screen]?.state?.isAtLeast(STARTED) == false) {
      screen.onScreenStarted()
    }
    if (screenStates[screen]?.state?.isAtLeast(RESUMED) == false) {
      screen.onScreenResumed()
    }
    updateScreenData(screen, attributes)
  }

  fun Screen.onScreenCreated() {
    // Replaces any existing entry, so creating a known screen again gives it a fresh ScreenState.
    screenStates[this] = ScreenState(state = CREATED)
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onCreated ${displayName()}")
  }

  fun Screen.onScreenDestroyed() {
    screenStates.remove(this)
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onDestroyed ${displayName()}")
  }

  /**
   * These state setters act only on screens that have an entry. Calls for unknown screens change
   * nothing but are still logged.
   */
  fun Screen.onScreenPaused() {
    screenStates[this]?.state = STARTED
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onPaused ${displayName()}")
  }

  fun Screen.onScreenResumed() {
    screenStates[this]?.run {
      // Resetting lastTick means the ticker counts only the time from this resume onward.
      lastTick = uptimeMillis()
      state = RESUMED
      // check for matching messages
      iamModule.parsedMessages.forEach { _ -> fragmentTracker.track(null) }
    }
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onResumed ${displayName()}")
  }

  fun Screen.onScreenStarted() {
    screenStates[this]?.state = STARTED
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onStarted ${displayName()}")
  }

  fun Screen.onScreenStopped() {
    screenStates[this]?.state = CREATED
    Sdk.getInstance()?.logger?.debug("[ModuleIAMFlows] onStopped ${displayName()}")
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenCreated()
    if (activity is FragmentActivity) {
      registerFragmentCallbacks(activity)
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenDestroyed()
    if (activity is FragmentActivity) {
      unregisterFragmentCallbacks(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenPaused()
  }

  override fun onActivityResumed(activity: Activity) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenResumed()
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    if (!isIamEnabled()) return
  }

  override fun onActivityStarted(activity: Activity) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenStarted()
    if (activity is FragmentActivity) {
      registerFragmentCallbacks(activity)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    if (!isIamEnabled()) return
    activity.screenOf().onScreenStopped()
  }

  fun startProcessing() = iamModule.run {
    Sdk.getInstance()?.logger?.info("[ModuleIAMFlows] start processing messages ${iamModule.parsedMessages}")

    // Tracking is turned off when there are no parsed messages and on otherwise. The jobs below
    // are rebuilt in both cases.
    if (iamModule.parsedMessages.isEmpty()) {
      disableTracking()
    } else {
      enableTracking()
    }
    // Old jobs and the old scope are cancelled before collectScope is reassigned; after
    // reassignment the old scope could no longer be reached. The isInitialized check covers the
    // first call.
    collectJobs.forEach { it?.cancel() }
    if (this@ModuleIAMFlows::collectScope.isInitialized) {
      collectScope.cancel()
    }
    // SupervisorJob stops one failing collection from cancelling the others.
    collectScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    pendingResults = parsedMessages.map { it.value.createMessageFlow() }.toMutableList()
    collectJobs = pendingResults.map {
      collectScope.launch(Dispatchers.Main) {
        it.collect { }
      }
    }
  }


  private inner class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenPaused()

    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenResumed()
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenStarted()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenStopped()
    }

    /**
     * Fragment screens are created and destroyed with the fragment's view, not with the fragment
     * itself. A fragment that survives while its view is torn down therefore loses its state
     * entry.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenCreated()
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
      if (!isIamEnabled()) return
      f.screenOf().onScreenDestroyed()
    }
  }
}
