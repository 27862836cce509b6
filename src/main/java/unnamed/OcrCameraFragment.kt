/*
 * Shows the two-sided card capture screen of the OCR flow. onCreateView binds the layout by hand
 * into an OcrFragmentCameraxBinding, onViewCreated then calls setupViews, and onDestroyView drops
 * the binding. setupViews sets the text direction from the host's active language, fills the
 * labels and accessibility descriptions, and then lets the host's ocrConfig textBlock override
 * them. The host must be an OcrActivity because getOcrActivity casts to it, and getBinding works
 * only between view creation and view destruction.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ir.elrira.ocr_sdk.data.model.OcrSdkLanguage
import ir.elrira.ocr_sdk.ui.activity.OcrActivity

open class OcrCameraFragment : Fragment() {

    @JvmField
    var binding: OcrFragmentCameraxBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView has bound the layout or after
     * onDestroyView has cleared it.
     */
    val getBinding get() = requireNotNull(binding)

    /**
     * Throws IllegalStateException when the fragment is not attached and ClassCastException when
     * the host is another activity type.
     */
    fun getOcrActivity(): OcrActivity {
        return requireActivity() as OcrActivity
    }

    /**
     * Open for subclasses and called only from onViewCreated, so the binding is already set when
     * it runs.
     */
    open fun setupViews() {
        // Persian selects right-to-left; every other language selects left-to-right.
        val isPersianLayoutDirection =
            if (getOcrActivity().getActiveLanguage() == OcrSdkLanguage.PERSIAN) View.LAYOUT_DIRECTION_RTL
            else View.LAYOUT_DIRECTION_LTR
        // Both the whole window and this fragment's root get the same direction, so the header and
        // the capture views flip together.
        getOcrActivity().window.decorView.layoutDirection = isPersianLayoutDirection
        getBinding.root.layoutDirection = isPersianLayoutDirection

        getBinding.captureA.image.contentDescription =
            getString(R.string.ocr_camera_description_front)
        getBinding.captureB.image.contentDescription =
            getString(R.string.ocr_camera_description_back)

        with(getBinding) {
            tvDescA.text = getString(R.string.card_front)
            tvDescB.text = getString(R.string.back_card)
            btnSendImages.text = getString(R.string.ocr_send)
            with(headerRl) {
                sectionTwoEt.contentDescription = getString(R.string.ocr_back)
                // Header description is shown in bold over its whole length
                val boldDesc = SpannableStringBuilder(getString(R.string.ocr_camera_desc))
                boldDesc.setSpan(StyleSpan(Typeface.BOLD), 0, boldDesc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sectionOneEt.text = boldDesc
                sectionTwoEt.setOnClickListener {
                    // Pops the top back stack entry when the activity's fragment manager has one;
                    // otherwise it falls back to the activity's own back handling.
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
                    else requireActivity().onBackPressed()
                }
            }
        }
        // Applied after the defaults above, so each non-null resource ID in textBlock replaces its
        // default text, while a null entry keeps it.
        getOcrActivity().ocrConfig.textBlock?.let { it ->
            with(getBinding) {
                // tvVin is made visible only when a second title is given; otherwise its
                // visibility stays as the layout sets it.
                with(tvVin) { it.secondTitle?.let { text = getString(it) }?.also { visibility = View.VISIBLE } }
                // A custom instruction replaces the bold header text with plain text.
                it.instruction?.let { headerRl.sectionOneEt.text = getString(it) }
                it.cardFrontLabel?.let { tvDescA.text = getString(it) }
                it.cardBackLabel?.let { tvDescB.text = getString(it) }
                it.confirmLabel?.let { btnSendImages.text = getString(it) }
            }
        }
    }


    /**
     * Final, so subclasses keep this binding; it returns the root RelativeLayout or throws
     * NullPointerException naming the first required view it cannot find.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ocr_fragment_camerax, container, false)
        // Binds the inflated layout by hand; the id of the first missing view is reported
        var missingId = R.id.btnSendImages
        val btnSendImages = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
        if (btnSendImages != null) {
            missingId = R.id.captureA
            val captureAView = ViewBindings.findChildViewById<View>(view, missingId)
            if (captureAView != null) {
                // Each capture slot is an included layout that gets its own OcrCaptureBinding.
                val captureA = OcrCaptureBinding.bind(captureAView)
                missingId = R.id.captureB
                val captureBView = ViewBindings.findChildViewById<View>(view, missingId)
                if (captureBView != null) {
                    val captureB = OcrCaptureBinding.bind(captureBView)
                    missingId = R.id.headerRl
                    val headerView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (headerView != null) {
                        // Header children throw at once, naming their ID within the header,
                        // instead of going through missingId.
                        var headerMissingId = R.id.backIv
                        val backIv = ViewBindings.findChildViewById<ImageView>(headerView, headerMissingId)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + headerView.resources.getResourceName(headerMissingId)
                            )
                        headerMissingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(headerView, headerMissingId)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + headerView.resources.getResourceName(headerMissingId)
                            )
                        // Fails with ClassCastException if the header's root view is not a
                        // RelativeLayout; the same holds for the fragment root below.
                        val headerRl = OcrHeaderBinding(headerView as RelativeLayout, backIv, tvTitle)
                        missingId = R.id.tvDescA
                        val tvDescA = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvDescA != null) {
                            missingId = R.id.tvDescB
                            val tvDescB = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvDescB != null) {
                                missingId = R.id.tvVin
                                val tvVin = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvVin != null) {
                                    val root = view as RelativeLayout
                                    binding = OcrFragmentCameraxBinding(
                                        root, btnSendImages, captureA, captureB, headerRl, tvDescA, tvDescB,
                                        tvVin
                                    )
                                    // This is the only success path, and binding is assigned just
                                    // before the root is returned.
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested lookup returns null, and missingId then holds the ID that
        // failed; for example, a missing tvDescB leaves R.id.tvDescB here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no views of a destroyed hierarchy; getBinding
        // then throws until the next onCreateView.
        binding = null
    }

    /**
     * Final, so setupViews is the extension point and runs once for each view created.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * Static for Java callers; it uses the host OcrActivity as the context, so the fragment
         * must be attached.
         */
        @JvmStatic
        fun showToast(fragment: OcrCameraFragment, message: String) {
            Toast.makeText(fragment.getOcrActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
