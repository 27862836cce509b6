/*
 * Lets the analytics package use ac.AnalyticsNames under the same name.
 */
package analytics

typealias AnalyticsNames = ac.AnalyticsNames
