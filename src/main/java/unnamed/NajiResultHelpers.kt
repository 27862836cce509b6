package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

/** Reports a click on a result's detail row under the product's abbreviation. */
fun ProductEventNameAbbreviation.reportAbbreviationDetail() = AnalyticsEventReporter.reportAbbreviationDetail(this)
