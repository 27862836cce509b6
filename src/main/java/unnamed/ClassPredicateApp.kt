package unnamed

import android.content.res.Resources

/**
 * The app's kinds of ClassPredicate: the dark-mode detectors of the OCR screen's system bar styles,
 * given the Resources (kind 8: the bar is dark, kind 9: it is light). (The library kinds merged into
 * the same class stand in ClassPredicate.java.)
 */
class ClassPredicate(@JvmField val kind: Int) : (Resources) -> Boolean {

    override fun invoke(resources: Resources): Boolean = when (kind) {
        8 -> true
        else -> false
    }

    companion object {
        @JvmField
        val ANNOTATED_CLASS = ClassPredicate(8)

        @JvmField
        val FUNCTION_PARAMETERS = ClassPredicate(9)
    }
}
