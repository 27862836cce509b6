package ir.elrira.ghabzino.ui.base

import unnamed.Inquiry

/**
 * A screen that can be opened with a saved inquiry to fill in: the opener sets
 * injectedInquiryHistory before the screen is started.
 */
interface InjectedInquiryHistoryReceiver {
    var injectedInquiryHistory: Inquiry?
}
