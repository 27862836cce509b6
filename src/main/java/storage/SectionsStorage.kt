/*
 * Keeps the order of sections and of each section's products in the private "sections" preferences
 * file as comma-joined strings. getSections rebuilds sections only from the three defaults: a
 * stored title with no matching default is dropped, and a section with nothing stored keeps its
 * default products. saveSections writes the order and every given section's products in one edit.
 */
package storage

import android.content.Context
import ir.elrira.ghabzino.model.constant.ProductItem
import ir.elrira.ghabzino.model.inApp.Section

/**
 * The older home's sections and their products in the order the user dragged them to: the section
 * titles under Section.sectionsOrder, each section's products under its own preferences key.
 */
object SectionsStorage {
    private const val SEPARATOR = ","

    private val defaultSections = listOf(
        Section(Section.BILL_SERVICES, listOf(ProductItem.WATER, ProductItem.ELECTRICITY, ProductItem.GAS, ProductItem.FIXED_LINE, ProductItem.MOBILE, ProductItem.TEHRAN_MUNICIPALITY_TOLL, ProductItem.OTHER_BILLS)),
        Section(Section.CAR_SERVICES, listOf(ProductItem.AGGREGATED_TRAFFIC_FINES_BY_PLATE, ProductItem.FREEWAY_TOLL, ProductItem.CAR_TOLL, ProductItem.CAR_ANNUAL_TOLL, ProductItem.PARK_TOLL, ProductItem.TECHNICAL_INSPECTION, ProductItem.CAR_TAX, ProductItem.MOTOR_TAX, ProductItem.ThirdPartyInsuranceInquiry, ProductItem.NajaPlateNumbers, ProductItem.NajaDrivingLicenceStatus, ProductItem.NajaDrivingLicenceNegativePoint, ProductItem.NajaCarIdentificationDocumentsStatus)),
        Section(Section.MICRO_PAYMENT_SERVICES, listOf(ProductItem.CHARGE, ProductItem.INTERNET, ProductItem.CARD_TO_CARD, ProductItem.INSURANCE, ProductItem.DepartureTax))
    )

    private fun preferences(context: Context) = context.getSharedPreferences("sections", Context.MODE_PRIVATE)

    fun getSections(context: Context): MutableList<Section> {
        val preferences = preferences(context)
        // With no stored order, the defaults' own order is used.
        val titles = preferences.getString(Section.sectionsOrder, null)?.split(SEPARATOR) ?: defaultSections.map { it.title }
        return titles.mapNotNull { title -> defaultSections.firstOrNull { it.title == title } }.map {
            // Stored product names come back as split, without being checked against the defaults.
            Section(it.title, preferences.getString(it.resolvePreferencesKey(), null)?.split(SEPARATOR) ?: it.items)
        }.toMutableList()
    }

    fun saveSections(context: Context, sections: List<Section>) {
        preferences(context).edit().apply {
            putString(Section.sectionsOrder, sections.joinToString(SEPARATOR) { it.title })
            // Each section's products go under resolvePreferencesKey, the key getSections reads
            // them from.
            sections.forEach { putString(it.resolvePreferencesKey(), it.items.joinToString(SEPARATOR)) }
        }.apply()
    }
}
