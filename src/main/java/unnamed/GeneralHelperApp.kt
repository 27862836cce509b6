package unnamed

/**
 * The static helpers of GeneralHelper the app calls (the view bindings' missing-view errors among
 * them). The library kinds merged into the same class stand in GeneralHelper.java.
 */
object GeneralHelper {

    @JvmStatic
    fun throwClassCastException() {
        throw ClassCastException()
    }

    @JvmStatic
    fun throwNullPointer(str: String?) {
        throw NullPointerException(str)
    }

    @JvmStatic
    fun throwUnsupported(str: String?) {
        throw UnsupportedOperationException(str)
    }

    /** A view binding's missing required view. */
    @JvmStatic
    fun fail(message: String?) {
        throw NullPointerException(message)
    }

    /** A null argument where the binding needs one (its root view). */
    @JvmStatic
    fun throwNullParameter(name: String?) {
        throw NullPointerException(name)
    }
}
