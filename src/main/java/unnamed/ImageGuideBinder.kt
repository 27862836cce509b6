/*
 * A shared function object turning a LayoutInflater into an ImageGuideBinding through its inflate.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the image-guide sheet.
 */
object ImageGuideBinder : (LayoutInflater) -> ImageGuideBinding {
    override fun invoke(inflater: LayoutInflater): ImageGuideBinding = ImageGuideBinding.inflate(inflater)
}
