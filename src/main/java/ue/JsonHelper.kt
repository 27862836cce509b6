package ue

import unnamed.toJsonString

/** The JSON text of a request body. */
object JsonHelper {
    fun toJson(value: Any): String = value.toJsonString()
}
