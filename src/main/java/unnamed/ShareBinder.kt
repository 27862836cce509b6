/*
 * A shared function object mapping a LayoutInflater to ShareBinding.inflate's result.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the share sheet.
 */
object ShareBinder : (LayoutInflater) -> ShareBinding {
    override fun invoke(inflater: LayoutInflater): ShareBinding = ShareBinding.inflate(inflater)
}
