/*
 * Shows the details of one push notification. On creation it logs an analytics event and asks
 * notificationObject for its full detail, showing the waiting sheet until the callback arrives. On
 * success it fills the title and body, labels and reveals up to three buttons by position, wires
 * each one to its button's action, and loads the image scaled to the screen width. On failure an
 * error sheet offers a retry that repeats the whole request.
 */
package ir.elrira.ghabzino.ui.fragment.message

import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.elrira.ghabzino.databinding.FragmentMessageDetailsBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.pushsdk.model.api.NotificationObject
import ir.elrira.whygoogle.helper.makeVisible
import unnamed.AnalyticsLogger

class MessageDetailsFragment : AyanFragment<FragmentMessageDetailsBinding>() {

    /**
     * The setter ignores assignments, so the title always stays this fixed text.
     */
    override var pageTitle: String
        get() = "پیام‌ها"
        set(value) {}
    /**
     * This must be assigned before the fragment is created, because onCreate reads it and an
     * unassigned lateinit property throws when read.
     */
    lateinit var notificationObject: NotificationObject<*>
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessageDetailsBinding
        get() = FragmentMessageDetailsBinding::inflate

    override fun showBasketIcon(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeMessageDetailsScreen")
        getNotificationDetail()
    }

    private fun fixImageSize(bitmap: Bitmap) {
        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        val width: Int = size.x
        // The ratio scales the bitmap to the display width while keeping its aspect ratio. For
        // example, a width of 1080 and a 540x300 bitmap give a ratio of 2.0 and a height of 600.
        val ratio = width / bitmap.width.toFloat()
        val height: Int = (bitmap.height * ratio).toInt()
        Glide.with(this).load(bitmap).apply(RequestOptions().override(width, height)).into(binding.image)
    }

    private fun getNotificationDetail() {
        accessViews {
            mainActivity().waiterBottomSheet?.showDialog()
            // The callback's notificationObject parameter shadows the field. Title, body and
            // buttons come from the fetched result, while the image is requested from the field.
            notificationObject.getNotificationDetail { success, notificationObject ->
                mainActivity().waiterBottomSheet?.hideDialog()
                if (success) {
                    this@MessageDetailsFragment.notificationObject.getImage { bitmap ->
                        if (bitmap != null) {
                            fixImageSize(bitmap)
                        }
                    }
                    titleText.text = notificationObject?.title
                    bodyText.text = notificationObject?.body
                    // Only indices 0 to 2 have views, so any further buttons are skipped. A button
                    // whose title is null keeps the visibility the layout gave it.
                    notificationObject?.buttons?.forEachIndexed { index, btn ->
                        btn.title?.let { text ->
                            when (index) {
                                0 -> {
                                    firstBtn.root.makeVisible()
                                    firstBtn.root.text = text
                                }
                                1 -> {
                                    secondBtn.root.makeVisible()
                                    secondBtn.root.text = text
                                }
                                2 -> {
                                    thirdBtn.root.makeVisible()
                                    thirdBtn.root.text = text
                                }
                            }
                        }
                    }
                    // Each listener reads the button at the same index that labelled its view.
                    firstBtn.root.setOnClickListener {
                        notificationObject?.buttons?.get(0)?.performAction(mainActivity())
                    }
                    secondBtn.root.setOnClickListener {
                        notificationObject?.buttons?.get(1)?.performAction(mainActivity())
                    }
                    thirdBtn.root.setOnClickListener {
                        notificationObject?.buttons?.get(2)?.performAction(mainActivity())
                    }
                } else {
                    // The retry calls getNotificationDetail again, which shows the waiting sheet
                    // and repeats the request.
                    ErrorBottomSheet(
                        mainActivity(),
                        "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.",
                        retry = {
                            getNotificationDetail()
                        }
                    ).show()
                }
            }
        }
    }

}
