/*
 * Gives unnamed.SpanText a name in this package; both names mean one class.
 */
package ir.elrira.ghabzino.model.applogic.utils

typealias SpanText = unnamed.SpanText
