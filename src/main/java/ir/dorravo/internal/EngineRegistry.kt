/*
 * Holds the single Engine for the process. It reports Engine.ANDROID's flavor until an engine has
 * been registered.
 */
package ir.dorravo.internal

import unnamed.Failures

class EngineRegistry {
    var engine: Engine? = null

    internal val engineFlavor: String
        get() = (engine ?: Engine.ANDROID).flavor

    // The first registered engine is kept; later registrations are ignored
    fun registerEngine(flavor: String) {
        // The flavor lookup runs only while no engine is set. If no Engine constant has this
        // flavor, Failures.noMatchingElement is called and the method returns, leaving engine
        // unset.
        engine = engine ?: Engine.values().find { it.flavor == flavor } ?: run {
            Failures.noMatchingElement()
            return
        }
    }

    fun registerEngine(engine: Engine) {
        this.engine = this.engine ?: engine
    }
}
