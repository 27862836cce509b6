package helper

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.LayoutRes

/** Fills the spinner with items, each shown in itemLayout (a layout whose root is the text view). */
fun Spinner.setItems(items: List<String>, @LayoutRes itemLayout: Int = android.R.layout.simple_spinner_dropdown_item) {
    adapter = ArrayAdapter(context, itemLayout, items)
}

/** Calls onSelected with the position of each item selected, by the user or by the code. */
fun Spinner.onItemSelected(onSelected: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/**
 * Hands each chosen position to onSelected. The spinner reports its first choice as it is laid
 * out; with withInitial false that first report is not handed on.
 */
fun Spinner.setOnItemSelected(withInitial: Boolean, onSelected: (Int) -> Unit) {
    var skip = !withInitial
    onItemSelected { position -> if (skip) skip = false else onSelected(position) }
}
