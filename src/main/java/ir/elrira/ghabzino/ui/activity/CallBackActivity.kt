/*
 * Handles a deep link by copying its page, key and keyId query values into extras for
 * MainActivity, then starting MainActivity and finishing itself.
 */
package ir.elrira.ghabzino.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.elrira.whygoogle.helper.g

class CallBackActivity : AppCompatActivity() {

    private val uriPrefix = "ghabzino://ir.elrira.ghabzino?"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(this@CallBackActivity, MainActivity::class.java)

        // Forward the deep link's query parameters to MainActivity
        this.intent.data?.toString()?.let { s: String ->

            g {
                val text = s.replace(uriPrefix, "")
                text.split("&").apply {
                    val page = find { it.startsWith("page") }?.split("=")?.get(1)
                    // The match keeps the equals sign so that the keyId pair is not taken as key.
                    val key = find { it.startsWith("key=") }?.split("=")?.get(1)
                    val keyId = find { it.startsWith("keyId") }?.split("=")?.get(1)
                    intent.putExtra("pageTag", page)
                    intent.putExtra("keyTag", key)
                    intent.putExtra("keyIdTag", keyId)
                }
            }

        }

        startActivity(intent)
        finish()
    }

}
