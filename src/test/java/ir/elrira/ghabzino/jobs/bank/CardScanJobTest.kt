package ir.elrira.ghabzino.jobs.bank

import android.view.View
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.TehranMunicipalityTollResultFragment
import ir.elrira.ghabzino.views
import ir.elrira.ocr_sdk.ui.activity.OcrActivity
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.BaseResultBottomContentBinding
import unnamed.CardCamera

/**
 * J: card scan. On the in-app payment screen the card field's camera opens the OCR SDK's scan
 * screen; the camera stand-in hands over a picture this test draws, the backend stand-in reads it
 * with tesseract, and the number read fills the card field. A picture with no number shows the
 * server's message on the scan screen first.
 */
@RunWith(RobolectricTestRunner::class)
class CardScanJobTest {

    /** A card-sized picture, white, with [text] in black: what the camera would see (drawn by the JDK's imaging). */
    private fun picture(text: String): File {
        val image = BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 856, 540)
        g.color = Color.BLACK
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.font = Font(Font.MONOSPACED, Font.BOLD, 56)
        g.drawString(text, 60, 300)
        g.dispose()
        return File.createTempFile("card", ".jpg").also { ImageIO.write(image, "jpg", it) }
    }

    private val scanEnded = { "the scan did not come to an end; last message: " + ShadowToast.getTextOfLatestToast() }

    private fun View.shown(test: (View) -> Boolean) = views(this).first { it.isShown && test(it) }

    @Test
    fun scannedCardNumberFillsTheCardField() {
        AppRun().use { app ->
            val mobile = "09126004511"
            app.login(mobile)
            app.tapTile("TEHRAN_MUNICIPALITY_TOLL")
            app.inquire<TehranMunicipalityTollInquiryFragment>(mobile.takeLast(10))
            app.await<TehranMunicipalityTollResultFragment>()
            app.settle()
            app.tap("درگاه پرداخت")
            app.tap("پرداخت درون برنامه")
            ((app.activity.topFragment as BaseResultFragment<*>).bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
            app.await<FreewayAndMunicipalityInAppPaymentFragment>()
            app.seen("شماره کارت")
            app.click(app.views { it.contentDescription == app.activity.getString(R.string.scan_card) }.first())

            val asked = shadowOf(app.activity).nextStartedActivityForResult
            val scan = Robolectric.buildActivity(OcrActivity::class.java, asked.intent).setup().get()
            val screen = scan.window.decorView
            val front = scan.getString(R.string.ocr_camera_description_front)
            val send = scan.getString(R.string.ocr_confirm_label)

            // a picture with no number: the server's message shows and the screen stays
            CardCamera.picture = picture("")
            app.click(screen.shown { it.contentDescription == front })
            app.click(screen.shown { it is TextView && it.text.toString() == send })
            app.until(scanEnded) { ShadowToast.getTextOfLatestToast() == "شماره کارت در تصویر خوانده نشد." }

            CardCamera.picture = picture("6037 9912 3456 7893")
            app.click(screen.shown { it.contentDescription == front })
            app.click(screen.shown { it is TextView && it.text.toString() == send })
            app.until(scanEnded) { scan.isFinishing }
            shadowOf(app.activity).receiveResult(asked.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
            app.seen("6037-9912-3456-7893")
        }
    }
}
