/*
 * Defines three fixed currency constants, whose ordinals follow declaration order: IRR, USD, EUR.
 */
package ir.dorravo.analytics.messaging

enum class RevenueCurrency {
    IRR,
    USD,
    EUR
}
