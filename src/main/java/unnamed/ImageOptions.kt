package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

/** Glide's request options under the names SideSheetEdge's image loading uses. */
typealias ImageOptions = RequestOptions

typealias BaseImageOptions = BaseRequestOptions<*>

/** The request a remote image is loaded through. */
typealias ImageRequest = RequestBuilder<Drawable>

object TimeoutOption {
    /** The read timeout of an image's http request, in milliseconds. */
    @JvmField
    val KEY: Option<Int> = HttpGlideUrlLoader.TIMEOUT
}

fun BaseImageOptions.withDiskCache(strategy: DiskCacheStrategy): BaseImageOptions = diskCacheStrategy(strategy)

fun <T : Any> BaseImageOptions.withOption(option: Option<T>, value: T): BaseImageOptions = set(option, value)

fun ImageRequest.applyOptions(options: BaseImageOptions): ImageRequest = apply(options)

fun ImageRequest.loadInto(view: ImageView) = into(view)

/** The options made unchangeable, as the defaults of every remote image. */
fun BaseImageOptions.build(): BaseImageOptions = lock()
