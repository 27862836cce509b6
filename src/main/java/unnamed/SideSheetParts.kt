package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.helper.setVisible
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The RecyclerView state the scroll bar helpers read the item count from. */
typealias ScrollState = RecyclerView.State

/** The start and end margins of SideSheetEdge.bindDetailItem's list, as a pair. */
typealias FloatHolder<A, B> = Pair<A, B>

typealias JsonSyntaxError = com.google.gson.JsonSyntaxException

typealias JsonNode = com.google.gson.JsonElement

typealias JsonNullValue = com.google.gson.JsonNull

typealias MalformedJsonError = com.google.gson.stream.MalformedJsonException

/** A failure wrapped with a message of where it happened. */
class WrappedException(message: String, cause: Throwable) : RuntimeException(message, cause)

/**
 * Stand-in for slf4j's MDC adapter (slf4j is not in the build): the diagnostic context map of the
 * current thread.
 */
class MdcAdapter {
    private val map = ThreadLocal<MutableMap<String, String>?>()

    fun copyOfContextMap(): Map<String, String>? = map.get()?.let { HashMap(it) }

    fun clear() = map.remove()

    fun setContextMap(contextMap: Map<String, String>) = map.set(HashMap(contextMap))
}

object MdcAccess {
    private val adapter = MdcAdapter()

    @JvmStatic
    fun adapter(): MdcAdapter = adapter
}

object AppExtensions {
    @JvmStatic
    fun visibility(view: View, visible: Boolean) = view.setVisible(visible)

    /** A failure goes to the context's exception handler, else to the thread's own. */
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }
    }
}

object ContextKeys {
    @JvmField
    val JOB = Job
}

object JobAccessor {
    @JvmStatic
    fun newJob(): Job = Job()

    @JvmStatic
    fun combine(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
}

object JobFactory {
    @JvmStatic
    fun supervisorJob(): Job = SupervisorJob()
}

object Dispatchers2 {
    @JvmStatic
    val main get() = Dispatchers.Main
}

object CoroutineDispatchers {
    @JvmField
    val DEFAULT = Dispatchers.Default
}
