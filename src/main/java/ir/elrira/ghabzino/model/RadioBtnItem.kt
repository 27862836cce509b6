package ir.elrira.ghabzino.model

/** One choice of an inquiry's radio list: the inquiry type it picks, its title, whether it is the one chosen. */
data class RadioBtnItem(val inquiryType: String, val title: String, var selectd: Boolean)
