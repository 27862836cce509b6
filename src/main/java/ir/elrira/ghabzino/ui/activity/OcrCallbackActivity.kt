package ir.elrira.ghabzino.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.AppUtils2
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult

/**
 * Callback activity for OCR SDK results.
 *
 * This activity receives the OCR result from the OCR SDK and forwards it to
 * [ir.elrira.ghabzino.ui.activity.MainActivity] with the proper intent extras.
 *
 * Related classes:
 * - [ir.elrira.ghabzino.ui.activity.MainActivity] — Receives OCR results
 * - [ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult] — OCR result model
 */
class OcrCallbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils2.applyNightMode(this)
        super.onCreate(savedInstanceState)
        run {
            @Suppress("DEPRECATION")
            val ocrResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("OcrResult", OcrSdkOcrDataResult::class.java)
            else intent.getParcelableExtra<OcrSdkOcrDataResult>("OcrResult")
            val fragmentName = intent.getStringExtra("fragment")
            val sourceName = intent.getStringExtra("source")
            ocrResult?.items.toString()
            // This local shadows the activity's intent, which is why the incoming one is read
            // through getIntent() below.
            val intent = Intent(this, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers this intent
                // to it instead of stacking a new instance.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                // All incoming extras are copied first, and then the three known keys are written
                // over them.
                putExtras(getIntent() ?: Intent())
                putExtra("OcrResult", ocrResult)
                putExtra("fragment", fragmentName)
                putExtra("source", sourceName)
            }
            startActivity(intent)
            // Finishing keeps this relay activity out of the back stack.
            finish()
        }
    }
}
