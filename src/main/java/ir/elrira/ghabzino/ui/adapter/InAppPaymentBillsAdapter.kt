/*
 * Binds each queued bill to a row that shows its amount and bill ID, its payment status, a
 * second-password field, and buttons for requesting a one-time password and for paying. The send
 * button asks the host whether all data is entered, fetches an end-user key, encrypts the payment
 * parameters with it and requests an OTP. On the reply it records the requesting row, may start a
 * reader, and starts a countdown in every bound row. The fields timer, requestedPosition and
 * isTimerCanceled are shared by those countdowns, cancelTimer, placeSMS and later binds, and
 * paying is handed to the host.
 */
package ir.elrira.ghabzino.ui.adapter

import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import unnamed.clearInputFocus
import unnamed.getInputText
import components.initBillInfo
import components.initInput
import unnamed.setupButton as initPayButton
import unnamed.setUpButton as initSendOtpButton
import components.onInputTextChanged
import components.setInputText
import unnamed.setInputType
import components.setButtonEnabled as setPayButtonEnabled
import components.setPaymentStatus
import components.setButtonEnabled as setSendOtpEnabled
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowInAppPaymentBillItemBinding
import ir.elrira.ghabzino.model.api.inAppPayment.RequestDirectPaymentOtp
import unnamed.QueueItem as QueueObj
import unnamed.PurchaseType
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment
import ir.elrira.networking.callGetEndUserKey
import ir.elrira.networking.callRequestDirectPaymentOtp
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.isNotNull
import ir.elrira.whygoogle.helper.isNull
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.makeVisible
import ir.elrira.whygoogle.helper.post
import ir.elrira.whygoogle.helper.toJsonString
import ir.elrira.whygoogle.helper.twoDigits
import java.util.UUID
import java.util.concurrent.TimeUnit
import unnamed.encryptWithPublicKey
import unnamed.hideButton as hideComponent
import components.setButtonEnabled as setComponentEnabled
import unnamed.showButton as showComponent

/**
 * The three callbacks come from the host: one pays a bill with its row index and typed password,
 * one starts a reader, and one reports whether input is complete as a status plus an optional
 * password.
 */
