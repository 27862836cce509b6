/*
 * Lets the logging package use unnamed.AnalyticsLogger by this name.
 */
package logging

typealias AnalyticsLogger = unnamed.AnalyticsLogger
