/*
 * Holds a landline number as a city code and the number.
 */
package ir.elrira.ghabzino.model.applogic.utils

data class FixedLine(val cityCode: String, val number: String)
