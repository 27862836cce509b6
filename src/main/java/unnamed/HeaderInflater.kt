/*
 * Wraps the toolbar binding's inflate as a three-argument function object, for callers that expect
 * an inflater function.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates the fragments' toolbar.
 */
object HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ToolbarBinding {
    /**
     * Forwards every argument unchanged, and parent may be null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolbarBinding =
        ToolbarBinding.inflate(inflater, parent, attachToParent)
}
