/*
 * Holds the request and response shapes for fetching top-up products: Input carries one combined
 * string, while Output returns the products and the product type entries, and each product can be
 * picked as a SelectableItem.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

import ir.elrira.ghabzino.model.applogic.utils.SelectableItem

class TopUpGetProductsList {
    data class Input(
            val ServiceAndOperatorAndSimTypeAndLineNumber: String
    )

    data class Output(
            val ProductList: List<TopUpProduct>,
            val ProductTypeList: List<NameShowName>
    )

    /**
     * isSelected is a constructor property, so toggling it also changes the product's equals and
     * hashCode.
     */
    data class TopUpProduct(
            val Code: String,
            val Duration: String,
            val Favorite: Boolean,
            val Operator: Operator,
            val Price: Long,
            val Priority: Long,
            val Service: NameShowName,
            val SimType: NameShowName,
            val Tax: Long,
            val Title: String,
            val Type: NameShowName,
            override var isSelected: Boolean = false
    ) : SelectableItem() {
        /**
         * itemAmount and id are read from Price and Code on each access.
         */
        override val itemAmount: Long get() = Price

        override val id: String get() = Code
    }
}
