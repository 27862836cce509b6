/*
 * Lists the four bottom menu entries as fixed constants, in declaration order.
 */
package ir.elrira.ghabzino.model.enums

enum class BottomMenuItem {
    HOME, HISTORY, BILL_CART, MENU
}
