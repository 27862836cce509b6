/*
 * Pairs a phone number with a Type string, both non-null.
 */
package ir.elrira.ghabzino.model.api

data class ValidatePhoneNumberInput(val PhoneNumber: String, val Type: String)
