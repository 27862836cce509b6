package ir.elrira.ghabzino.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.databinding.FragmentBaseMotionLayoutBinding

/**
 * A screen in three parts inside a motion layout: a top content that collapses as the main content
 * scrolls, the main content, and an optional bottom content that stays in place.
 */
abstract class BaseMotionLayoutFragment<MainContent : ViewBinding, TopContent : ViewBinding> :
    BaseFragment<FragmentBaseMotionLayoutBinding>() {

    abstract val topContentBinder: (LayoutInflater) -> TopContent
    abstract val mainContentBinder: (LayoutInflater) -> MainContent
    open val bottomContentBinder: ((LayoutInflater) -> ViewBinding)? = null
    /** Pull-to-refresh stays off unless a screen turns it on. */
    open val isSwipeRefreshEnabled: Boolean = false
    /** The top content collapses with the scroll unless a screen keeps it still. */
    open fun isContentMotionEnabled(): Boolean = true

    lateinit var topContentViewBinding: TopContent
        private set
    lateinit var mainContentViewBinding: MainContent
        private set
    var bottomContentViewBinding: ViewBinding? = null
        private set

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseMotionLayoutBinding
        get() = FragmentBaseMotionLayoutBinding::inflate

    /**
     * The three parts are inflated with the screen's view, so they are there when onCreate runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        topContentViewBinding = topContentBinder.invoke(inflater)
        binding.topContentContainer.addView(topContentViewBinding.root)
        mainContentViewBinding = mainContentBinder.invoke(inflater)
        binding.mainContentContainer.addView(mainContentViewBinding.root)
        bottomContentViewBinding = bottomContentBinder?.invoke(inflater)?.also {
            binding.bottomContentContainer.addView(it.root)
        }
        binding.swipeRefreshLayout.isEnabled = isSwipeRefreshEnabled
        binding.motionLayout.isInteractionEnabled = isContentMotionEnabled()
        return view
    }

    // The getter forms some callers write for these properties.
    @JvmName("topContentViewBindingOf") fun getTopContentViewBinding(): TopContent = topContentViewBinding
    @JvmName("mainContentViewBindingOf") fun getMainContentViewBinding(): MainContent = mainContentViewBinding
    @JvmName("bottomContentViewBindingOf") fun getBottomContentViewBinding(): ViewBinding? = bottomContentViewBinding

    fun mainContentAccessViews(block: MainContent.(MainContent) -> Unit) {
        mainContentViewBinding.block(mainContentViewBinding)
    }
}
