package ir.elrira.ghabzino.ui.base.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.FragmentResultBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.setVisible

/**
 * The older result screens' base: the screen's own part (insiderBinding, made by binder) between
 * the summary texts at the top (topRightText, topCenterText, topLeftText; each hidden when null)
 * with the inquiry it answers, and the add-to-basket button at the bottom, which calls
 * onAddBillToBasketClicked.
 */
abstract class BaseResultFragment<T : ViewBinding> : AyanFragment<FragmentResultBinding>() {

    /** Makes the screen's own part. */
    abstract val binder: (LayoutInflater) -> T

    /** The layout binder inflates (the screens name it; binder is what makes the part). */
    open val insiderLayoutId: Int = 0

    abstract val product: String

    /** The saved inquiry the result answers, if any. */
    open val inquiryHistory: InquiryHistory? = null

    lateinit var insiderBinding: T

    override var pageTitle: String
        get() = product.getProductShowName()
        set(value) {}

    open fun topRightText(): String? = null
    open fun topCenterText(): String? = null
    open fun topLeftText(): String? = null

    open fun showAddBillToBasketBtn(): Boolean = true

    abstract fun onAddBillToBasketClicked()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResultBinding
        get() = FragmentResultBinding::inflate

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        insiderBinding = binder(layoutInflater)
        accessViews {
            insiderFl.addView(insiderBinding.root)
            topRightTv.showText(topRightText())
            topCenterTv.showText(topCenterText())
            topLeftTv.showText(topLeftText())
            inquiryTv.showText(inquiryHistory?.let { it.Description ?: it.ValueShowName })
            addBillToBasketBtn.setVisible(showAddBillToBasketBtn())
            addBillToBasketBtn.setOnClickListener { onAddBillToBasketClicked() }
        }
    }

    private fun android.widget.TextView.showText(text: String?) {
        setVisible(text != null)
        this.text = text
    }
}
