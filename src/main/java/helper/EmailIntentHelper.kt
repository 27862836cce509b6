package helper

import ir.elrira.ghabzino.model.constant.KeyValue

/** The older screens' bill-detail rows. */
object EmailIntentHelper {
    /** The rows of a JSON object text (a bill's extra details), one per key, in its order. */
    @JvmStatic
    fun jsonToRows(json: String?): MutableList<KeyValue> = parseKeyValues(json)
}
