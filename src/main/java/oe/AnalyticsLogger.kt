/*
 * Names unnamed.AnalyticsLogger in oe; logAnalytics posts one event through it.
 */
package oe

typealias AnalyticsLogger = unnamed.AnalyticsLogger

/** Sends event (AnalyticsLogger.post). */
fun logAnalytics(event: ac.AnalyticsEvent) = unnamed.AnalyticsLogger.post(event)
