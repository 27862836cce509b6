/*
 * Holds one inquiry product as getProduct builds it: display texts and an icon, the input fields,
 * optional selection and extra rows, the target fragment and an event name.
 */
package ir.elrira.ghabzino.model.applogic.product

import ir.elrira.ghabzino.model.applogic.input.InputView
import ir.elrira.ghabzino.model.applogic.utils.SpanText
import ir.elrira.ghabzino.ui.base.BaseFragment

/**
 * Only isDisabled and isNew are var, with isDisabled defaulting to true and isNew to false; the
 * optional rows default to null and eventName to an empty default.
 */
data class Product(val inquiryType: String,
                   val name:String,
                   val icon: Int,
                   val title: String,
                   val description: String,
                   val inputs: List<InputView>,
                   val inquiryBtnText: String,
                   val secondOption: SpanText? = null,
                   val radioSingleSelection: RadioSingleSelection? = null,
                   val iconSingleSelection: IconSingleSelection? = null,
                   val fragment: BaseFragment<*>,
                   val extraOption: ExtraOption? = null,
                   val eventName: String = "",
                   var isDisabled: Boolean = true,
                   var isNew: Boolean = false)
