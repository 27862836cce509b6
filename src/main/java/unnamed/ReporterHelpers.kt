package unnamed

import android.content.Context

/** What the event reporters share (AnalyticsEventReporter). */
interface ReporterContract

object TextMatcher {
    @JvmStatic
    fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}

/** Joins the parts' texts, e.g. ("start_", "TPII") gives "start_TPII"; null parts give "null". */
object StringHelper {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}

object TextJoiner {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}

/** An event name the reporter is given; it is used as given. */
object ResourceTexts {
    @JvmStatic
    fun resolve(context: Context, text: String): String = text
}

/** The product that last went to a bank's gateway, the conversion the go-bank reports count. */
object ConversionTracker {
    @JvmStatic
    var lastProduct: String? = null
        private set

    @JvmStatic
    fun trackProduct(product: String) {
        lastProduct = product
    }
}

/** A future whose result and waiter/listener stacks the compare-and-swap helpers update. */
open class FutureState

/** A thread waiting on a FutureState. */
open class FutureWaiter

/** A callback registered on a FutureState. */
open class FutureListener

object WhenErrors {
    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
