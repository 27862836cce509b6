package unnamed

/** The input screens that take a saved inquiry to fill in, under the name the main screen uses. */
typealias InquiryHistoryInjectable = ir.elrira.ghabzino.ui.base.InjectedInquiryHistoryReceiver
