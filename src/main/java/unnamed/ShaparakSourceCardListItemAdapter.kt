package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.bottomSheet.SourceCardBottomSheet

/** The source card list's cards under the name the source card sheet reads. */
val ListOutput.outputList: List<ShaparakCard> get() = List

/**
 * The user's source cards in the source card sheet: a tap picks the card (and closes the sheet),
 * the pin, edit and delete icons go to the sheet's handlers.
 */
class ShaparakSourceCardListItemAdapter(
    private val cards: List<ShaparakCard>,
    private val sheet: SourceCardBottomSheet
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutCardToCardDestinationInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val card = cards[position]
        with(holder.binding as LayoutCardToCardDestinationInfoItemBinding) {
            // As the destination card rows: the name, the number in groups, the pin shown when pinned.
            cardNameTv.text = "${card.CardName} - کارت"
            cardNumberTv.text = plainText((card.Pan ?: card.MaskedPan).orEmpty().toPanWithSpace())
            pinIv.visibility = if (card.isPin) View.VISIBLE else View.GONE
            mainLayout.setOnClickListener {
                sheet.dismiss()
                sheet.onSourceCardSelected(card)
            }
            pinIv.setOnClickListener {
                card.Favorite = !card.Favorite
                sheet.onPinIvClicked(card)
            }
            editIv.setOnClickListener { sheet.showEditCardBottomSheet(card) }
            deleteIv.setOnClickListener { sheet.showDeleteCardBottomSheet(card) }
        }
    }
}
