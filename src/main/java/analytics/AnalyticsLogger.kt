/*
 * Lets the analytics package use unnamed.AnalyticsLogger under the same name.
 */
package analytics

typealias AnalyticsLogger = unnamed.AnalyticsLogger
