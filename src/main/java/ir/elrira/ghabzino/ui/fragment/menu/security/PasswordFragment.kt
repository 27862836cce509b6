/*
 * Base for the PIN keypad screens: subclasses supply the title, description and onInputFilled, and
 * may switch on the fingerprint button and the forgot-password link. Every input change goes
 * through setCurrentInput, which redraws the indicator dots. It then calls onUsedFingerPrint when
 * fingerprint mode is on, or onInputFilled when the length reaches pinLength. The fingerprint
 * button dims the keypad, turns the keypad area into a tap-to-cancel zone and opens a biometric
 * prompt through BiometricHelper; success fills the input with storedPassword. The helper is
 * released on pause, on destroy and when falling back to the password.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.ForgotPasswordBottomSheet
import android.view.LayoutInflater
import unnamed.BiometricHelper
import androidx.biometric.BiometricManager as BiometricManagerWrapper
import unnamed.ColorResources
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.PasswordFragmentBinding
import unnamed.getColorCompat
import unnamed.isFingerPrintEnabled
import unnamed.readStoredPassword
import unnamed.removeLastChar
import unnamed.saveLastUnlockTime
import unnamed.setVisibleIf

abstract class PasswordFragment :
    BaseFragment<PasswordFragmentBinding>() {
    abstract val title: String
    abstract val description: String
    open val fingerPrintVisibility = false
    open val forgotPasswordTvVisibility = false
    open val storedPassword: String
        get() = readStoredPassword()
    open val useFingerPrint: Boolean
        get() = isFingerPrintEnabled()

    /**
     * Number of digits that completes the input, and also the number of indicator views built.
     */
    open val pinLength = 4
    private var currentInput = ""
    override val cartIconVisibility: Boolean = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PasswordFragmentBinding
        get() = PasswordFragmentBinding::inflate
    /**
     * Set when the fingerprint button is pressed or the prompt succeeds, and cleared only by
     * resetUsePasswordView. While it is set, every input change goes to onUsedFingerPrint.
     */
    private var usedFingerPrint: Boolean = false

    /**
     * Indicator views in display order, kept in step with indicatorsLl by fillIndicators.
     */
    private val indicators = mutableListOf<ImageView>()


    override val defaultBackground: Int
        get() = DrawableResources.background_result_full
    override val helpIconVisibility: Boolean
        get() = false
    override val toolbarForegroundTint: Int
        get() = getColor(ColorResources.gray2)
    private var autoBiometricLaunched = false
    private var biometricHelper: BiometricHelper? = null

    override fun onCreate() {
        super.onCreate()
        // Views are bound once at creation, so the title and description text views and the
        // visibility flags are read only at this point.
        accessViews { bindViews(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        onUserLeaved()

        // Records the current time as the last unlock time whenever the screen is destroyed,
        // whichever path closed it.
        saveLastUnlockTime(System.currentTimeMillis())
    }

    open fun onForgotPassword() {
        ForgotPasswordBottomSheet(mainActivity).show()
    }

    override fun onPause() {
        super.onPause()

        // Dropping the helper here means the next fingerprint attempt creates a fresh
        // BiometricHelper.
        autoBiometricLaunched = false
        biometricHelper?.release()
        biometricHelper = null
    }

    override fun onResume() {
        super.onResume()
    }

    open fun onUsedFingerPrint() {
    }

    fun onUserLeaved() {
        biometricHelper?.release()
        biometricHelper = null
    }

    fun getCurrentInput(): String {
        return currentInput
    }

    fun setCurrentInput(input: String) {
        currentInput = input
        updateIndicators(input.length)
        // Fingerprint mode wins over the length check. Example with pinLength 4: typing the fourth
        // digit gives length 4 and calls onInputFilled. After a fingerprint success, the stored
        // password is set as input and onUsedFingerPrint is called instead, even though the input
        // is full.
        if (usedFingerPrint)
            onUsedFingerPrint()
        else if (currentInput.length == pinLength)
            onInputFilled()
    }

    private fun bindViews(views: PasswordFragmentBinding) {
        views.apply {
            titleTv.text = title
            descriptionTv.text = description

            setupIndicators()
            // Drawn from currentInput, so a rebuilt view shows the digits already typed.
            updateIndicators(currentInput.length)

            forgotPasswordTv.apply {
                setVisibleIf(forgotPasswordTvVisibility)
                setOnClickListener(::onForgotPasswordClicked)
            }

            fingerPrintBtn.apply {
                setVisibleIf(useFingerPrint && fingerPrintVisibility)
                setOnClickListener(::onFingerprintButtonClicked)
            }

            // All ten digit keys share one listener that appends the key's own text.
            val clickListener: View.OnClickListener = View.OnClickListener {
                onDigitClicked(it)
            }

            digit1Tv.setOnClickListener(clickListener)
            digit2Tv.setOnClickListener(clickListener)
            digit3Tv.setOnClickListener(clickListener)
            digit4Tv.setOnClickListener(clickListener)
            digit5Tv.setOnClickListener(clickListener)
            digit6Tv.setOnClickListener(clickListener)
            digit7Tv.setOnClickListener(clickListener)
            digit8Tv.setOnClickListener(clickListener)
            digit9Tv.setOnClickListener(clickListener)
            digit0Tv.setOnClickListener(clickListener)

            backspaceBtn.setOnClickListener(::onBackspaceClicked)
        }
    }

    private fun onForgotPasswordClicked(v: View) {
        onForgotPassword()
    }

    private fun onBackspaceClicked(v: View) {
        // Ignored on empty input, so backspace never calls setCurrentInput when there is nothing
        // to remove.
        if (getCurrentInput().isNotEmpty())
            setCurrentInput(removeLastChar(getCurrentInput()))
    }

    private fun onFingerprintButtonClicked(v: View) {
        if (useFingerPrint){
            usedFingerPrint = true
            useFingerprintForUnlock()
        }
    }

    private fun onDigitClicked(v: View) {
        // The pressed key's label is the text appended, so each key's text has to be a single
        // digit for the length check against pinLength to match the digits typed.
        setCurrentInput(getCurrentInput() + ((v as? TextView)?.text))
    }

    private fun onUsePasswordTvClicked() {
        accessViews { resetUsePasswordView(it) }
        biometricHelper?.release()
        biometricHelper = null
    }

    /**
     * Undoes initFingerprintView: it leaves fingerprint mode, removes the cancel touch listener
     * and restores the keypad to full opacity.
     */
    private fun resetUsePasswordView(views: PasswordFragmentBinding) {
        views.apply {
            usedFingerPrint = false
            keypadTouchArea.setOnTouchListener(null)
            keypadContainer.apply {
                isEnabled = true
                alpha = 1f
            }
        }
    }

    private fun setupIndicators() {
        accessViews { fillIndicators(it) }
    }

    private fun fillIndicators(views: PasswordFragmentBinding) {
        views.apply {
            indicatorsLl.apply {
                // Both the layout and the list are cleared first, so calling this again rebuilds
                // exactly pinLength indicators instead of adding more.
                removeAllViews()
                indicators.clear()

                repeat(pinLength) { position ->
                    val indicatorWidth = AppCompatImageView(requireContext()).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            resources.getDimensionPixelSize(DimenResources.margin_40),
                            resources.getDimensionPixelSize(DimenResources.margin_40)
                        ).apply {
                            // Every indicator except the first gets a start margin, so gaps appear
                            // only between them.
                            if (position != 0)
                                marginStart =
                                    resources.getDimensionPixelSize(DimenResources.margin_8)
                        }
                        setBackgroundResource(DrawableResources.background_stroke_radius_12)
                        setPadding(
                            resources.getDimensionPixelSize(DimenResources.margin_12),
                            resources.getDimensionPixelSize(DimenResources.margin_12),
                            resources.getDimensionPixelSize(DimenResources.margin_12),
                            resources.getDimensionPixelSize(DimenResources.margin_12)
                        )
                        imageTintList =
                            ColorStateList.valueOf(getColorCompat(mainActivity, ColorResources.gray1))
                        // Starts empty; updateIndicators sets the bullet image once a digit is
                        // typed.
                        setImageDrawable(null)

                        contentDescription = "pin-indicator-${position + 1}"
                    }

                    addView(indicatorWidth)
                    indicators.add(indicatorWidth)
                }

                // Forced left-to-right so the dots fill from the left even under a right-to-left
                // locale.
                layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * Shows the bullet on the first filled indicators and sets resource 0 on the rest, leaving
     * them empty. For example, filled 2 of 4 shows two bullets followed by two empty boxes.
     */
    private fun updateIndicators(filled: Int) {
        indicators.forEachIndexed { index, image ->
            image.setImageResource(
                if (index < filled) DrawableResources.ic_bullet
                else 0
            )
        }
    }

    private fun useFingerprintForUnlock() {
        accessViews { initFingerprintView(it) }

        // Reuses a live helper; pause and the password fallback set it to null, so a new one is
        // made on the next attempt.
        if (biometricHelper == null) biometricHelper = BiometricHelper(mainActivity)

        val manager = BiometricManagerWrapper.from(biometricHelper?.context!!)
        // Only a result of 0 opens the prompt. Any other result shows a message and goes straight
        // back to password entry.
        if (manager.canAuthenticate(15) == 0)
            biometricHelper?.authenticate(
                title = title,
                subtitle = description,
                negativeButtonText = "ورود با رمز عبور",
                onSuccess = ::onFingerprintAuthenticated,
                onFailed = ::onFingerprintNotRecognized,
                onError = ::onFingerprintError,
                onUsePassword = ::onUsePasswordFallback
            )
        else {
            mainActivity.showMessage("حسگر اثر انگشت در دسترس نیست.")
            onUsePasswordTvClicked()
        }
    }

    private fun initFingerprintView(views: PasswordFragmentBinding) {
        views.apply {
            keypadContainer.alpha = 0.3f

            keypadTouchArea.apply {
                // Returns true for each touch on the keypad touch area, consuming it; lifting the
                // finger (ACTION_UP) leaves fingerprint mode.
                setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP)
                        onUsePasswordTvClicked()
                    true
                }
            }
        }
    }

    private fun onFingerprintNotRecognized() {
        mainActivity.showMessage("اثر انگشت شناسایی نشد!")
    }

    private fun onFingerprintError(errorCode: Int, errString: CharSequence) {
        mainActivity.showMessage(errString.toString())
    }

    private fun onFingerprintAuthenticated() {
        usedFingerPrint = true
        // Setting the stored password as input fills the indicators to its length. Because
        // usedFingerPrint is set, it calls onUsedFingerPrint rather than onInputFilled.
        setCurrentInput(storedPassword)
    }

    private fun onUsePasswordFallback() {
        onUsePasswordTvClicked()
    }

    abstract fun onInputFilled()
}
