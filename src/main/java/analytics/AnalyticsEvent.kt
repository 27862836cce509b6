/*
 * Lets the analytics package use ac.AnalyticsEvent under the same name.
 */
package analytics

typealias AnalyticsEvent = ac.AnalyticsEvent
