/*
 * Shows the user's push notifications as a paged list. From it the user can open one, delete one,
 * or delete all from the toolbar. Each time the fragment becomes visible, the shared messagesList
 * is cleared and the first page of ten is fetched from AyanNotification. The callback appends the
 * results, stores a closure for the next page, and toggles the empty-state views. Scrolling to the
 * last item calls that stored closure, and the loading flag stops a second request while one is
 * pending.
 */
package ir.elrira.ghabzino.ui.fragment.message

import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import helper.addOnScrollEnd
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentMessagesBinding
import ir.elrira.ghabzino.ui.adapter.MessagesAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmRemoveMessageBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.model.api.NotificationObject
import ir.elrira.whygoogle.helper.addItemDecoration
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.initLayoutManager
import ir.elrira.whygoogle.helper.show

class MessagesFragment : AyanFragment<FragmentMessagesBinding>() {

    override fun getToolbarAction() {
        super.getToolbarAction()
        // The summary count is checked first so the confirmation sheet appears only when there is
        // at least one message; a failed summary call shows nothing.
        AyanNotification.getNotificationsSummery { isSuccessful, messages, _ ->
            if (isSuccessful) {
                if (messages != 0L) {
                    val activity = mainActivity()
                    ConfirmRemoveMessageBottomSheet(activity, "آیا مایل به حذف همه پیام‌ها هستید؟") {
                        activity.waiterBottomSheet?.showDialog()
                        AyanNotification.removeAllNotifications { successful ->
                            mainActivity().waiterBottomSheet?.hideDialog()
                            if (successful) {
                                mainActivity().showMessage("پیام‌ها با موفقیت حذف شدند")
                                // Clearing the list the adapter holds and then notifying it
                                // empties the screen without a refetch.
                                messagesList.clear()
                                accessViews {
                                    messagesRv.adapter?.notifyDataSetChanged()
                                    noMessageTv.show()
                                    noMessageIv.show()
                                }
                            } else {
                                mainActivity().showMessage("حذف پیام‌ها با خطا مواجه شد")
                            }
                        }
                    }.show()
                } else {
                    mainActivity().showMessage("پیامی برای پاک کردن وجود ندارد")
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessagesBinding
        get() = FragmentMessagesBinding::inflate
    override var pageTitle: String
        get() = "پیام‌ها"
        set(value) {}

    override fun showBasketIcon(): Boolean = false

    override fun showDeleteAllMessagesBtn(): Boolean = true

    /**
     * Set when a next-page request starts and reset only by a successful page result, so a failed
     * page leaves scrolling blocked until a full reload.
     */
    var loading = false
    /**
     * Returned by the notification library with each page; while it is null the scroll listener
     * requests nothing.
     */
    var nextPageClosure: (() -> Unit)? = null

    /**
     * The adapter is built with this same instance, so changes here are what notifyDataSetChanged
     * and replaceWith render.
     */
    var messagesList: ArrayList<NotificationObject<*>> = ArrayList()
    private var firstTime = true

    fun getMessagesList() {
        firstTime = false
        mainActivity().waiterBottomSheet?.showDialog()
        accessViews {
            // This callback runs for the first page and again for every later page started through
            // nextPageClosure, so it must append rather than replace.
            AyanNotification.getNotificationList(10) { isSuccessful, operationSucceed, nextPage ->
                mainActivity().waiterBottomSheet?.hideDialog()
                progressbar.hide()
                if (isSuccessful) {
                    nextPageClosure = nextPage
                    loading = false
                    // Pages accumulate: with 10 items already shown, a second page of 10 leaves 20
                    // in the list.
                    operationSucceed?.let { messagesList.addAll(it) }
                    // The list is empty only when every page returned so far had no items.
                    if (messagesList.isEmpty()) {
                        messagesRv.adapter?.notifyDataSetChanged()
                        noMessageTv.show()
                        noMessageIv.show()
                    } else {
                        noMessageTv.hide()
                        noMessageIv.hide()
                        (messagesRv.adapter as MessagesAdapter?)?.replaceWith(messagesList)
                    }
                } else {
                    // Retrying clears the list and reloads it from the first page.
                    ErrorBottomSheet(
                        mainActivity(),
                        "ارتباط با سرور برقرار نشد. لطفا اتصال دستگاه خود به اینترنت را بررسی کنید."
                    ) {
                        messagesList.clear()
                        messagesRv.adapter?.notifyDataSetChanged()
                        getMessagesList()
                    }.show()
                }
            }
        }
    }

    private fun setupActions() {
        // Loads the next page once the list is scrolled to its last item.
        binding.messagesRv.addOnScrollEnd { findLastCompletelyVisibleItemPosition ->
            if (findLastCompletelyVisibleItemPosition >= messagesList.size - 1 && loading.not() && nextPageClosure != null) {
                // Set before invoking so that further scroll events during the request are
                // ignored.
                loading = true
                binding.progressbar.show()
                nextPageClosure?.invoke()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeMessagesScreen")
        setupMessagesAdapter()
        setupActions()
    }

    private fun setupMessagesAdapter() {
        binding.messagesRv.initLayoutManager()
        binding.messagesRv.addItemDecoration()
        // The click callback gets the item, the id of the tapped view and a position; a null item
        // is ignored.
        binding.messagesRv.adapter =
            MessagesAdapter(messagesList, mainActivity()) { notificationObject, id, position ->
                notificationObject ?: return@MessagesAdapter
                when (id) {
                    R.id.mainContentLl -> {
                        // Tapping the content area opens the details screen with the chosen
                        // notification.
                        start(MessageDetailsFragment().apply { this.notificationObject = notificationObject })
                    }
                    R.id.removeTv -> {
                        val activity = mainActivity()
                        ConfirmRemoveMessageBottomSheet(
                            activity,
                            "آیا مایل به حذف پیام انتخابی هستید؟"
                        ) {
                            activity.waiterBottomSheet?.showDialog()
                            // After a successful remove, the list is cleared and reloaded from the
                            // first page so positions and paging start over.
                            notificationObject.remove { successful ->
                                mainActivity().waiterBottomSheet?.hideDialog()
                                if (successful) {
                                    mainActivity().showMessage("پیام با موفقیت حذف شد")
                                    messagesList.clear()
                                    getMessagesList()
                                } else {
                                    mainActivity().showMessage("حذف پیام با خطا مواجه شد")
                                }
                            }
                        }.show()
                    }
                }
            }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Clearing before the fetch keeps a return to this screen from appending a second copy of
        // the first page.
        messagesList.clear()
        binding.messagesRv.adapter?.notifyDataSetChanged()
        getMessagesList()
    }
}
