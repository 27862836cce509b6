package ir.elrira.whygoogle.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import ir.elrira.whygoogle.fragment.WhyGoogleFragment

/**
 * An activity that shows its screens as a stack of WhyGoogleFragments in fragmentHost: start puts
 * a fragment on top, pop takes the top one off and shows the one beneath again.
 */
abstract class WhyGoogleActivity<T : ViewBinding> : AppCompatActivity() {

    abstract val binder: (LayoutInflater) -> T

    val binding: T by lazy(LazyThreadSafetyMode.NONE) { binder.invoke(layoutInflater) }

    /** The view the fragments are shown in; the activity's root unless a subclass names another. */
    open val fragmentHost: ViewGroup
        get() = binding.root as ViewGroup

    /** When true, screens slide in from the side a right-to-left layout starts from. */
    open val directionCareRtl: Boolean
        get() = false

    /** Duration of a screen's slide, in milliseconds; 0 shows and removes screens at once. */
    open fun getTRANSFORM_DURATION(): Long = 250L

    private val stack = ArrayList<WhyGoogleFragment<*>>()
    private val handler = Handler(Looper.getMainLooper())

    val fragmentStack: List<WhyGoogleFragment<*>>
        get() = stack

    val topFragment: WhyGoogleFragment<*>?
        @JvmName("topFragment") get() = stack.lastOrNull()

    fun getTopFragment(): WhyGoogleFragment<*>? = topFragment

    val fragmentCount: Int
        @JvmName("fragmentCount") get() = stack.size

    fun getFragmentCount(): Int = stack.size

    fun accessViews(block: T.(T) -> Unit) {
        binding.block(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Puts fragment on top of the stack. onEnd runs once its slide is over.
     */
    fun start(fragment: WhyGoogleFragment<*>, onEnd: (() -> Unit)? = null) {
        val host = fragmentHost
        if (host.id == View.NO_ID) host.id = View.generateViewId()
        val previous = topFragment
        stack.add(fragment)
        val transaction = supportFragmentManager.beginTransaction()
        val animation = fragment.getFragmentTransactionAnimation(this)
        if (animation != null && getTRANSFORM_DURATION() > 0) {
            transaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        }
        transaction.add(host.id, fragment)
        previous?.let { transaction.hide(it) }
        transaction.commitAllowingStateLoss()
        runAfterTransform(onEnd)
    }

    /**
     * Starts fragment in place of the top one, which leaves the stack.
     */
    fun startWithPop(fragment: WhyGoogleFragment<*>, onEnd: (() -> Unit)? = null) {
        removeFromTop(1)
        start(fragment, onEnd)
    }

    /**
     * Takes off every screen above the topmost one of class popTo (all of them when popTo is null
     * or not on the stack), then starts fragment.
     */
    fun startWithPopTo(fragment: WhyGoogleFragment<*>, popTo: Class<*>?, onEnd: (() -> Unit)? = null) {
        val keep = if (popTo == null) -1 else stack.indexOfLast { popTo.isInstance(it) }
        removeFromTop(stack.size - 1 - keep)
        start(fragment, onEnd)
    }

    /** Takes count screens off the top at once, without animation or callbacks. */
    private fun removeFromTop(count: Int) {
        if (count <= 0) return
        val transaction = supportFragmentManager.beginTransaction()
        repeat(minOf(count, stack.size)) {
            transaction.remove(stack.removeAt(stack.lastIndex))
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Takes the top fragment off and shows the one beneath, which is told it is back on top. The
     * last fragment, and one that sets preventFromPop, is not popped.
     */
    fun pop(onEnd: (() -> Unit)? = null) {
        if (stack.size <= 1 || stack.last().preventFromPop) return
        val removed = stack.removeAt(stack.lastIndex)
        val newTop = stack.last()
        val transaction = supportFragmentManager.beginTransaction()
        val animation = removed.getFragmentTransactionAnimation(this)
        val duration = getTRANSFORM_DURATION()
        if (animation != null && duration > 0) {
            transaction.setCustomAnimations(animation.popEnter, animation.popExit)
        }
        transaction.show(newTop)
        val removedView = removed.view
        if (animation == null && duration > 0 && removedView != null) {
            removedView.animate().translationX(slideDistance(removedView)).setDuration(duration)
                .withEndAction { removeFragment(removed) }.start()
        } else {
            transaction.remove(removed)
        }
        transaction.commitAllowingStateLoss()
        newTop.onBackToFragment()
        onFragmentShown(newTop)
        runAfterTransform(onEnd)
    }

    private fun removeFragment(fragment: WhyGoogleFragment<*>) {
        if (!isFinishing && !supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Called by a started fragment once its view is made, and by pop for the fragment beneath. A
     * page made inside the top screen (its pager's) is reported as the top's change too.
     */
    fun onFragmentShown(fragment: WhyGoogleFragment<*>) {
        if (fragment !== topFragment) {
            if (topFragment != null && fragment.parentFragment === topFragment) onTopFragmentChanged(fragment)
            return
        }
        fragment.onFragmentVisible()
        onTopFragmentChanged(fragment)
    }

    /**
     * Slides a newly made screen in, unless it asked for its own animation.
     */
    fun slideIn(fragment: WhyGoogleFragment<*>, view: View) {
        val duration = getTRANSFORM_DURATION()
        if (duration <= 0 || stack.size <= 1 || fragment.getFragmentTransactionAnimation(this) != null) return
        view.translationX = slideDistance(view)
        view.animate().translationX(0f).setDuration(duration).start()
    }

    private fun slideDistance(view: View): Float {
        val width = (if (view.width > 0) view.width else fragmentHost.width).toFloat()
        val rtl = directionCareRtl && fragmentHost.layoutDirection == View.LAYOUT_DIRECTION_RTL
        return if (rtl) -width else width
    }

    private fun runAfterTransform(onEnd: (() -> Unit)?) {
        onEnd ?: return
        handler.postDelayed({ onEnd.invoke() }, getTRANSFORM_DURATION())
    }

    open fun onTopFragmentChanged(whyGoogleFragment: WhyGoogleFragment<*>) {}

    /**
     * The top fragment may handle back itself; otherwise the stack is popped, and with one
     * fragment left the activity closes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (topFragment?.onBackPressed() == true) return
        if (stack.size > 1) pop() else super.onBackPressed()
    }
}
