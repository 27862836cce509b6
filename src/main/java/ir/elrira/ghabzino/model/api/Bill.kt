package ir.elrira.ghabzino.model.api

/** A bill as the inquiry and payment outputs of this package carry it; the one class is unnamed.Bill. */
typealias Bill = unnamed.Bill
