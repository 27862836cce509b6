/*
 * Sets up the first input field and the barcode-scanner controls shared by one- and two-input
 * inquiry forms. preShowProcess runs the base setup first. It then shows or hides each scanner
 * control from the subclass flags, applies the first field's hint and input type, and wires the
 * click listeners. Both scanner clicks log an event built from the product's simple name. They
 * then start the activity's scanner with the abbreviation from scanEvent, which hands the scanned
 * text to onBarcodeScanned.
 */
package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.ui.base.legacy.BaseInputFragment
import android.text.InputType
import android.view.View
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.whygoogle.helper.setVisible
import unnamed.AnalyticsLogger

abstract class BaseOneAndTwoInputFragment : BaseInputFragment() {
    abstract val input1Hint: String
    open val input1InputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * A true value shows both scanIv and scanTv, so the icon and its label always appear together.
     */
    open fun hasFullBarcodeScanner(): Boolean = false
    open fun hasMiniBarcodeScanner(): Boolean = false

    /**
     * Does nothing by default, so a scan result is dropped unless a subclass overrides this.
     */
    open fun onBarcodeScanned(raw: String) {
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)

        accessViews {
            miniScanIv.setVisible(hasMiniBarcodeScanner())
            scanIv.setVisible(hasFullBarcodeScanner())
            scanTv.setVisible(hasFullBarcodeScanner())
            input1Et.setInputType(input1InputType)
            input1Et.setHint(input1Hint)

            miniScanIv.setOnClickListener { onMiniScanClicked(it) }
            scanIv.setOnClickListener { onFullScanClicked(it) }
        }
    }

    private fun onMiniScanClicked(view: View) {
        AnalyticsLogger.instance.logEvent(product.getProductSimpleName() + "_MiniBarcode")
        mainActivity().startScanner(scanEvent) { onBarcodeScanned(it) }
    }

    /** The product's abbreviation that the scanner reports its barcode option under (other bills when it has none). */
    private val scanEvent get() = ProductEventNameAbbreviation.entries.firstOrNull { it.eventProduct == product } ?: ProductEventNameAbbreviation.PBI

    /**
     * Does the same as onMiniScanClicked, including the same scanEvent, except for the logged
     * event's suffix.
     */
    private fun onFullScanClicked(view: View) {
        AnalyticsLogger.instance.logEvent(product.getProductSimpleName() + "_FullBarcode")
        mainActivity().startScanner(scanEvent) { onBarcodeScanned(it) }
    }
}
