package util

import com.google.gson.JsonParser
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

/**
 * Reads the key-value pairs a saved inquiry's Value carries as a JSON object, in their order.
 * Text that is not a JSON object carries no pairs.
 */
object KeyValueParser {
    fun parse(value: String?): List<KeyValue> {
        if (value == null || !value.startsWith("{")) return emptyList()
        val json = try {
            JsonParser.parseString(value).asJsonObject
        } catch (e: Exception) {
            return emptyList()
        }
        return json.entrySet().map { (key, element) ->
            KeyValue(key, if (element.isJsonNull) null else if (element.isJsonPrimitive) element.asString else element.toString())
        }
    }
}
