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
        val jsonValue = jsonObject.get(key).toString()
        val value = jsonValue.replace("\"", "")
        billList.add(SummaryItem(key, value))
    }
    return billList
}
