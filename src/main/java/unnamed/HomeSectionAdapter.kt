/*
 * Binds the home screen's list of tagged sections and chooses each row's layout by its position:
 * the row at index 1 is a banner filled from a BannerSection, and every other row is a section
 * header whose ProductsSection items go into a nested ProductsAdapter. Clicks from the nested
 * adapters all travel up through one listener, and a product tap is rewritten as action 2 carrying
 * the product's index and its section. The secondary constructor turns that action into a callback
 * with the product and the section tag. Two top-level functions read and write a stored
 * push-permission prompt count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ir.elrira.whygoogle.helper.setHorizontalLayout
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity

class HomeSectionAdapter(
    activity: MainActivity,
    list: List<TaggedSection<*>>,
    private val listener: RecyclerViewLongClickListener<Any>
) : BaseItemAdapter<TaggedSection<*>>(list) {
    /**
     * Kept under the base activity type; this field is what onBindViewHolder hands to the nested
     * adapters.
     */
    private val activity: BaseActivity<*> = activity

    /** The home screen's form: a tapped product (action 2) comes with its section's tag. */
    constructor(activity: MainActivity, list: List<TaggedSection<*>>, onItemSelected: (Product, String) -> Unit) : this(
        activity, list, object : RecyclerViewLongClickListener<Any> {
            override fun onClickItemActionCode(actionCode: Int, transferArg: Any?, itemView: View, item: Any, position: Int) {
                // transferArg must be an Int index into item.items, which onBindViewHolder
                // supplies as the tapped product's position. Any other action code, or action 2 on
                // a non-product section, is ignored.
                if (actionCode == 2 && item is ProductsSection) onItemSelected(item.items[transferArg as Int], item.tag)
            }
        }
    )

    /** The sections shown, the rows counted and bound. */
    fun setAdapterSections(sections: List<TaggedSection<*>>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        displayItems = ArrayList(sections)
    }

    /**
     * Only position 1 gets type 0, the banner, and positions 0, 2 and 3 all get type 1. The list
     * order must match, because a BannerSection anywhere else shows only its title and a
     * ProductsSection at index 1 shows nothing.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 1)
            0
        else
            1

    /**
     * Must agree with getItemViewType. Type 0 is the banner row; any other type falls back to the section layout.
     */
    override fun getBindingInflater(itemType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        when (itemType) {
            0 -> BannerBinding::inflate
            else -> SectionHeaderBinding::inflate
        }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val obj = items[position]

        with(holder.binding) {
            when (this) {
                is SectionHeaderBinding -> {
                    tvTitle.text = obj.title
                    when (obj) {
                        is ProductsSection -> {

                            // Rows are recycled, so the else branch resets topMargin to 0. Without
                            // that reset, a view reused from position 0 would keep its 30-pixel
                            // top margin. The first row also gets zero left and right margins.
                            if (position == 0) {
                                val params = container.layoutParams as RecyclerView.LayoutParams
                                params.setMargins(0, 30, 0, params.bottomMargin)
                                container.layoutParams = params
                            } else {
                                val params = container.layoutParams as RecyclerView.LayoutParams
                                params.topMargin = 0
                                container.layoutParams = params
                            }

                            rv.setupRecycler(4)
                            // A new ProductsAdapter is built on every bind, so its listener
                            // captures this row's section.
                            rv.adapter = ProductsAdapter(
                                activity,
                                obj.items,
                                null,
                                action = object : RecyclerViewLongClickListener<Product> {
                                    override fun onClickItemActionCode(
                                        actionCode: Int,
                                        transferArg: Any?,
                                        itemView: View,
                                        item: Product,
                                        position: Int
                                    ) {
                                        // Here position is the product's index inside the section,
                                        // not the row's. Tapping the third product forwards (2, 2,
                                        // view, section, 2), which is the form the secondary
                                        // constructor expects; any other code is passed through
                                        // unchanged.
                                        if (actionCode == 1)
                                            listener.onClickItemActionCode(
                                                2,
                                                position,
                                                itemView,
                                                obj,
                                                position
                                            )
                                        else
                                            listener.onClickItemActionCode(
                                                actionCode,
                                                transferArg,
                                                itemView,
                                                item,
                                                position
                                            )
                                    }
                                }
                            )
                        }
                        else -> Unit
                    }
                }
                is BannerBinding -> {
                    when (obj) {
                        is BannerSection -> {
                            setHorizontalLayout(rv)
                            rv.adapter =
                                BannerAdapter(activity, obj.items)
                        }
                        else -> Unit
                    }
                }
            }
        }

    }
}

/** The push-permission prompt count: 1 on a fresh install (the first config load asks), 0 once asking is over. */
fun getPromptCount(): Int = preferencesManager.getInt("enc_pushPermissionPromptCount", 1)

/**
 * Writes through putEncrypted, while getPromptCount reads the key enc_pushPermissionPromptCount
 * with getInt.
 */
fun setPromptCount(count: Int) = preferencesManager.putEncrypted("pushPermissionPromptCount", count)
