package unnamed

import com.google.gson.Gson

/** Writes a value as JSON with Gson; null fields are left out. */
class JsonConverter {
    fun toJson(value: Any?): String = Gson().toJson(value)

    /** Reads json as a value of type. */
    fun <T> fromJson(type: Class<T>, json: String?): T = Gson().fromJson(json, type)

    companion object {
        fun toJson(value: Any?): String = Gson().toJson(value)
    }
}

/** Reads this JSON text as a value of type T. */
inline fun <reified T> String.fromJsonToObject(): T? = Gson().fromJson(this, T::class.java)
