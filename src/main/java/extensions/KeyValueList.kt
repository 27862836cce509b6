package extensions

import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import unnamed.parseJsonToItems

/** The rows of a JSON object text such as a post event's ExtraInfo, one per key, in its order. */
fun String.toKeyValueList(): List<KeyValue> = parseJsonToItems(this)

/** The rows of a bill's ExtraInfo (a JSON object text), one per key; none for a missing text. */
fun String?.parseExtraInfo(): List<KeyValue> = parseJsonToItems(this)
