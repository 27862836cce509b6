package extensions

import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import unnamed.parseJsonToItems

/** The rows of a JSON object text such as a post event's ExtraInfo, one per key, in its order. */
fun String.toKeyValueList(): List<KeyValue> = parseJsonToItems(this)
