/*
 * Birth date, mobile number and national ID, each kept as non-null text.
 */
package ir.elrira.ghabzino.model.api

data class RequestSakhaRegistrationInput(val BirthDate: String, val MobileNumber: String, val NationalID: String)
