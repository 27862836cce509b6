package ir.elrira.ghabzino.model.applogic.utils

/** A row that can be selected for payment; the one class is unnamed.PaymentItem. */
typealias SelectableItem = unnamed.PaymentItem
