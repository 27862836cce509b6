/*
 * Singleton failure callback that discards every Failure, for calls whose errors need no handling.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ayannetworking.ayanModel.Failure

class IgnoreFailure private constructor() : (Failure) -> Unit {
    override fun invoke(it: Failure) {
    }

    companion object {
        val instance = IgnoreFailure()
    }
}
