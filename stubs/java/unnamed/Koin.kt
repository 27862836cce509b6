// Stand-in for the Koin dependency-injection container's global start as the code inlines it under its
// own names (GlobalKoinContext, KoinAppBuilder, KoinAlreadyStartedException), which the OCR SDK's
// set-up in BaseActivity calls; the served Koin library names and shapes these otherwise. It keeps the
// started instance; nothing here asks it for a dependency, so its settings are not kept.
package unnamed

import android.content.Context

object GlobalKoinContext {
    @JvmStatic
    var koin: Koin? = null
}

class Koin {
    fun createEagerInstances() {}
}

class KoinAppBuilder {
    val koin = Koin()

    fun allowOverride(allow: Boolean) {}

    fun androidContext(context: Context) {}

    fun printLogger() {}
}

class KoinAlreadyStartedException(message: String, val kind: Int) : IllegalStateException(message)
