/*
 * Turns a JSON object's top-level entries into SummaryItem pairs of key and text. Null, empty or
 * non-object input, such as an array, gives an empty list.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun parseJsonToItems(jsonData : String?): ArrayList<SummaryItem> {
    val billList = ArrayList<SummaryItem>()

    if (jsonData == null || jsonData.isEmpty()) return billList
    val jsonElement = JsonParser.parseString(jsonData)
    if (jsonElement !is JsonObject) return billList

    val jsonObject = JsonParser.parseString(jsonData).asJsonObject

    jsonObject.keySet().forEach { key ->
        val jsonValue = jsonObject.get(key)
        // Primitives give their bare text, so 12 gives "12". Anything else gives its JSON with
        // every double quote removed, so {"a":1} gives {a:1} and JSON null gives null.
        val value = if (jsonValue.isJsonPrimitive) jsonValue.asString else jsonValue.toString().replace("\"", "")
        billList.add(SummaryItem(key, value))
    }
    return billList
}
