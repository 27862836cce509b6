/*
 * Base screen that hosts a WebView built in code and lets web pages pick an image from the gallery
 * or the camera. onCreate creates the view, matches its resources' night-mode bit to the app's
 * forced setting and adds it to binding.container. configureWebView then applies settings and
 * clients and hands the view to the subclass's onWebViewReady. Image picking starts in getImage.
 * Gallery results return through onActivityResult with REQUEST_FILE_PICKER, and camera results
 * through permission code 6 and ImageTakerFragment. Every path ends in uriCallback or a null
 * answer to mFilePathCallback5.
 */
package ir.elrira.ghabzino.ui.fragment.webview

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.OptionsSelectionBottomSheet
import java.util.Locale
import java.util.Objects.requireNonNull
import android.webkit.WebView as AppWebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import unnamed.FragmentChromeClient
import unnamed.FragmentWebViewBinding
import unnamed.FragmentWebViewClient
import unnamed.MenuItem2
import unnamed.openUrl

abstract class WebViewFragment : BaseFragment<FragmentWebViewBinding>() {
    lateinit var webView: AppWebView
    /**
     * This field is public and is only read and answered in this class. uriCallback and the cancel
     * paths deliver to it whenever it is non-null.
     */
    var mFilePathCallback5: ValueCallback<Array<Uri>>? = null
    private var mFilePathCallback4: ValueCallback<Uri>? = null
    /**
     * Matched in onActivityResult to recognize the gallery chooser's result.
     */
    private val REQUEST_FILE_PICKER = 225412

    abstract val onWebViewReady: (WebView) -> Unit

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding get() {
        return FragmentWebViewBinding::inflate
    }

    override val lockedSwipe: Boolean
        get() = true

    override val helpIconVisibility: Boolean
        get() = false

    /**
     * EXTRA_EMAIL and EXTRA_CC take string arrays, so each address is wrapped in a one-element
     * array. A null cc leaves EXTRA_CC null. The message/rfc822 type narrows the targets to mail
     * apps.
     */
    fun newEmailIntent(address: String, subject: String?, body: String?, cc: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
        intent.type = "message/rfc822"
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes are left untouched. A cancel or empty data answers only
        // mFilePathCallback5 with null, so the page's file input stops waiting.
        if (requestCode == REQUEST_FILE_PICKER) {
            if (resultCode == RESULT_OK && data != null && data.data != null) {
                uriCallback(data.data)
                return
            }
            mFilePathCallback5?.onReceiveValue(null)
        }
    }

    private fun checkCameraPermission() {
        // Code 6 is the one onRequestPermissionsResult turns into opening ImageTakerFragment.
        requestPermissions(arrayOf(Manifest.permission.CAMERA),6)
    }

    fun getImage() {
        // The item names "camera" and "gallery" are the keys onImageOptionSelected matches. The
        // Persian texts are only labels.
        OptionsSelectionBottomSheet(
            requireContext(),
            "انتخاب تصویر",
            listOf(MenuItem2("camera", "دوربین", false), MenuItem2("gallery", "گالری تصاویر", false)),
            callback = {
                onImageOptionSelected(it)
            }
        ).show()
    }

    private fun onImageOptionSelected(option: MenuItem2?) {
        // A null option means nothing was chosen, and the pending chooser gets null. Any other
        // unknown name does nothing.
        when (option?.name) {
            "camera" -> {
                checkCameraPermission()
            }
            "gallery" -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "تصویر مورد نظر را انتخاب کنید."),
                    REQUEST_FILE_PICKER
                )
            }
            null -> {
                mFilePathCallback5?.onReceiveValue(null)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun configureWebView(
        vc: FragmentChromeClient,
        wc: FragmentWebViewClient
    ) {
        with(webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Pages may read file and content URIs, while script from file URLs stays blocked from
            // other files and origins.
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false


            // Only URLs ending in .pdf, in any letter case, are opened. For example, "A.PDF"
            // lowercases to "a.pdf" and matches. Every other download is ignored.
            setDownloadListener { url, _, _, _, _ ->
                if (url.lowercase(Locale.ROOT).endsWith(".pdf")) {
                    openUrl(url, requireContext(), null)
                }
            }

            // Force dark rendering of the web content where the WebView supports it
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
            // Both clients are attached before onWebViewReady, so the subclass's first load
            // already goes through them.
            webChromeClient = vc
            webViewClient = wc
        }

        onWebViewReady(webView)
    }

    private fun uriCallback(uri: Uri?) {
        // mFilePathCallback4 takes the single Uri. mFilePathCallback5 expects an array, so a
        // picked Uri becomes a one-element array and null stays null, meaning no file. Exceptions
        // from either callback are printed and swallowed.
        try {
            mFilePathCallback4?.onReceiveValue(uri)
            if (mFilePathCallback5 != null) {
                if (uri == null) {
                    mFilePathCallback5?.onReceiveValue(null)
                } else {
                    mFilePathCallback5?.onReceiveValue(arrayOf(uri))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val mWebView = AppWebView(requireNonNull(requireContext()), null, 0)
        val currentNightMode: Int = mWebView.context.resources.configuration.uiMode
        // Worked example: uiMode 0x21 (night yes 0x20 plus normal type 0x01) and the inverted mask
        // ~0x30 gives 0x01. Or-ing night no 0x10 gives 0x11, so only the night bits change.
        when (currentNightMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // 1: the app forces night mode off
                if (AppCompatDelegate.getDefaultNightMode() == 1) {
                    val nightConfig = Configuration()
                    nightConfig.uiMode =
                        (currentNightMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO
                    mWebView.context.resources.updateConfiguration(
                        nightConfig,
                        mWebView.context.resources.displayMetrics
                    )
                }
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                // 2: the app forces night mode on
                if (AppCompatDelegate.getDefaultNightMode() == 2) {
                    val nightConfig = Configuration()
                    nightConfig.uiMode =
                        (currentNightMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
                    mWebView.context.resources.updateConfiguration(
                        nightConfig,
                        mWebView.context.resources.displayMetrics
                    )
                }
            }
        }
        // webView must be assigned here because configureWebView and onBackPressed read this
        // lateinit field.
        webView = mWebView
        val mWebViewLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = mWebViewLayoutParams
        webView.isFocusable = true
        // This lets the page take focus from touches, for example in its input fields.
        webView.isFocusableInTouchMode = true
        binding.container.addView(webView)

        val vc = FragmentChromeClient(this)
        val wc = FragmentWebViewClient(this)

        // The clients receive this fragment before the view is configured.
        accessViews {
            configureWebView(vc, wc)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers empty results, which count as not granted
        if (requestCode == 5) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImage()
                }
            }
        }
        // On a grant, the camera screen's result goes through uriCallback. A denial or an empty
        // result answers the pending chooser with null.
        if (requestCode == 6) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                start(ImageTakerFragment {
                    uriCallback(it)
                }, null)
            } else {
                uriCallback(null)
            }
        }
    }

}
