package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Once the fields are read, the card's pictures taken into the app's cache are deleted. */
class ImageTask(private val frontUri: Uri, private val backUri: Uri, private val context: Context) {
    fun invoke(scope: CoroutineScope) {
        for (picture in listOf(frontUri, backUri)) {
            val path = picture.path
            if (picture.scheme == "file" && path != null && path.startsWith(context.cacheDir.path)) File(path).delete()
        }
    }
}
