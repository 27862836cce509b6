/*
 * Serves SDK settings as typed values parsed on demand from a persisted string map named
 * "sdk-config". Every typed getter reads through getString: a missing or empty value returns the
 * caller's default silently, while a value that fails to parse logs a warning and then returns the
 * default. List and object getters decode JSON with Moshi adapters built on each call. fetchConfig
 * requests the configuration from the network API, routing the response to handlers that receive
 * the caller's TaskResult. initializeReporting schedules a periodic ConfigUpdateTask whose
 * interval comes from this same store.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.network.NetworkCourier
import ir.dorravo.tasks.ConfigUpdateTask
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.days
import ir.dorravo.utils.common.millis
import unnamed.NullSafeEquals

internal class MetrixConfig(
    private val taskScheduler: TaskScheduler,
    private val networkCourier: NetworkCourier,
    private val moshi: MetrixMoshi,
    storage: MetrixStorage,
) {
    /**
     * Values are stored only as strings, so all type checking happens at read time in the getters.
     */
    private val storedConfig: PersistedMap<String> = storage.createStoredMap("sdk-config", String::class.java)

    /**
     * Used only for values that are present but unparsable; missing values never reach this.
     */
    private fun logInvalidValue(
        key: String,
        value: String,
        type: String,
    ) = Mlog.warn(
        "Config",
        "There was an invalid $type value in the config store",
        "key" to key,
        "value" to value,
    )

    /**
     * Passes fixed literal arguments plus MetrixInternals.appId. FetchConfigAction gets both this
     * config and the TaskResult, while ConfigResultHandler gets only the TaskResult as the parent
     * handler.
     */
    internal fun fetchConfig(result: TaskResult) {
        networkCourier.apiService.getConfig("2.8.2", 220800299, MetrixInternals.appId)
            .callBy(
                FetchConfigAction(this, result),
                parentResultHandler = ConfigResultHandler(result),
            )
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        val nonNullValue = getNonEmptyString(key) ?: return defaultValue
        // Accepts only "true" or "false", ignoring case. For example "TRUE" returns true, while
        // "yes" or "1" logs a warning and returns the default.
        if (!nonNullValue.equals("true", true) && !nonNullValue.equals("false", true)) {
            logInvalidValue(key, nonNullValue, "boolean")
            return defaultValue
        }
        return nonNullValue.toBoolean()
    }

    fun getFloat(
        key: String,
        defaultValue: Float,
    ): Float {
        val nonNullValue = getNonEmptyString(key) ?: return defaultValue
        // For example "1.5" returns 1.5f, and "abc" logs a warning and returns the default.
        val value = nonNullValue.toFloatOrNull()
        if (value != null) {
            return value
        }
        logInvalidValue(key, nonNullValue, "float")
        return defaultValue
    }

    fun getInteger(
        key: String,
        defaultValue: Int,
    ): Int {
        val nonNullValue = getNonEmptyString(key) ?: return defaultValue
        // toIntOrNull also rejects overflow, so "3000000000" logs a warning and returns the
        // default.
        val value = nonNullValue.toIntOrNull()
        if (value != null) {
            return value
        }
        logInvalidValue(key, nonNullValue, "integer")
        return defaultValue
    }

    fun getIntegerList(
        key: String,
        defaultValue: List<Int> = emptyList(),
    ): List<Int> {
        val nonNullValue = getNonEmptyString(key)
        nonNullValue?.let {
            val adapter = moshi.adapter<List<Int>>(
                NullSafeEquals.newParameterizedType(List::class.java, Int::class.javaObjectType),
            )
            // Malformed JSON logs a warning and returns the default immediately.
            val list = try {
                adapter.fromJson(it)
            } catch (ex: Exception) {
                logInvalidValue(key, nonNullValue, "integer list")
                return defaultValue
            }
            // A stored JSON null parses to null and falls through to the default without any
            // warning.
            if (list != null) {
                return list
            }
        }
        return defaultValue
    }

    fun getLong(
        key: String,
        defaultValue: Long,
    ): Long {
        val nonNullValue = getNonEmptyString(key) ?: return defaultValue
        // Same handling as getInteger, but with Long range.
        val value = nonNullValue.toLongOrNull()
        if (value != null) {
            return value
        }
        logInvalidValue(key, nonNullValue, "long")
        return defaultValue
    }

    fun <T> getObject(
        key: String,
        defaultValue: T,
        adapter: JsonAdapter<T>,
    ): T {
        val nonNullValue = getNonEmptyString(key)
        nonNullValue?.let {
            try {
                // A null parse result returns the default without logging. A parse exception logs
                // a warning, then falls through to the default below.
                return adapter.fromJson(it) ?: defaultValue
            } catch (ex: Exception) {
                logInvalidValue(key, nonNullValue, "object")
            }
        }
        return defaultValue
    }

    fun <T> getObject(
        key: String,
        valueType: Class<T>,
        defaultValue: T,
    ): T {
        return getObject(key, defaultValue, moshi.adapter(valueType))
    }

    fun <T> getObjectList(
        key: String,
        type: Class<T>,
        defaultValue: List<T> = emptyList(),
    ): List<T> {
        val nonNullValue = getNonEmptyString(key)
        nonNullValue?.let {
            // The adapter is requested for List<type>, so each element is decoded with whatever
            // adapter moshi has for type.
            val adapter = moshi.adapter<List<T>>(NullSafeEquals.newParameterizedType(List::class.java, type))
            val list = try {
                adapter.fromJson(it)
            } catch (ex: Exception) {
                logInvalidValue(key, nonNullValue, "object list")
                return defaultValue
            }
            if (list != null) {
                return list
            }
        }
        return defaultValue
    }

    fun <T> getObjectList(
        key: String,
        type: Class<T>,
        defaultValue: List<T> = emptyList(),
        adapter: JsonAdapter<T>?,
    ): List<T> {
        // When an adapter is given, it is wrapped with type and passed to moshi.enhance on every
        // call before the list is read by the overload above.
        adapter?.let { moshi.enhance(TypeAdapterEnhancer(type, it)) }
        return getObjectList(key, type, defaultValue)
    }

    /**
     * Returns the raw stored string without validation. An empty stored value comes back as "",
     * while the typed getters treat "" as missing.
     */
    fun getString(
        key: String,
        defaultValue: String,
    ) = storedConfig[key] ?: defaultValue

    /**
     * Maps both a missing key and an empty value to null, so the typed getters share one fallback
     * path.
     */
    private fun getNonEmptyString(key: String) = getString(key, "").takeIf { it.isNotEmpty() }

    fun getStringList(
        key: String,
        defaultValue: List<String> = emptyList(),
    ): List<String> {
        val nonNullValue = getNonEmptyString(key)
        nonNullValue?.let {
            val adapter = moshi.adapter<List<String>>(
                NullSafeEquals.newParameterizedType(List::class.java, String::class.java),
            )
            val list = try {
                adapter.fromJson(it)
            } catch (ex: Exception) {
                logInvalidValue(key, nonNullValue, "string list")
                return defaultValue
            }
            if (list != null) {
                return list
            }
        }
        return defaultValue
    }

    fun getTime(
        key: String,
        defaultValue: Time,
    ): Time {
        val value = getNonEmptyString(key) ?: return defaultValue
        // The number is read as milliseconds, so "60000" becomes 60000 ms. An unparsable value is
        // logged with the type "long".
        val time = value.toLongOrNull()?.millis()
        if (time != null) {
            return time
        }
        logInvalidValue(key, value, "long")
        return defaultValue
    }

    /**
     * Returns the same persisted map instance that the getters read, not a snapshot.
     */
    fun getAllConfig(): PersistedMap<String> {
        return storedConfig
    }

    internal fun initializeReporting() {
        // The interval comes from "configUpdateInterval" in milliseconds, defaulting to one day
        // when the key is missing, empty or unparsable.
        taskScheduler.schedulePeriodicTask(
            ConfigUpdateTask(
                getTime("configUpdateInterval", 1L.days()),
            ),
        )
    }
}
