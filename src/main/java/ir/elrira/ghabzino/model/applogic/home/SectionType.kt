/*
 * The two section kinds that Section subclasses report through their type property.
 */
package ir.elrira.ghabzino.model.applogic.home

enum class SectionType {
    BANNER,
    PRODUCTS
}
