package unnamed

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** The colour and message helpers of the Kahroba screens. */
object TypeFactory {
    /** The colour of a colour resource in the context's theme. */
    @JvmStatic
    fun getColorFromAttr(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** A short message on screen. */
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }
}

/** The list set-up of the Kahroba rule and card lists. */
object RecyclerViewExtensions {
    /** A vertical list. */
    @JvmStatic
    fun setUp(recyclerView: RecyclerView) = recyclerView.setVerticalLayoutManager()
}
