/*
 * Reformats a JSON string as indented text using Gson pretty printing.
 */
package ir.elrira.ayannetworking.helper

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

fun String.toPrettyFormat(): String {
    val jsonParser = JsonParser()
    // The top level must be a JSON object; arrays or primitives throw here.
    val jsonTree = jsonParser.parse(this).asJsonObject
    return GsonBuilder().setPrettyPrinting().create().toJson(jsonTree)
}
