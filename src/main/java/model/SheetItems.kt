package model

import unnamed.SimpleData
import unnamed.SpanText

// The older sheets' items: a picker's row (shown displayName, picked value as its tag) and an
// information sheet's text.

fun DataItem(displayName: String, value: String) = SimpleData(displayName, value)

fun ExtraInfoItem(title: String) = SpanText(title)
