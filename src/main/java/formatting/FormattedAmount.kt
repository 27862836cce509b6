/*
 * Lets code refer to unnamed.SpanText as FormattedAmount; both names denote the same type.
 */
package formatting

typealias FormattedAmount = unnamed.SpanText
