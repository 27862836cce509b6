/*
 * Moshi adapter for LinkedHashMap<String, Any?>. Reading and writing go through Moshi's own
 * Map<String, Any> adapter, and each decoded map is copied into a LinkedHashMap. The companion
 * factory offers this adapter only when the requested raw type is LinkedHashMap.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.AdapterFactory
import unnamed.JsonInput
import unnamed.JsonOutput
import unnamed.NullSafeEquals
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Objects

internal class LinkedHashMapJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedHashMap<String, Any?>>() {
    /**
     * Built once per adapter instance from the parameterized type MutableMap<String, Any>.
     */
    private val delegate: JsonAdapter<Map<String, Any?>> = moshi.adapter<Map<String, Any?>>(
        NullSafeEquals.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        )
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonInput): LinkedHashMap<String, Any?>? {
        val map: Map<String, Any?>? = delegate.fromJson(reader)
        // JSON null yields null. Otherwise the copy keeps the iteration order of the delegate's
        // map.
        return if (map == null) null else LinkedHashMap(map)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonOutput, value: LinkedHashMap<String, Any?>?) {
        // A LinkedHashMap is a Map, so writing needs no conversion.
        delegate.toJson(writer, value)
    }

    companion object {
        @JvmStatic
        fun getFactory(): AdapterFactory {
            return FACTORY
        }

        /**
         * The annotations argument is ignored. Any raw type other than LinkedHashMap gets null
         * from this factory.
         */
        private val FACTORY = AdapterFactory { type, _, moshi ->
            if (NullSafeEquals.getRawType(type) == LinkedHashMap::class.java) {
                // If moshi were null, requireNonNull would throw a NullPointerException here.
                LinkedHashMapJsonAdapter(Objects.requireNonNull(moshi))
            } else {
                null
            }
        }
    }
}
