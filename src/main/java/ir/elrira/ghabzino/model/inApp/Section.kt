/*
 * Holds a titled list of items and maps the title to the preferences key for that section's stored
 * item order; a title matching none of the three known constants maps to an empty string.
 */
package ir.elrira.ghabzino.model.inApp

data class Section(
    val title: String,
    var items: List<String>
) {
    /**
     * Matching is exact string equality on title, so a title differing in any character falls to
     * the else branch.
     */
    fun resolvePreferencesKey(): String = when (title) {
        BILL_SERVICES -> billSectionOrder
        CAR_SERVICES -> carSectionOrder
        MICRO_PAYMENT_SERVICES -> microPaymentSectionOrder
        else -> ""
    }


    companion object {
        /**
         * Key for the order of the sections themselves; resolvePreferencesKey never returns it.
         */
        const val sectionsOrder = "sectionsOrder1.9.1"

        const val billSectionOrder = "billSectionOrder1.9.1"

        const val carSectionOrder = "carSectionOrder1.9.1"

        const val microPaymentSectionOrder = "microPaymentSectionOrder1.9.1"


        const val BILL_SERVICES = "خدمات قبض"

        const val CAR_SERVICES = "خدمات خودرو"

        const val MICRO_PAYMENT_SERVICES = "خدمات مالی"
    }
}
