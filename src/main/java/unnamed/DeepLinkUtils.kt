package unnamed

import android.net.Uri

/** Reads the app's view links: a service link names its product in the "service" parameter. */
object DeepLinkUtils {
    @JvmStatic
    fun parse(link: String?): Uri? =
        if (link.isNullOrEmpty()) null else Uri.parse(link).takeIf { it.scheme != null }

    /** The product a service link opens, e.g. "https://ghabzino.com/?service=CAR_TOLL" gives "CAR_TOLL". */
    @JvmStatic
    fun extractProductName(link: String?): String? =
        parse(link)?.takeIf { it.isHierarchical }?.getQueryParameter("service")?.takeIf { it.isNotEmpty() }
}
