/*
 * Bundles four non-null strings, the application's type, token and version plus a mobile number.
 */
package ir.elrira.ghabzino.model.api

data class RequestActivationCodeInput(val ApplicationType: String,
                                      val ApplicationUniqueToken: String,
                                      val ApplicationVersion: String,
                                      val MobileNumber: String)
