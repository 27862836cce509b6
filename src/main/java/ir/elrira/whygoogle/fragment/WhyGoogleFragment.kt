package ir.elrira.whygoogle.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ir.elrira.whygoogle.activity.WhyGoogleActivity

/**
 * A screen of a WhyGoogleActivity's stack. Its view is the main binding: a header on top, a footer
 * at the bottom (both optional) and the screen's own binding between them.
 */
abstract class WhyGoogleFragment<T : ViewBinding> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
    open val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null
    open val footerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null

    /** A colour or drawable resource drawn behind the screen; 0 for none. */
    open val defaultBackground: Int = 0

    /** True for screens that must not be left by a swipe. */
    open val lockedSwipe: Boolean = false

    /** While true, the host does not pop this screen. */
    open var preventFromPop: Boolean = false

    lateinit var binding: T
        private set
    var headerBinding: ViewBinding? = null
        private set
    var footerBinding: ViewBinding? = null
        private set
    var mainBinding: ViewBinding? = null
        private set

    val whyGoogleActivity: WhyGoogleActivity<*>?
        get() = activity as? WhyGoogleActivity<*>

    /** The number of screens on the host's stack; null while detached. */
    val fragmentCount: Int?
        get() = whyGoogleActivity?.getFragmentCount()

    fun accessViews(block: T.(T) -> Unit) {
        binding.block(binding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = RelativeLayout(inflater.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (defaultBackground != 0) root.setBackgroundResource(defaultBackground)
        val header = headerInflater?.invoke(inflater, root, false)
        val footer = footerInflater?.invoke(inflater, root, false)
        binding = bindingInflater.invoke(inflater, root, false)
        val content = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        header?.root?.let {
            if (it.id == View.NO_ID) it.id = View.generateViewId()
            root.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            })
            content.addRule(RelativeLayout.BELOW, it.id)
        }
        footer?.root?.let {
            if (it.id == View.NO_ID) it.id = View.generateViewId()
            root.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            })
            content.addRule(RelativeLayout.ABOVE, it.id)
        }
        root.addView(binding.root, content)
        headerBinding = header
        footerBinding = footer
        mainBinding = ViewBinding { root }
        return root
    }

    /**
     * preShowProcess and onCreate run once the view is made; the host then reports the screen
     * visible when it is on top.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preShowProcess(view)
        onCreate()
        whyGoogleActivity?.let {
            it.slideIn(this, view)
            it.onFragmentShown(this)
        }
    }

    /** Runs once the screen's views are made, before onCreate. */
    open fun preShowProcess(rootView: View) {}

    /** Runs once the screen's views are made. */
    open fun onCreate() {}

    /** Runs each time the screen comes on top of the stack. */
    open fun onFragmentVisible() {}

    /** Runs when the screen above this one was popped. */
    open fun onBackToFragment() {}

    /** Returns true when the screen handled back itself. */
    open fun onBackPressed(): Boolean = false

    /** Custom animations for starting and popping this screen; null for the host's slide. */
    open fun getFragmentTransactionAnimation(context: Context): FragmentTransactionAnimation? = null

    fun start(fragment: WhyGoogleFragment<*>, onEnd: (() -> Unit)? = null) {
        whyGoogleActivity?.start(fragment, onEnd)
    }

    fun startWithPop(fragment: WhyGoogleFragment<*>, onEnd: (() -> Unit)? = null) {
        whyGoogleActivity?.startWithPop(fragment, onEnd)
    }

    fun startWithPopTo(fragment: WhyGoogleFragment<*>, popTo: Class<*>?, onEnd: (() -> Unit)? = null) {
        whyGoogleActivity?.startWithPopTo(fragment, popTo, onEnd)
    }

    fun pop(onEnd: (() -> Unit)? = null) {
        whyGoogleActivity?.pop(onEnd)
    }
}
