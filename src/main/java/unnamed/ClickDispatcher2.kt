/*
 * Routes a view click to one of 30 behaviours chosen by the integer kind, with target and argument
 * carrying whatever that behaviour needs. Both are untyped and cast inside each branch, so a
 * caller must pair each kind with the matching types or the click throws ClassCastException. Most
 * branches pass the clicked view and the two values to a static handler on a screen or bottom
 * sheet. The other branches open banner links, run adapter item callbacks, move a single
 * selection, focus input fields or capture an image file. Any kind without its own branch shows an
 * information sheet.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.content.FileProvider
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.BillSettlementTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.DestinationCardBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.FontScaleBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SelectBillPaymentTypeBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment
import ir.elrira.ghabzino.ui.fragment.webview.ImageTakerFragment
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import java.io.File

class ClickDispatcher2(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Reads kind on each click; since kind is a val, a given instance runs the same branch every
     * time.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Banner click: target is the banner and argument the slider adapter, whose
                // activity handles navigation.
                val banner = target as SliderBanner
                val activity = (argument as SliderAdapter).activity
                // The event is reported before the link is checked, with an empty link when it is
                // null, so banners without a link are still counted.
                AnalyticsEvents.HomeEvents.reportSliderClickedEvent(banner.link ?: "")
                banner.link?.let {
                    when {
                        // The "http" prefix also matches "https" links.
                        it.startsWith("http") -> IntentUtils.openLink(it, activity, null)
                        it.startsWith("fragment:") -> {
                            // Every "fragment:" occurrence is removed, e.g. "fragment:a.b.C"
                            // becomes "a.b.C".
                            val p2 = it.replace("fragment:", "")
                            try {
                                // The activity lookup by old fragment name is tried first, and
                                // reflection is used only when it returns null.
                                var res: WhyGoogleFragment? = activity.getTargetFragmentByOldFragmentName(p2)
                                // Reflection needs a public no-argument constructor; a class of
                                // another type becomes null through as? and nothing is started.
                                if (res == null) res = Class.forName(p2).getConstructor().newInstance() as? WhyGoogleFragment
                                if (res != null) {
                                    (res as? BaseInputFragment)?.setRefererForChooseEvent("banner")
                                    activity.start(res, null)
                                }
                            } catch (e: Exception) {
                                // A failed lookup, constructor call or start is printed and
                                // swallowed, so the click simply does nothing more.
                                e.printStackTrace()
                            }
                        }

                        // Links matching none of the three prefixes are ignored.
                        it.startsWith("call:") -> IntentUtils.dial(
                            activity,
                            it.replace("call:", "")
                        )
                    }
                }
            }
            1 -> {
                // Here the action is target and the activity is argument.
                BaseActivity.onActionClicked(
                    target as ActivityAction,
                    argument as BaseActivity,
                    view
                )
            }
            2 -> {
                BaseInputFragment.onInputActionClicked(
                    target as BaseInputFragment,
                    argument as InputAction,
                    view
                )
            }
            3 -> {
                BillCartFragment.onCartActionClicked(
                    target as BillCartFragment,
                    argument as CartAction,
                    view
                )
            }
            4 -> {
                val activity = target as BaseActivity
                val cl = argument as ClickCallback
                // The keyboard is hidden before the callback runs.
                activity.hideKeyboard()
                cl.invoke()
            }
            5 -> {
                BillSettlementTermsAndConditionsBottomSheet.onTermsActionClicked(
                    target as BillSettlementTermsAndConditionsBottomSheet,
                    argument as TermsAction,
                    view
                )
            }
            6 -> {
                val received = target as InquiryAdapter
                val holder = argument as BillViewHolder
                // The item at index holder.b() must be an InquiryHolder or the click throws.
                val item = received.items[holder.b()] as InquiryHolder
                val billToPay = item.billToPay
                // Items without a bill to pay ignore the click.
                if (billToPay != null) {
                    val it = received.onPayClick
                    val inquiry = item.inquiry
                    val bill = item.bill
                    // Amount falls back to 0 when the item has no bill.
                    it.invoke(billToPay, inquiry, bill?.amount ?: 0L)
                }
            }
            7 -> {
                // Kinds 7 and 8 behave identically.
                val received = target as BillAdapter
                val p2 = argument as Bill
                (received.onBillClick as BillClickCallback).invoke(p2)
            }
            8 -> {
                val received = target as BillAdapter
                val p2 = argument as Bill
                (received.onBillClick as BillClickCallback).invoke(p2)
            }
            9 -> {
                CardToCardResultFragment.onResultActionClicked(
                    target as CardToCardResultFragment,
                    argument as TransferResultAction,
                    view
                )
            }
            10 -> {
                // Argument order is reversed here, as in kinds 12, 13, 15, 17 and 28: target is
                // the action and argument the sheet.
                DestinationCardBottomSheet.onCardActionClicked(
                    target as CardAction,
                    argument as DestinationCardBottomSheet,
                    view
                )
            }
            11 -> {
                val autoCompleteTextView = target as AutoCompleteTextView
                val dropdown = argument as DropdownField
                // Toggles the dropdown: collapses it while its popup shows, otherwise expands it.
                if (autoCompleteTextView.isPopupShowing) {
                    DropdownHelper.collapse(dropdown)
                } else {
                    DropdownHelper.expand(dropdown)
                }
            }
            12 -> {
                EnterOTPBottomSheet.onCodeActionClicked(
                    target as CodeAction,
                    argument as EnterOTPBottomSheet,
                    view
                )
            }
            13 -> {
                EnterOTPBottomSheet.onOtpActionClicked(
                    target as OtpAction,
                    argument as EnterOTPBottomSheet,
                    view
                )
            }
            14 -> {
                EnterPhoneNumberFragment.onPhoneActionClicked(
                    target as EnterPhoneNumberFragment,
                    argument as PhoneAction,
                    view
                )
            }
            15 -> {
                FontScaleBottomSheet.onFontScaleActionClicked(
                    target as FontScaleAction,
                    argument as FontScaleBottomSheet,
                    view
                )
            }
            16 -> {
                val holder = target as BillViewHolder
                val res = argument as ClickableListAdapter
                // Skipped when holder.b() returns -1; otherwise that value indexes items and is
                // passed along with the clicked view's id.
                if (holder.b() != -1) {
                    res.onItemClick.invoke(
                        res.items[holder.b()],
                        view.id,
                        holder.b()
                    )
                }
            }
            17 -> {
                HistoryFragment.onHistoryActionClicked(
                    target as HistoryAction,
                    argument as HistoryFragment,
                    view
                )
            }
            18 -> {
                ImageTakerFragment.onImageActionClicked(
                    target as ImageTakerFragment,
                    argument as ImageAction,
                    view
                )
            }
            19 -> {
                val bindingRvAdapter = target as BindingRvAdapter
                val item = argument as RvItem
                // A null callback makes the click a no-op.
                val it = bindingRvAdapter.onItemClick
                it?.invoke(item)
            }
            20 -> {
                val received = target as InputFieldsBinding
                val activity = argument as BaseActivity
                val editText = received.firstInput
                val it = editText.text
                // A null or zero-length first input gets focus; otherwise focus moves to the
                // second input.
                if (it == null || it.length == 0) {
                    editText.requestFocus()
                } else {
                    received.secondInput.requestFocus()
                }
                // The keyboard is shown whichever field took focus.
                KeyboardHelper.showKeyboard(received, activity)
            }
            21 -> {
                val stateFullRvAdapter = target as StateFullRvAdapter
                val item = argument as StateItem
                stateFullRvAdapter.onItemClick.invoke(item)
            }
            22 -> {
                val target = target as MultiTypeItemModel
                val argument = argument as SwitchItemBinding
                val invoke = target.onClickListener
                // SWITCH items get the negated current state, e.g. a checked switch passes false;
                // other types pass null.
                when (target.type) {
                    MultiTypeItemModel.ItemType.SWITCH -> !argument.switchView.isChecked
                    else -> null
                }.let(invoke::invoke)
            }
            23 -> {
                val single = target as SingleSelectAdapter
                val holder = argument as BillViewHolder
                val it = single.onItemClick
                // The callback runs before the selection changes, so it still sees the old
                // selectedPosition.
                it?.invoke(single.items[holder.b()], holder.a.id, holder.b())
                val viewGroup =
                    holder.itemBinding.root as? ViewGroup
                // The change animation runs only when the row root is a ViewGroup.
                if (viewGroup != null) {
                    ViewAnimations.animateViewsChange(viewGroup)
                }
                // clicking the selected item again clears the selection
                var selected = -1
                // E.g. selected 2, click 5: g(2) runs and selection becomes 5; clicking 5 again
                // leaves -1.
                if (single.selectedPosition != holder.b()) {
                    single.g(single.selectedPosition)
                    selected = holder.b()
                }
                single.selectedPosition = selected
                // g runs on the clicked index in both cases.
                single.g(holder.b())
            }
            24 -> {
                NumberPickerBottomSheet.onPickerActionClicked(
                    target as NumberPickerBottomSheet,
                    argument as PickerAction,
                    view
                )
            }
            25 -> {
                val profileFragment = target as CaptureImageFragment
                val imageUriDelegate = profileFragment.imageUriDelegate
                val item = argument as m7
                val permissions = profileFragment.permissions
                val imageFileDelegate = profileFragment.imageFileDelegate
                // If ny5.h returns non-zero for any permission, the whole array goes to the
                // launcher and no image is prepared on this click.
                if (permissions.any {
                        ny5.h(
                            profileFragment.requireContext(),
                            it
                        ) != 0
                    }) {
                    profileFragment.permissionLauncher.a(permissions)
                } else {
                    // The file name is the current time in milliseconds plus ".jpeg", e.g.
                    // "12345.jpeg", in the OCR activity's files directory.
                    val timestamp = System.currentTimeMillis().toString()
                    val file = File(
                        profileFragment.ocrActivity().filesDir,
                        "${timestamp}.jpeg"
                    )
                    // The file is stored in delegated property 1 and then read back, so the URI is
                    // built from the stored value.
                    imageFileDelegate.J(
                        profileFragment,
                        CaptureImageFragment.delegatedProperties[1],
                        file
                    )
                    val savedFile =
                        imageFileDelegate.B(
                            profileFragment,
                            CaptureImageFragment.delegatedProperties[1]
                        ) as File?
                    val savedUri = savedFile?.let { file ->
                        val it = profileFragment.ocrActivity()
                        // The provider authority is the stored Application_ID preference followed
                        // by ".library.file.provider".
                        val Id = OcrPreferences.get().getString("Application_ID", "")
                        val stringPlus = Id ?: ""
                        val path = "$stringPlus.library.file.provider"
                        FileProvider.getUriForFile(
                            it,
                            path,
                            file
                        )
                    }
                    imageUriDelegate.J(
                        profileFragment,
                        CaptureImageFragment.delegatedProperties[2],
                        savedUri
                    )
                    // The URI is stored in delegated property 2, read back and passed to item.a.
                    item.a(
                        imageUriDelegate.B(
                            profileFragment,
                            CaptureImageFragment.delegatedProperties[2]
                        ) as Uri?
                    )
                }
            }
            26 -> {
                val adapter = target as SimpleListAdapter
                val holder = argument as BillViewHolder
                // The callback must be an ItemClickCallback; it receives the item at holder.b().
                val received = adapter.onItemClick
                (received as ItemClickCallback).invoke(adapter.items[holder.b()])
            }
            27 -> {
                SelectBillPaymentTypeBottomSheet.onPaymentTypeActionClicked(
                    target as SelectBillPaymentTypeBottomSheet,
                    argument as PaymentTypeAction,
                    view
                )
            }
            28 -> {
                SelectCardBottomSheet.onCardActionClicked(
                    target as CardAction,
                    argument as SelectCardBottomSheet,
                    view
                )
            }
            else -> {
                // Fallback for unmatched kinds: target must be a MainActivity and argument the
                // message string.
                val activity = target as MainActivity
                val it = argument as String
                val md = SpanText(it)
                // Title and button text are fixed; only the message comes from argument.
                val materialDialog = InfoBottomSheet(
                    activity,
                    "اطلاعات بیشتر",
                    message = md,
                    buttonText = "متوجه شدم",
                    onButtonClick = IndexedAction(29)
                )
                materialDialog.show()
            }
        }
    }
}
