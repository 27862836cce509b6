package unnamed

import com.google.gson.Gson

/** Writes a value as JSON with Gson; null fields are left out. */
class JsonConverter {
    fun toJson(value: Any?): String = Gson().toJson(value)

    companion object {
        fun toJson(value: Any?): String = Gson().toJson(value)
    }
}
