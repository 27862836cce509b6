/*
 * Forwards the app's endpoint calls to an ApiClient and binds one check-box row of the payment
 * lists. The wrappers add nothing of their own: the endpoint name and input go to the client's
 * simpleCall or to an ir.elrira.networking extension, and answers reach the caller's function.
 * bindCheckBoxItem writes every part of a CheckBoxItemBinding from its arguments: the box, the
 * highlight when checked, an action view, an image button, a row list and a description. Nothing
 * here keeps state between calls.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.networking.callCheckRecentlyInquiryStatus
import ir.elrira.networking.callGetEndUserKey

/**
 * The members of AppUtils that the app calls: its endpoint wrappers, the VIN check and the
 * check-box row of the payment lists. (The library parts merged into AppUtils stand in
 * AppUtils.kt.)
 */
object AppUtils {
        @JvmStatic
        fun billSettlementByHistoryPreCheck(
            Api: ApiClient,
            input: HistoryInput,
            doNext: (CreditBalanceInfo?) -> Unit,
        ) {
            // The answer's Parameters, read as CreditBalanceInfo, reaches doNext, or null when
            // absent or unreadable; failures and loading states go only to the client's common
            // status, since the ApiCall has no other handler.
            Api.simpleCall("BillSettlementByHistoryPreCheck", input, doNext)
        }

        /**
         * Unlike ApiClient.getEndUserKey below, which goes through simpleCall and may hand over
         * null, this one goes through the library's callGetEndUserKey and its block takes a
         * non-null EncryptionKey.
         */
        @JvmStatic
        fun getEndUserKey(
            context: ApiClient,
            block: (EncryptionKey) -> Unit,
        ) {
            context.callGetEndUserKey(null, block)
        }

        @JvmStatic
        fun checkRecentlyInquiryStatus(
            context: ApiClient,
            input: InquiryInput2,
            block: OneArgFunction,
        ) {
            // The caller's block configures the options synchronously, before the call is sent.
            context.callCheckRecentlyInquiryStatus(input) { block.invoke(this) }
        }

        /** A VIN is written in Latin letters and digits only; the callers check its length. */
        @JvmStatic
        fun isVINValid(vin: String): Boolean = vin.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' }

        // Bits 0x200, 0x800 and 0x1000 of flags fall back to the defaults of the optional parameters.
        @JvmStatic
        fun bindCheckBoxItem(
            binding: CheckBoxItemBinding,
            context: Context,
            title: String,
            checked: Boolean,
            enabled: Boolean,
            actionVisible: Boolean,
            subtitle: String?,
            value: String?,
            items: List<*>?,
            description: String?,
            listVisible: Boolean,
            actionCallback: ((Any?) -> Any?)?,
            imageAction: (() -> Any?)?,
            onCheckBoxTouch: OneArgFunction,
            flags: Int,
        ) {
            // For example, flags 0x1800 drops both the action callback and the image action, so
            // the image button container hides, while listVisible still decides the list.
            val showList = if ((flags and 0x200) != 0) false else listVisible
            val callback = if ((flags and 0x800) != 0) null else actionCallback
            val action = if ((flags and 0x1000) != 0) null else imageAction
            val actionView: View = binding.actionView
            val recyclerView: RecyclerView = binding.recyclerView
            val checkBox: AppCompatCheckBox = binding.checkBox
            ViewVisibility.setVisible(checkBox, true)
            checkBox.text = title
            checkBox.isChecked = checked
            checkBox.isEnabled = enabled
            // A finished touch hands the box's next state to onCheckBoxTouch; the box still toggles itself.
            checkBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) onCheckBoxTouch.invoke(!checkBox.isChecked)
                false
            }
            val container: View = binding.container
            // An unchecked row clears both background and tint, so a binding bound earlier as
            // checked loses its highlight.
            container.background = if (checked) ContextCompat.getDrawable(context, AppDrawables.background_stroke_radius_12_transparent) else null
            container.backgroundTintList = if (checked) ColorStateList.valueOf(ContextCompat.getColor(context, AppColors.color_primary)) else null
            // Margins are set only for a checked row; an unchecked one keeps whatever margins its
            // layout params already hold.
            if (checked) {
                val layoutParams = recyclerView.layoutParams
                // The recycler view must sit in a RelativeLayout: missing params throw
                // NullPointerException here, and params of another type throw ClassCastException
                // on the cast below.
                if (layoutParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.widget.RelativeLayout.LayoutParams")
                }
                val params: ViewGroup.MarginLayoutParams = layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    context.resources.getDimensionPixelSize(AppDimens.margin_1),
                    0,
                    context.resources.getDimensionPixelSize(AppDimens.margin_1),
                    context.resources.getDimensionPixelSize(AppDimens.margin_10)
                )
                recyclerView.layoutParams = params
            }
            ViewVisibility.setVisible(actionView, actionVisible)
            // The callback gets the binding itself; with no callback, a click on the action view
            // does nothing.
            actionView.setOnClickListener { callback?.invoke(binding) }
            binding.titleText.setText(subtitle)
            binding.valueText.setText(value)
            // The image button shows only when imageAction was given and bit 0x1000 is clear.
            ViewVisibility.setVisible(binding.imageButtonContainer, action != null)
            if (action != null) {
                val button = binding.imageButton
                val icon = AppDrawables.ic_camera
                val color = AppColors.color_primary
                val style = StyleIds.ButtonTextStyleSmall
                val horizontalMargin: Int? = AppDimens.margin_8
                val verticalMargin: Int? = AppDimens.margin_8
                val margins = Pair(horizontalMargin, verticalMargin)
                val background = AppDrawables.background_outlined_button_radius_8
                button.text = "\u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0635\u0648\u06cc\u0631"
                TextViewCompat.setTextAppearance(button, style)
                button.setTextColor(ContextCompat.getColor(context, color))
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                button.setBackgroundResource(background)
                // The pair's dimension ids become pixel padding, horizontal on both sides and
                // vertical on top and bottom; a null id gives 0, and with margin_8 for both, all
                // four sides match.
                val horizontal = margins.first?.let { context.resources.getDimensionPixelSize(it) } ?: 0
                val vertical = margins.second?.let { context.resources.getDimensionPixelSize(it) } ?: 0
                button.setPadding(horizontal, vertical, horizontal, vertical)
                button.setOnClickListener { action() }
            }
            ViewVisibility.setVisible(recyclerView, showList)
            // The adapter is replaced only when items is non-null; the list's visibility was
            // already set from showList, so a shown list with null items keeps its earlier
            // adapter.
            if (items != null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                // The rows are SummaryItems: key-value rows (ResultRowAdapter's type 5).
                recyclerView.adapter = ResultRowAdapter(items, 5)
            }
            // A null description hides the view and leaves it with empty text.
            binding.descriptionView.setTextAndVisibility(description ?: "", description != null, null)
        }
}

/** The end-user key call as the payment screens call it; the key is null when the answer has none. */
fun ApiClient.getEndUserKey(callback: (EncryptionKey?) -> Unit) = simpleCall("GetEndUserKey", null, callback)

/**
 * Without this name, the top-level function and the ApiClient extension above would both compile
 * to a static getEndUserKey(ApiClient, Function1) in the same file class and clash.
 */
@JvmName("getEndUserKeyWith")
fun getEndUserKey(ghabzinoApiServer: ApiClient, callback: (EncryptionKey?) -> Unit) = ghabzinoApiServer.getEndUserKey(callback)
