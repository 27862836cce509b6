// Stand-in for the Koin dependency-injection container's global start as the code inlines it under its
// own names (GlobalKoinContext, KoinAppBuilder, KoinAlreadyStartedException), which the OCR SDK's
// set-up in BaseActivity calls; the served Koin library names and shapes these otherwise. It keeps the
// started instance and its settings.
package unnamed

import android.content.Context

object GlobalKoinContext {
    @JvmStatic
    var koin: Koin? = null
}

class Koin {
    var context: Context? = null
    var allowOverride = false
    var eagerInstancesCreated = false
        private set

    fun createEagerInstances() {
        eagerInstancesCreated = true
    }
}

class KoinAppBuilder {
    val koin = Koin()

    fun allowOverride(allow: Boolean) {
        koin.allowOverride = allow
    }

    fun androidContext(context: Context) {
        koin.context = context
    }

    fun printLogger() {}
}

class KoinAlreadyStartedException(message: String, val kind: Int) : IllegalStateException(message)
