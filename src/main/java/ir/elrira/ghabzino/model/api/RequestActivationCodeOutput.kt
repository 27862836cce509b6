/*
 * Reply holding a single flag, TwoPhaseAuthentication, as a non-null Boolean.
 */
package ir.elrira.ghabzino.model.api

data class RequestActivationCodeOutput(val TwoPhaseAuthentication: Boolean)
