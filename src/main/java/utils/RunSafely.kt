package utils

import common.AnalyticsEvent
import unnamed.AnalyticsLogger

/** Runs block; an Exception it raises is printed, not thrown. */
fun runSafely(block: () -> Unit) = AnalyticsLogger.runSafely(block)

/** Sends event to the analytics; a failure to send it is printed, not thrown. */
fun runSafely(event: AnalyticsEvent) = runSafely { AnalyticsLogger.post(event.toLoggedEvent()) }
