/*
 * Mobile-bill history details use the bill-history screen as it is, with no overrides.
 */
package ir.elrira.ghabzino.ui.fragment.history

class MobileBillHistoryDetailsFragment : BillsHistoryDetailsFragment()
