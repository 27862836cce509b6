package helper

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

/** Shows the texts as the spinner's choices. */
fun Spinner.setItems(items: List<String>) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
}

/**
 * Hands each chosen position to onSelected. The spinner reports its first choice as it is laid
 * out; with withInitial false that first report is not handed on.
 */
fun Spinner.setOnItemSelected(withInitial: Boolean, onSelected: (Int) -> Unit) {
    var skip = !withInitial
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (skip) skip = false else onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
