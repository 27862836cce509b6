/*
 * Displays one push notification inside a result-style fragment: its title, its body, an optional
 * image and up to three action buttons, and lets the user delete it. The caller sets
 * notificationObject, and optionally onDeleteMessageCallback, before the view is built.
 * initInsiderView then hides the button slots, shows the waiter and requests the detail, whose
 * callback either fills the binding or offers a retry. The top-bar cart icon becomes a delete
 * icon. Its click passes through a confirmation sheet to deleteNotification and then
 * onDeleteResult, which pops the fragment and fires the callback on success.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.pushsdk.model.api.NotificationObject
import unnamed.DrawableResources
import unnamed.Inquiry
import unnamed.MessageDetailsBinding
import unnamed.SpanText
import unnamed.beInvisible
import unnamed.beVisible
import unnamed.setButtonText

class MessageDetailsFragment : BaseResultFragment<MessageDetailsBinding>() {
    override val cartIconVisibility = true
    override val paymentDetailsVisibility = false
    override val binder: (LayoutInflater) -> MessageDetailsBinding
        get() = MessageDetailsBinding::inflate
    override val inquiryHistory: Inquiry? = null
    /**
     * The cart icon slot is reused as a delete action and is paired with onCartIvClicked below.
     */
    override val cartIvDrawable: Int
        get() = DrawableResources.ic_delete_top_app_bar
    override val totalPaymentAmount: Long? = null
    /**
     * The getter returns a new lambda on every read. Each lambda only opens the confirmation
     * sheet, so nothing is removed until the user confirms.
     */
    override val onCartIvClicked: () -> Unit
        get() = {
            showDeleteConfirmation()
        }

    private fun showDeleteConfirmation() {
        ConfirmationBottomSheet(
            mainActivity,
            "حذف پیام",
            SpanText("آیا از حذف این پیام اطمینان دارید؟")
        ) {
            deleteNotification()
        }.show()
    }


    override fun onConfirmAndContinueBtnClicked() {
    }

    override fun initInsiderView(insiderContentBinding: MessageDetailsBinding) {
        insiderContentBinding.let {
            // All three button slots start invisible and become visible only for buttons that
            // arrive with a title, so a message with fewer buttons leaves the remaining slots
            // hidden.
            it.b.beInvisible()
            it.c.beInvisible()
            it.d.beInvisible()
        }
        mainActivity.waiterBottomSheet?.showDialog()
        // When notificationObject is null, no detail is requested and the slots stay hidden.
        notificationObject?.let { notification ->
            notification.getNotificationDetail { success, notificationDetail ->
                onNotificationDetailLoaded(
                    notification,
                    insiderContentBinding,
                    insiderContentBinding,
                    success,
                    notificationDetail
                )
            }
        }
    }

    /**
     * Both the detail load and the deletion read this, so it must be set before the view is
     * initialized.
     */
    var notificationObject: NotificationObject<*>? = null
    /**
     * Invoked only after a successful delete, once pop has been called.
     */
    var onDeleteMessageCallback: (() -> Unit)? = null

    private fun onNotificationDetailLoaded(
        notification: NotificationObject<*>,
        gw: MessageDetailsBinding,
        retryBinding: MessageDetailsBinding,
        success: Boolean,
        notificationDetail: NotificationObject<*>?,
    ) {
        mainActivity.waiterBottomSheet?.hideDialog()
        if (success) {
            // The image is requested separately and arrives through onBitmapReceived, where a null
            // bitmap is ignored.
            notification.getImage {
                onBitmapReceived(it)
            }
            gw.apply {
                val b = b
                val c = c
                val d = d
                g.text = notificationDetail?.title
                e.text = notificationDetail?.body
                // A null buttons list leaves all three slots invisible.
                if (notificationDetail?.buttons != null) {
                    // Up to three buttons are shown, each bound to the action at its index
                    notificationDetail.buttons?.forEachIndexed { index, button ->
                        button.title?.let { title ->
                            when (index) {
                                // Index 0 fills b, 1 fills c and 2 fills d. A fourth or later
                                // button, or any button whose title is null, is skipped.
                                0 -> {
                                    b.setButtonText(
                                        title, { onFirstButtonClicked(notificationDetail, index, it) }, 2
                                    )
                                    b.beVisible()
                                }
                                1 -> {
                                    c.setButtonText(
                                        title, { onSecondButtonClicked(notificationDetail, index, it) }, 2
                                    )
                                    c.beVisible()
                                }
                                2 -> {
                                    d.setButtonText(
                                        title, { onOtherButtonClicked(notificationDetail, index, it) }, 2
                                    )
                                    d.beVisible()
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // The retry action calls initInsiderView again with the same binding, which hides the
            // slots again and repeats the request.
            ErrorBottomSheet(
                mainActivity,
                "ارتباط با سرور برقرار نشد. لطفا اتصال دستگاه خود به اینترنت را بررسی کنید."
            ) {
                initInsiderView(retryBinding)
            }.show()
        }
    }

    /**
     * The three handlers behave the same way. Each looks the button up again by index on the
     * notification captured when the buttons were bound, then runs its action against
     * mainActivity. The clicked view is unused.
     */
    private fun onOtherButtonClicked(
        notification: NotificationObject<*>,
        index: Int,
        view: View?,
    ) {
        notification.buttons?.get(index)?.performAction(mainActivity)
    }

    private fun onSecondButtonClicked(
        notification: NotificationObject<*>,
        index: Int,
        view: View?,
    ) {
        notification.buttons?.get(index)?.performAction(mainActivity)
    }

    private fun onFirstButtonClicked(
        notification: NotificationObject<*>,
        index: Int,
        view: View?,
    ) {
        notification.buttons?.get(index)?.performAction(mainActivity)
    }

    private fun onBitmapReceived(bitmap: Bitmap?) {
        bitmap?.let {
            fixImageSize(it)
        }
    }

    // Scales the image to the screen width while keeping its aspect ratio
    private fun fixImageSize(bitmap: Bitmap) {
        // Example: with a 1080-pixel-wide display and a 540×300 bitmap, widthRatio is 2.0 and
        // Glide is asked for 1080×600.
        val display = activity?.windowManager?.defaultDisplay
        val displaySize = Point()
        display?.getSize(displaySize)
        val screenWidth = displaySize.x
        val bitmapWidth = bitmap.width
        val widthRatio = screenWidth.toFloat() / bitmapWidth

        // DiskCacheStrategy.DATA caches the source data rather than the resized result.
        Glide.with(this).load(bitmap).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        ).apply(
            RequestOptions().override(screenWidth, (bitmap.height * widthRatio).toInt())

        ).into(insiderContentBinding.f)
    }

    private fun onDeleteResult(result: Boolean) {
        // Hides the waiter shown by deleteNotification in both outcomes.
        mainActivity.waiterBottomSheet?.hide()
        if (result) {
            mainActivity.showMessage("پیام با موفقیت حذف شد")
            pop()
            onDeleteMessageCallback?.invoke()
        } else {
            mainActivity.showMessage("حذف پیام با خطا مواجه شد")
        }
    }

    private fun deleteNotification() {
        // The waiter stays up until remove reports back through onDeleteResult. A null
        // notificationObject means no removal is attempted.
        mainActivity.waiterBottomSheet?.show()
        notificationObject?.remove {
            onDeleteResult(it)
        }
    }
}
