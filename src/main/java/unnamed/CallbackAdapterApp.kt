package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The app's kind of CallbackAdapter: kind 28, the OCR screen's window-insets listener over its
 * LayoutBinding. (The library kinds merged into the same class stand in CallbackAdapter.kt.)
 */
class CallbackAdapter(val kind: Int, val target: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val categoryItemV4Binding: LayoutBinding =
            target as LayoutBinding
        // The view is padded by all four insets, and the toolbar and bottom spacers take the top
        // and bottom inset as their heights. The insets are returned unconsumed.
        val insets: Insets = windowInsets.getInsets(519)
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        val vgToolbarCategory: View = categoryItemV4Binding.statusBackground
        val params: ViewGroup.LayoutParams? = vgToolbarCategory.getLayoutParams()
        // A view with no layout params ends in a NullPointerException instead of a sized spacer.
        if (params != null) {
            params.height = insets.top
            vgToolbarCategory.setLayoutParams(params)
            val vgBottomContainer: View = categoryItemV4Binding.navigationBackground
            val bottomParams: ViewGroup.LayoutParams? = vgBottomContainer.getLayoutParams()
            if (bottomParams != null) {
                bottomParams.height = insets.bottom
                vgBottomContainer.setLayoutParams(bottomParams)
                return windowInsets
            } else {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }
}
