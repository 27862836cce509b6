package ir.elrira.ghabzino.ui.adapter

/** The page a saved inquiry is edited from: only the inquiry page offers its removal. */
enum class SourcePage {
    INQUIRY, MY_BILLS
}
