/*
 * Bottom sheet dialog base that wraps a subclass view binding inside a shared frame with a close
 * icon and a title. At creation it inflates that frame and puts the subclass content in its
 * container. It then sizes the window and applies the expand, drag and cancel options that
 * subclasses override. The no-argument onCreate hook runs each time the sheet is shown, and
 * onDetached runs when it leaves the window.
 */
package ir.elrira.ghabzino.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import unnamed.BottomSheetBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBinding
import unnamed.visible

abstract class BaseBottomSheet<T : ViewBinding>(context: Context) :
    BottomSheetDialog(context) {
    /**
     * The subclass content is inflated through binder only on first access, on the thread that
     * reads it.
     */
    val binding: T by binder.let { inflate ->
        lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }
    }
    /**
     * Set only in onCreate once all three base views are found, and null until then.
     */
    var parentBinding: BottomSheetBaseBinding? = null
        private set
    open var onDetached: (() -> Unit)? = null
    open val hasCloseOption: Boolean = true
    abstract val title: String?
    open val onBackPressed: (() -> Unit)? = null
    open val isCancelable: Boolean = true
    open val isDraggable: Boolean = true

    init {
        // Fires on every show, after onCreate(Bundle) has already set the content, so subclass
        // setup can use binding and parentBinding.
        setOnShowListener {
            onCreate()
        }
    }

    abstract val binder: (LayoutInflater) -> T

    open fun isFullScreen(): Boolean = true

    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    /**
     * The dialog's default back handling runs first, then the optional callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPressed?.invoke()
    }

    open fun onCloseIvClicked() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.GeneralEvents.reportScreenViewEvent(javaClass.simpleName)
        window?.decorView?.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        // Inflate the base layout and bind its views, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.bottom_sheet_base, null, false)
        // viewId always holds the id currently being looked up, so the exception below names the
        // first view that was not found.
        var viewId = R.id.closeIv
        val closeIv = view.findViewById<AppCompatImageView>(viewId)
        if (closeIv != null) {
            viewId = R.id.containerFl
            val containerFl = view.findViewById<FrameLayout>(viewId)
            if (containerFl != null) {
                viewId = R.id.titleTv
                val titleTv = view.findViewById<AppCompatTextView>(viewId)
                if (titleTv != null) {
                    parentBinding = BottomSheetBaseBinding(view as RelativeLayout, closeIv, containerFl, titleTv)
                    closeIv.visible = hasCloseOption
                    parentBinding?.apply {
                        closeIv.setOnClickListener {
                            onCloseIvClicked()
                        }
                        // A null title hides the title view instead of showing empty text.
                        titleTv.visible = title != null
                        titleTv.text = title
                        containerFl.addView(binding.root)
                        setContentView(root)
                    }
                    // The window is stretched to fill the screen in both directions before the
                    // sheet state is set.
                    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    if (isFullScreen()) {
                        // The Material sheet container is looked up by its library id, and if it
                        // is absent the expand and drag settings are skipped.
                        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                            BottomSheetBehavior.from(it).isDraggable = isDraggable
                        }
                    }
                    // isCancelable controls both back-button cancel and cancel on an outside
                    // touch.
                    setCancelable(isCancelable)
                    setCanceledOnTouchOutside(isCancelable)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    /**
     * Runs the optional callback after the dialog leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetached?.invoke()
    }

    open fun onCreate() {}
}
