package helper

import ir.elrira.ghabzino.model.constant.KeyValue
import unnamed.parseJsonToItems

/** The rows of a JSON object text such as a bill's ExtraInfo, one per key, in its order. */
fun parseKeyValues(json: String?): MutableList<KeyValue> =
    parseJsonToItems(json).mapTo(mutableListOf()) { KeyValue(it.key, it.value) }

/** The same rows, asked of the text (a saved inquiry's value). */
@JvmName("parseKeyValuesOf")
fun String?.parseKeyValues(): MutableList<KeyValue> = parseKeyValues(this)
