package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url into the view. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** Loads the icon at url into the view, which colours it with its own tint. */
fun ImageView.tintImageView(url: String?) = loadImage(url)
