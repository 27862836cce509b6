/*
 * Response shape listing source cards.
 */
package ir.elrira.ghabzino.model.api

class ShaparakGetSourceCardList {
    data class Output(
        val List: List<ShaparakCard>,
    )

    /**
     * IDs are fixed, but the name, default, description and favorite fields are mutable; MaskedPan
     * and Pan may be null.
     */
    data class ShaparakCard(
        val BankID: Long,
        val CardID: Long,
        var CardName: String,
        var Default: Boolean,
        var Description: String?,
        var Favorite: Boolean,
        val MaskedPan: String?,
        val Pan: String?,
    )
}
