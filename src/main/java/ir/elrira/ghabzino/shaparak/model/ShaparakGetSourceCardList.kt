/*
 * Models a list of cards, each with bank and card IDs, masked and full numbers, and mutable name,
 * default and favorite settings.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakGetSourceCardList {
    data class Output(
        val List: List<ShaparakCard>
    )

    data class ShaparakCard(
        val BankID: Long,
        val CardID: Long,
        var CardName: String,
        var Default: Boolean,
        var Description: String?,
        var Favorite: Boolean,
        val MaskedPan: String?,
        val Pan: String?,
        var hasPinOption: Boolean = true,
        var hasEditOption: Boolean = true

    )
}
