package ir.elrira.ghabzino.jobs.bank

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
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
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardScanJobTest {

    /** A card-sized picture, white, with [text] in black: what the camera would see. */
    private fun picture(text: String): File {
        val bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 56f; typeface = Typeface.MONOSPACE; isAntiAlias = true }
        canvas.drawText(text, 60f, 300f, paint)
        return File.createTempFile("card", ".jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    /** Runs the main looper until [done], while the scan's calls run on their threads. */
    private fun until(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the scan did not come to an end; last message: " + ShadowToast.getTextOfLatestToast())
    }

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
            app.click(app.views { it.contentDescription == "اسکن کارت" }.first())

            val asked = shadowOf(app.activity).nextStartedActivityForResult
            val scan = Robolectric.buildActivity(OcrActivity::class.java, asked.intent).setup().get()
            val screen = scan.window.decorView
            val front = scan.getString(R.string.ocr_camera_description_front)
            val send = scan.getString(R.string.ocr_confirm_label)

            // a picture with no number: the server's message shows and the screen stays
            CardCamera.picture = picture("")
            screen.shown { it.contentDescription == front }.performClick()
            screen.shown { it is TextView && it.text.toString() == send }.performClick()
            until { ShadowToast.getTextOfLatestToast() == "شماره کارت در تصویر خوانده نشد." }

            CardCamera.picture = picture("6037 9912 3456 7893")
            screen.shown { it.contentDescription == front }.performClick()
            screen.shown { it is TextView && it.text.toString() == send }.performClick()
            until { scan.isFinishing }
            shadowOf(app.activity).receiveResult(asked.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
            app.seen("6037-9912-3456-7893")
        }
    }
}