class InAppPaymentBillsAdapter(
    private val activity: BaseActivity<*>,
    items: List<QueueObj>,
    private val onPaymentBillBtnClicked: (QueueObj, Int, String) -> Unit,
    private val startReaderCallback: () -> Unit,
    private val checkAllDataEntered: () -> Pair<Boolean, String?>,
) : CommonAdapter<QueueObj, RowInAppPaymentBillItemBinding>(items, null) {

    /**
     * Holds only the most recently started countdown. Countdowns in other rows are not kept here
     * and stop through isTimerCanceled instead.
     */
    var timer: CountDownTimer? = null
    /**
     * Adapter position of the row whose OTP was last requested. It is -1 when no request is
     * pending, and placeSMS uses it to find the row to fill.
     */
    var requestedPosition: Int = -1
    /**
     * Read by every running countdown on each tick. Setting it to true makes each of them cancel
     * itself on its next tick.
     */
    private var isTimerCanceled = false


    /**
     * Only rows that currently have an attached view holder are visited. Off-screen rows are
     * skipped and get their state again from onBindViewHolder.
     */
    private fun applyOnAllItems(action: (RowInAppPaymentBillItemBinding) -> Unit) {
        repeat(itemsToView.size) { index ->
            val h = parentRv?.findViewHolderForAdapterPosition(index)
            ((h as? CommonViewHolder<*, *>)?.mainView as? RowInAppPaymentBillItemBinding)?.let(action::invoke)
        }
    }

    /**
     * Raises the cancel flag before clearing timer, so the other rows' countdowns, which are not
     * stored in timer, stop on their next tick.
     */
    fun cancelTimer() {
        isTimerCanceled = true
        requestedPosition = -1
        timer?.cancel()
        timer = null
        // Each visible row gets its send button enabled and its remaining-time label hidden right
        // away, without waiting for a tick.
        applyOnAllItems { Binding ->
            timer?.onFinish()
            timer?.cancel()
            timer = null
            Binding.sendOtpBtnComponent.setSendOtpEnabled(true)
            Binding.remainingTimeTv.changeVisibility(false)
        }
    }

    /**
     * Writes the given text into the password field of the row at requestedPosition. If that
     * position is -1 or the row is not on screen, no holder is found and nothing is changed.
     */
    fun placeSMS(pass: String) {
        clearInputsFocus()
        ((parentRv?.findViewHolderForAdapterPosition(requestedPosition) as? CommonViewHolder<*, *>)?.mainView as? RowInAppPaymentBillItemBinding)?.passwordInputComponent?.let {
            it.setInputText(pass)
            it.setInputType(2)
            it.clearInputFocus()
            activity.hideKeyboard()
        }
    }


    override fun onBindViewHolder(holder: CommonViewHolder<QueueObj, RowInAppPaymentBillItemBinding>, i: Int) {
        super.onBindViewHolder(holder, i)


        val obj = itemsToView[i]
        holder.mainView.apply {
            // A row bound while a countdown is stored shows the time label and keeps its send
            // button disabled. This state is rebuilt on each bind because views are reused.
            remainingTimeTv.changeVisibility(timer.isNotNull())
            sendOtpBtnComponent.setComponentEnabled(timer.isNull())

            val bill = obj.bill
            billInfoComponent.initBillInfo(
                activity,
                obj.inquiry?.description ?: obj.getBillTypeShowName,
                false,
                KeyValue("\u0645\u0628\u0644\u063a", bill?.amount?.formatAmount() ?: ""),
                KeyValue("\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636", obj.bill?.billID ?: ""),
                listOf(),
                false
            )

            // The second flag is true only when the bill is paid and a status text exists. The
            // colour follows isPaid alone.
            paymentStatusComponent.setPaymentStatus(
                obj.paymentStatus ?: "",
                obj.isPaid && obj.paymentStatus.isNotNull(),
                if (obj.isPaid) R.color.colorStamp else R.color.state_error
            )

            // A paid bill hides both the password row and the pay button, so it cannot be paid
            // again from this row.
            if (obj.isPaid) {
                passwordLl.makeGone()
                payBillBtnComponent.hideComponent()
            } else {
                passwordLl.makeVisible()
                payBillBtnComponent.showComponent()
            }

            // 18 is a hidden numeric password, 2 shows the digits while the end icon is held down
            passwordInputComponent.initInput(
                hint = "\u0631\u0645\u0632 \u062f\u0648\u0645",
                inputType = 18,
                endIcon = R.drawable.ic_password_hide,
                endIconTint = R.color.icon_tint,
                onEndIconTouch = { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> passwordInputComponent.setInputType(2)
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> passwordInputComponent.setInputType(18)
                    }
                    true
                }
            )
            passwordInputComponent.onInputTextChanged {
                // The pay button is enabled only once at least five characters are typed, and it
                // is checked again after every change.
                payBillBtnComponent.setPayButtonEnabled(it.length >= 5)
            }

            sendOtpBtnComponent.initSendOtpButton(
                "\u062f\u0631\u06cc\u0627\u0641\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627",
                holder.resolveColor(R.color.color_primary)
            ) {
                passwordInputComponent.clearInputFocus()
                activity.hideKeyboard()
                val (status, password) = checkAllDataEntered.invoke()
                // Nothing is requested unless the host reports success and also returns a
                // password.
                if (status && password != null) {
                    // The parameters are serialized to JSON and encrypted with the fetched key
                    // data, and a random UUID is added to each request. If the key output or its
                    // keyData is null, the !! throws.
                    activity.ghabzinoApiServer3.callGetEndUserKey { endUserKeyOutput ->
                        val input = RequestDirectPaymentOtp.Input(
                            RequestDirectPaymentOtp.Params(
                                null,
                                obj.bill?.billID,
                                password,
                                obj.bill?.paymentID,
                                UUID.randomUUID().toString()
                            )
                                .toJsonString()
                                .let { encryptWithPublicKey(activity, it, endUserKeyOutput?.keyData!!) },
                            PurchaseType.Bill.name
                        )

                        activity.ghabzinoApiServer3.callRequestDirectPaymentOtp(input) { otpOutput ->
                            isTimerCanceled = false
                            // The position is read when the reply arrives, not when the button is
                            // pressed, so it reflects any change to the holder's position in
                            // between.
                            requestedPosition = holder.adapterPosition
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startReaderCallback.invoke()
                            }
                            // one countdown per visible row
                            repeat(itemsToView.size) { index ->

                                val h = parentRv?.findViewHolderForAdapterPosition(index)
                                ((h as? CommonViewHolder<*, *>)?.mainView as? RowInAppPaymentBillItemBinding)?.let { Binding ->
                                    val countDownTimer = object : CountDownTimer((otpOutput?.NextOtpRequestInSeconds ?: 120L) * 1000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            try {
                                                // Once the flag is set, the timer cancels itself,
                                                // and the same tick enables the send button and
                                                // hides the label.
                                                if (isTimerCanceled)
                                                    cancel()
                                                Binding.sendOtpBtnComponent.setSendOtpEnabled(isTimerCanceled)
                                                Binding.remainingTimeTv.changeVisibility(!isTimerCanceled)
                                                // For example, at 75000 ms left, seconds are 75 % 60
                                                // = 15 and minutes are 1, and each part is passed
                                                // through twoDigits before being joined with a
                                                // colon.
                                                val sec = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60).twoDigits()
                                                val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).twoDigits()
                                                Binding.remainingTimeTv.text = "$min:$sec"
                                            } catch (e: Exception) {
                                                // Any failure while updating the row cancels only
                                                // the stored timer, not necessarily the one that
                                                // threw.
                                                timer?.cancel()
                                            }
                                        }

                                        override fun onFinish() {
                                            // Clears the shared field only if it still points to
                                            // this timer, so a finishing older countdown does not
                                            // drop a newer one.
                                            if (timer === this) timer = null
                                            post {
                                                Binding.sendOtpBtnComponent.setSendOtpEnabled(true)
                                                Binding.remainingTimeTv.changeVisibility(false)
                                            }
                                        }
                                    }
                                    countDownTimer.start()
                                    // Each iteration overwrites the field, so after the loop it
                                    // holds the last visible row's timer.
                                    timer = countDownTimer
                                }
                            }
                        }
                    }
                }
            }

            payBillBtnComponent.initPayButton("\u067e\u0631\u062f\u0627\u062e\u062a", false) {
                // The index passed is the one captured at bind time, and the password is read when
                // the button is clicked.
                onPaymentBillBtnClicked(obj, i, passwordInputComponent.getInputText())
            }
        }
    }

    private fun clearInputsFocus() {
        applyOnAllItems { Binding -> Binding.passwordInputComponent.clearInputFocus() }
    }

    /**
     * Empties the password field of each visible row only. Rows bound later keep whatever their
     * input component holds.
     */
    fun clearPasswords() {
        applyOnAllItems { Binding -> Binding.passwordInputComponent.setInputText("") }
    }

    /**
     * Supplies CommonAdapter with the inflater for this row layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowInAppPaymentBillItemBinding
        get() = RowInAppPaymentBillItemBinding::inflate

}
