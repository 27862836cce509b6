package unnamed

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * The changes made next to this content are animated; the list given (whose rows change in place)
 * is left out of the animation.
 */
fun View.setUpContent(list: View? = null) {
    (this as? ViewGroup)?.let { group ->
        TransitionManager.beginDelayedTransition(group, AutoTransition().apply { list?.let { excludeTarget(it, true) } })
    }
}
