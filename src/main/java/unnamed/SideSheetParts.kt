package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.helper.setVisible
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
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

    /** A recycled input row's icon button forgets the tap an earlier row gave it. */
    @JvmStatic
    fun prepare(button: IconButtonBinding) = button.button.setOnClickListener(null)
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

/** What SideSheetEdge does for its edge (left for 0, right otherwise). */
interface SheetEdgeHandler {
    fun setEdgeMargin(params: ViewGroup.MarginLayoutParams, leftMargin: Int)

    fun getMaxOffset(): Int

    fun getMinOffset(): Int

    fun getViewEdgeOffset(view: View): Int

    fun getDirection(): Int
}

/** A marker value, shown as its name in angle brackets. */
class NamedSymbol(@JvmField val symbol: String, private val kind: Int) {
    override fun toString(): String = "<$symbol>"
}

/** A coroutine context element that carries a diagnostic context map for the threads it runs on. */
class MdcElement(@JvmField val contextMap: Map<String, String>?) :
    AbstractCoroutineContextElement(MdcElement) {
    companion object Key : CoroutineContext.Key<MdcElement>
}

/** The saved maps of several MdcElements, in the order SideSheetEdge.updateThreadContext met them. */
class ThreadState(count: Int, @JvmField val context: CoroutineContext) {
    @JvmField
    val values = arrayOfNulls<Any>(count)

    @JvmField
    val elements = arrayOfNulls<MdcElement>(count)

    private var index = 0

    fun append(element: MdcElement, value: Any?) {
        values[index] = value
        elements[index++] = element
    }
}

/**
 * The folds over a coroutine context: 19 counts the MdcElements (a lone one is returned itself),
 * 20 finds the MdcElement, 21 updates each MdcElement into the ThreadState.
 */
class FoldOperation(private val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (element !is MdcElement) {
            return acc
        }
        return when (kind) {
            19 -> {
                val count = acc as? Int ?: 1
                if (count == 0) element else count + 1
            }
            20 -> acc ?: element
            else -> {
                val state = acc as ThreadState
                // as SideSheetEdge.updateThreadContext does for a lone element: the map it replaces is saved
                val adapter = MdcAccess.adapter()
                state.append(element, adapter.copyOfContextMap())
                if (element.contextMap == null) adapter.clear() else adapter.setContextMap(element.contextMap)
                state
            }
        }
    }
}

/** An argument of SideSheetEdge.invokeStatic with the parameter type it is passed as. */
class TypedArg(@JvmField val type: Class<*>, @JvmField val value: Any?)

/** A handler of an element that could not be delivered. */
typealias ElementHandler = (Any?) -> Unit
