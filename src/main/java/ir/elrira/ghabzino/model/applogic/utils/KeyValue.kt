package ir.elrira.ghabzino.model.applogic.utils

/** A key and value row; the one class is unnamed.SummaryItem. */
typealias KeyValue = unnamed.SummaryItem
