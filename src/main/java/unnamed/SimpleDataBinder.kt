/*
 * Calling this object with a layout inflater returns a new binding, inflated with no parent view.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the simple-data sheet.
 */
object SimpleDataBinder : (LayoutInflater) -> SimpleDataItemsBinding {
    override fun invoke(inflater: LayoutInflater): SimpleDataItemsBinding = SimpleDataItemsBinding.inflate(inflater)
}
