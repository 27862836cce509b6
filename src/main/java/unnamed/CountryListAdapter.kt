/*
 * The chosen package lives only in selectedPosition. Binding reads it to check the radio button
 * and tint the row, and a row tap, a re-sort or a chip pick changes it. A sort rebuilds the rows
 * through setItems from the two fixed rows plus the reordered packages. A Country or type choice
 * only reports to the callbacks and leaves the rows unchanged.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet

/**
 * The roaming packages: row 0 is a header, row 1 the Sort and Country chips, and every later row a
 * TopUpRoamingProduct, under its country's name where the country changes. Sort orders the packages
 * of each country by price; Country picks the country whose packages are shown (through
 * onCountriesSelected with the countries and the price order); any other chip goes to onTypeSelected.
 * Picking a package selects it and hands its code to onProductSelected.
 */
class CountryListAdapter(
    private val activity: MainActivity,
    private val onProductSelected: (String?) -> Unit,
    private val onPlanSelected: (Boolean) -> Unit,
    private val onTypeSelected: (MenuItem2?) -> Unit,
    private val onCountriesSelected: (List<MenuItem2>?, Boolean) -> Unit,
    private val countryFilters: List<MenuItem2>? = null,
    dataList: ArrayList<Any>
) : BaseItemAdapter<Any>(dataList) {

    /** The rows shown: the two fixed rows, then the packages. */
    var dataList: List<Any>
        get() = items
        set(value) = setItems(value)

    /** The rows as the screen last gave them, before any sort. */
    var originalDataList: List<Any> = dataList

    /** true while the packages are in ascending price order. */
    var updateProductsSequenceBoolean = true

    /**
     * This is the adapter position of the chosen package row, or NO_POSITION when none is chosen;
     * only this position is checked and tinted primary.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /** Orders each country's packages by price (ascending or descending), keeping the countries' order. */
    fun updateProductsBoolean(ascending: Boolean) {
        // The order is stored first so that a later Country pick hands the same order to
        // onCountriesSelected.
        updateProductsSequenceBoolean = ascending
        // Rows 0 and 1 are the header and the chips; from index 2 on, only TopUpRoamingProduct
        // rows are kept.
        val products = items.drop(2).filterIsInstance<TopUpRoamingProduct>()
        // groupBy keeps the countries in the order they first appear and sorts only within each
        // group. Example: A 300, B 200, A 100 in ascending order gives A 100, A 300, B 200.
        val sorted = products.groupBy { it.country.name }.values.flatMap { group ->
            if (ascending) group.sortedBy { it.product.price } else group.sortedByDescending { it.product.price }
        }
        setItems(items.take(2) + sorted)
    }

    /**
     * Positions 0 and 1 each get their own view type and every later row gets type 2; for example,
     * position 5 gives 2.
     */
    override fun getItemViewType(position: Int): Int = if (position < 2) position else 2

    override fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> TopUpHeaderBinding.inflate(inflater, parent, false)
            1 -> ProductListBinding.inflate(inflater, parent, false)
            else -> RowTopupInternetPackageBinding.inflate(inflater, parent, false)
        }
        return ItemViewHolder2(binding, null)
    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val item = displayItems[position]
        when (val binding = holder.binding) {
            is ProductListBinding -> (item as? List<*>)?.filterIsInstance<MenuItem2>()?.let { chips ->
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 1, RecyclerView.HORIZONTAL, false)
                // A one-span horizontal grid lays the chips out in one scrolling row, and each
                // chip click comes back with this chip row's binding.
                binding.recyclerView.adapter = FilterSortAdapter(chips, { chip, _, _ -> onChipClicked(chip as MenuItem2?, binding) }, 0)
            }
            is RowTopupInternetPackageBinding -> (item as? TopUpRoamingProduct)?.let { roaming ->
                val product = roaming.product
                val previous = displayItems.getOrNull(position - 1) as? TopUpRoamingProduct
                binding.typeTv.text = roaming.country.showName
                // The country name shows only where the country differs from the row above. At
                // position 2 the row above is the chip list, so previous is null and the name
                // shows.
                ViewVisibility.setVisible(binding.typeTv, previous?.country?.name != roaming.country.name)
                binding.titleTv.text = product.title
                binding.durationTv.text = product.duration
                binding.priceTv.text = formatAmount(product.price, "ریال")
                binding.selectRb.isChecked = position == selectedPosition
                // The touch is consumed so the radio button does not toggle on its own; lifting
                // the finger clicks the row, which moves selectedPosition.
                binding.selectRb.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) binding.root.performClick()
                    true
                }
                binding.backgroundView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, if (position == selectedPosition) ColorResources.color_primary else ColorResources.gray6)
                )
                binding.root.setOnClickListener {
                    val previousSelected = selectedPosition
                    // adapterPosition is read at click time because the row may have moved since
                    // binding; the old and new rows are both rebound so that one stays checked.
                    selectedPosition = holder.adapterPosition
                    if (previousSelected != RecyclerView.NO_POSITION) notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                    onProductSelected(product.code)
                    onPlanSelected(true)
                }
            }
        }
    }

    private fun onChipClicked(chip: MenuItem2?, chipsBinding: ProductListBinding) {
        val chipsAdapter = chipsBinding.recyclerView.adapter as? FilterSortAdapter
        // A null chip has no name and falls to the else branch, so onTypeSelected can receive
        // null.
        when (chip?.name) {
            "Sort" -> SimpleDataItemsBottomSheet(
                activity,
                activity.getString(AppStrings.sort_by),
                null,
                listOf(
                    SimpleData(activity.getString(AppStrings.cheapest), "LessPrice"),
                    SimpleData(activity.getString(AppStrings.most_expensive), "MostPrice")
                )
            ) { option, _, _ ->
                updateProductsBoolean(option.tag == "LessPrice")
                // A LessPrice tag sorts ascending and MostPrice sorts descending. After the
                // reorder the old position would point at another package, so the selection is
                // cleared, reported as no plan, and every row is rebound.
                selectedPosition = RecyclerView.NO_POSITION
                onPlanSelected(false)
                notifyDataSetChanged()
                chipsAdapter?.selectSortOption(option.value)
            }.show()
            "Country" -> SimpleDataItemsBottomSheet(
                activity,
                activity.getString(StringIds.select_country),
                null,
                countryFilters.orEmpty().map { SimpleData(it.showName, it.name) }
            ) { option, _, _ ->
                countryFilters?.forEach { it.selected = it.name == option.tag }
                // Only the filter whose name equals the chosen tag remains selected.
                selectedPosition = RecyclerView.NO_POSITION
                onPlanSelected(false)
                onCountriesSelected(countryFilters, updateProductsSequenceBoolean)
                chipsAdapter?.selectFilter("Country")
            }.show()
            else -> {
                selectedPosition = RecyclerView.NO_POSITION
                onPlanSelected(false)
                onTypeSelected(chip)
            }
        }
    }
}
