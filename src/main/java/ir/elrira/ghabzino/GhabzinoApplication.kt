package ir.elrira.ghabzino

import android.app.Application

/**
 * The application: it holds what the screens share for the whole run (the API clients and cache
 * servers that BaseActivity and AyanActivity hand out, the login's pending value and token).
 */
class GhabzinoApplication : Application() {

    companion object {
        /** Read by unnamed/ServiceLocator.java before it builds the serializer factory. */
        @JvmField
        var initMarker: Int = 0
    }

    /** The acquisition campaign that the attribution callback stores before login sends it. */
    @JvmField
    var pendingValue: String? = null

    var token: String? = null
}
