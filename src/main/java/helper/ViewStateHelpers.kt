package helper

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import unnamed.tintImage

/** Tints an icon with a colour resource. */
object ViewTintHelper {
    fun tint(imageView: ImageView, @ColorRes color: Int) = tintImage(imageView, color)
}

/** A control that takes input only when enabled. */
object ViewStateHelper {
    fun applyEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
}

/** A whole row: full opacity when enabled, dimmed when not. */
object LayoutStateHelper {
    fun applyEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }
}
