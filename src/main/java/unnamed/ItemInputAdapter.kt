package unnamed

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows inflaterBlock builds and bindBlock fills (item, row, position). allItems holds
 * every item; visibleItems the rows shown, which a search narrows (notifyChanged redraws).
 */
class ItemInputAdapter<T, B : ViewBinding>(
    private val inflaterBlock: (ViewGroup) -> B,
    var visibleItems: List<T>,
    private val bindBlock: (T, B, Int) -> Unit
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    val allItems: List<T> = visibleItems

    fun notifyChanged() = notifyDataSetChanged()

    override fun getItemCount() = visibleItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(inflaterBlock(parent), null)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) =
        bindBlock(visibleItems[position], holder.binding as B, position)
}

/** A call's options built in the settings' form (see CallbackOptions: onStart gets the answer). */
fun <T> buildNetworkCallSettings(block: CallbackOptions<T>.() -> Unit): CallbackOptions<T> = CallbackOptions<T>().apply(block)

/** Whether the waiter shows while the call runs. */
var CallbackOptions<*>.isLoadingShown: Boolean
    get() = animated
    set(value) {
        animated = value
    }

/** The button itself, as the card sheets' action row names it. */
val ButtonBinding.actionButton: AppCompatButton get() = button
