/*
 * A RecyclerView adapter that shows traffic fines as expandable rows and keeps a multi-selection
 * limited to fines whose paymentStatus is "ValidForPayment". Binding fills the collapsed row and a
 * nested key/value list from each fine. Row taps, checkbox taps, selectAll and deselectAll all
 * edit the one selectedFines list and then report it through onSelectedFinesChanges. A separate
 * button requests the fine's plate and vehicle images through the API, refreshing the user token
 * first when needed, and opens them in a gallery fragment.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTrafficFineBinding
import ir.elrira.ghabzino.model.api.TrafficFinesDetail
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryGetImageInput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryGetImageOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.ghabzinoApi
import ir.elrira.ghabzino.ui.fragment.result.GalleryViewFragment
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.resetAdapter
import ir.elrira.whygoogle.helper.setVisible
import unnamed.AppUtils2
import ir.elrira.whygoogle.helper.isNotNullAndNotEmpty
import extensions.loadImage

class FinesAdapter(private val mainActivity: MainActivity?, items: List<TrafficFinesDetail>, private val onSelectedFinesChanges: (List<TrafficFinesDetail>) -> Unit) :
        ExpandableItemAdapter<TrafficFinesDetail, RowTrafficFineBinding>(items, null) {

    /**
     * Shared selection state read during every bind. The callback receives this list itself rather
     * than a copy, so later toggles change what an earlier receiver holds. Membership checks rely
     * on TrafficFinesDetail equality.
     */
    private val selectedFines = ArrayList<TrafficFinesDetail>()

    override val expandedLayoutId = R.id.detailRv

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTrafficFineBinding = RowTrafficFineBinding::inflate

    override fun expandViewHandlerId(): Int? = R.id.expandCollapseLl

    /**
     * The base class applies the expand/collapse state first; this override only swaps the arrow
     * to match it.
     */
    override fun changeExpandAndCollapseStatus(holder: CommonViewHolder<TrafficFinesDetail, RowTrafficFineBinding>, status: Boolean) {
        super.changeExpandAndCollapseStatus(holder, status)
        holder.mainView.arrowIv.setImageResource(if (status) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp)
    }

    override fun onBindViewHolder(holder: CommonViewHolder<TrafficFinesDetail, RowTrafficFineBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]

        holder.mainView.detailRv.apply {
            // The nested list's old adapter is cleared before a new one is set, since a recycled
            // row view may still hold another fine's details.
            resetAdapter()
            // City and location are joined only when city is non-empty; for example, city "A" and
            // location "B" give "A - B", while an empty city leaves just "B". A tap on any detail
            // row is forwarded as a row click, so it toggles selection too.
            adapter = KeyValueAdapter(listOf(
                    KeyValue("\u0633\u0631\u06cc\u0627\u0644", item.serialNumber),
                    KeyValue("\u0645\u06a9\u0627\u0646",
                            if (item.city.isNotNullAndNotEmpty()) "${item.city} - ${item.location}" else item.location),
                    KeyValue("\u0646\u0648\u0639 \u062a\u062e\u0644\u0641", item.delivery),
                    KeyValue("\u0634\u0631\u062d \u062a\u062e\u0644\u0641", item.type),
                    KeyValue("\u06a9\u062f \u062a\u062e\u0644\u0641", item.typeCode)), true, R.color.text_10) { _, _, _ ->
                holder.itemView.performClick()
            }
        }
        holder.mainView.amountTv.text = item.amount.formatAmount()
        holder.mainView.dateTimeTv.text = item.dateTime
        holder.mainView.typeIv.loadImage(item.deliveryIcon)
        // The type icon is tinted white only when a MainActivity is available and its selected
        // theme is "dark".
        if (mainActivity != null && AppUtils2.getSelectedTheme(mainActivity) == "dark") {
            holder.mainView.typeIv.setColorFilter(ContextCompat.getColor(mainActivity, android.R.color.white))
        }
        holder.mainView.photoLl.setVisible(item.hasImage)
        // The highlights and checkbox are worked out again from selectedFines on every bind, which
        // is why the toggles below call notifyItemChanged.
        holder.mainView.mainSelectedBg.setVisible(selectedFines.contains(holder.item))
        holder.mainView.detailSelectedBg.setVisible(selectedFines.contains(holder.item))
        holder.mainView.selectCb.isChecked = selectedFines.contains(holder.item)
        holder.mainView.paymentStatusTv.text = item.paymentStatusShowName
        // Fines that can't be paid show their status label and get a disabled checkbox.
        holder.mainView.statusRl.setVisible(item.paymentStatus != "ValidForPayment")
        holder.mainView.selectCb.isEnabled = item.paymentStatus == "ValidForPayment"
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<TrafficFinesDetail, RowTrafficFineBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // A tap adds the row's fine to the selection or removes it. Fines with no bound item
            // or a non-payable status are ignored and trigger no callback.
            registerClickListener(itemView) { _ ->
                val selectedItem = item
                if (selectedItem != null && selectedItem.paymentStatus == "ValidForPayment") {
                    if (!selectedFines.contains(selectedItem)) {
                        selectedFines.add(selectedItem)
                    } else if (selectedFines.contains(selectedItem)) {
                        selectedFines.remove(selectedItem)
                    }
                    onSelectedFinesChanges(selectedFines)
                    notifyItemChanged(adapterPosition)
                }
            }

            // Every touch is consumed, so the checkbox never toggles itself. Only ACTION_UP is
            // sent on as a row click, which keeps selectedFines as the single place the state
            // lives.
            mainView.selectCb.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    itemView.performClick()
                }
                true
            }

            registerClickListener(mainView.moreDetailBtn) { _ ->
                mainActivity?.ghabzinoApi?.let { api ->
                    val input = item?.uniqueID?.let { TrafficFinesInquiryGetImageInput(it) }
                    val callStatus = AyanCallStatus<TrafficFinesInquiryGetImageOutput> {
                        success {
                            // If the parameters are not a TrafficFinesInquiryGetImageOutput, the
                            // cast yields null and no gallery opens.
                            val output = it.response?.parameters as? TrafficFinesInquiryGetImageOutput

                            output?.let {
                                mainActivity?.start(GalleryViewFragment().apply {
                                    // The gallery receives two images: the plate image first, then
                                    // the vehicle image.
                                    images = listOf(output.plateImageUrl, output.vehicleImageUrl)
                                })
                            }
                        }
                    }
                    val baseUrl = api.defaultBaseUrl
                    // An invalid token is refreshed first, then the request is sent.
                    if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                        // The request goes inside the refresh callback only when the token is
                        // invalid, a refresher exists and the token is non-empty. The early return
                        // stops a second, direct request. In every other case the direct call
                        // below runs.
                        if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                            api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                                api.callSite(
                                        object : TypeToken<TrafficFinesInquiryGetImageOutput>() {},
                                        callStatus,
                                        "TrafficFinesInquiryGetImage",
                                        input,
                                        null,
                                        true,
                                        null,
                                        baseUrl
                                )
                            }
                            return@registerClickListener
                        }
                    }
                    api.callSite(
                            object : TypeToken<TrafficFinesInquiryGetImageOutput>() {},
                            callStatus,
                            "TrafficFinesInquiryGetImage",
                            input,
                            null,
                            true,
                            null,
                            baseUrl
                    )
                }
            }
        }
    }

    /**
     * Only payable fines that aren't selected yet are added, and each changed row is refreshed.
     * The callback runs once at the end, even when nothing changed.
     */
    fun selectAll() {
        itemsToView.forEachIndexed { index: Int, item: TrafficFinesDetail ->
            if (!selectedFines.contains(item) && item.paymentStatus == "ValidForPayment") {
                selectedFines.add(item)
                notifyItemChanged(index)
            }
        }
        onSelectedFinesChanges(selectedFines)
    }

    /**
     * Only fines present in itemsToView are removed from the selection. The callback fires once
     * after the loop.
     */
    fun deselectAll() {
        itemsToView.forEachIndexed { index: Int, item: TrafficFinesDetail ->
            if (selectedFines.contains(item)) {
                selectedFines.remove(item)
                notifyItemChanged(index)
            }
        }
        onSelectedFinesChanges(selectedFines)
    }
}
