package oe

typealias AnalyticsLogger = unnamed.AnalyticsLogger
