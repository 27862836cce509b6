package unnamed

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Equality that accepts nulls, and the small checks and helpers the code shares with it. */
object NullSafeEquals {
    /** Stands for null where a stored value must not be null. */
    @JvmField
    val NULL = Any()

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    /** Fails when fromIndex..toIndex is not a range within size. */
    @JvmStatic
    fun checkBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun getRawType(type: Type): Class<*> = Types.getRawType(type)

    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    /** Runs action on the main thread after delayMillis. */
    @JvmStatic
    fun postDelayed(delayMillis: Long, action: Runnable) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }
}
