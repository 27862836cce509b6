package ir.elrira.ghabzino.ui.fragment.menu

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.model.api.NotificationObject
import unnamed.Inquiry
import unnamed.applyDefaultLayout
import ir.elrira.ghabzino.ui.adapter.MessagesAdapter as NotificationAdapter
import unnamed.EndlessScrollListener
import unnamed.MessagesInsiderBinding

/**
 * Lists push notifications page by page, appending each page to messagesList, and shows how many
 * of the loaded ones are unseen.
 */
class MessagesFragment : BaseResultFragment<MessagesInsiderBinding>() {


    /**
     * The header starts at a zero count; once messages arrive, the real unseen count is written
     * into countText.
     */
    override val inquiryHistory: Inquiry get() =
        Inquiry(
            "پیام\u200cها",
            false,
            -1,
            "",
            "",
            "0 پیام خوانده نشده"
        )

    override val binder: (LayoutInflater) -> MessagesInsiderBinding get() {
        return MessagesInsiderBinding::inflate
    }

    /**
     * Blocks further page requests while one is in flight. It is cleared only after a successful
     * load.
     */
    private var loading: Boolean = false
    /**
     * Holds the latest page continuation; null means no further page can be requested.
     */
    private var nextPageClosure: (() -> Unit)? = null
    private var messagesList: ArrayList<NotificationObject<*>> = ArrayList()


    override val totalPaymentAmount: Long? get() {
        return null
    }

    override val paymentDetailsVisibility: Boolean get() = false

    private var firstTime: Boolean = true

    override val editIvVisibility: Boolean get() = false

    override fun onCreate() {
        super.onCreate()
        setupMessagesAdapter()
        setupActions()
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()

        // The load appends to messagesList, so it is emptied first; otherwise coming back to this
        // screen would duplicate every item.
        messagesList.clear()
        getInsiderContentBinding().recyclerView.adapter?.notifyDataSetChanged()
        getMessagesList()
    }

    private fun getMessagesList() {
        firstTime = false
        val bottomSheet = mainActivity.waiterBottomSheet;
        bottomSheet?.showDialog()
        // Requests pages of 10 notifications.
        AyanNotification.getNotificationList(10L){
            success: Boolean, list: List<NotificationObject<*>>?, nextPage: (() -> Unit)? ->
            onMessagesLoaded(success,list,nextPage)
        }
    }

    private fun onMessagesLoaded(success: Boolean, list: List<NotificationObject<*>>?, nextPage: (() -> Unit)?) {
        val bottomSheet = mainActivity.waiterBottomSheet;
        bottomSheet?.hideDialog()

        if (success) {
            nextPageClosure = nextPage
            loading = false

            // Pages accumulate. A null list adds nothing but still counts as success.
            list?.let { messagesList.addAll(it) }

            if (messagesList.isEmpty()) {
                getInsiderContentBinding().emptyView.visibility = View.VISIBLE
            } else{
                getInsiderContentBinding().emptyView.visibility = View.GONE

                (getInsiderContentBinding().recyclerView.adapter as? NotificationAdapter)
                    ?.apply {
                        // Both adapter lists point at the same messagesList, so later appends are
                        // seen once notified.
                        this.items = messagesList
                        this.displayedItems = messagesList
                        notifyDataSetChanged()
                    }

                // Counts unseen items among the pages loaded so far, not across the server's full
                // list.
                val count = messagesList.count { !it.seen }
                getTopContentViewBinding().countText.text = "$count پیام خوانده نشده"
                getTopContentViewBinding().countText.visibility = View.VISIBLE
            }

        } else {
            ErrorBottomSheet(mainActivity,"ارتباط با سرور برقرار نشد. لطفا اتصال دستگاه خود به اینترنت را بررسی کنید.", retry = {resetAndReloadMessages()}).show()
        }
    }


    private fun setupActions() {
        getInsiderContentBinding().recyclerView.addOnScrollListener(
            EndlessScrollListener(
                recyclerView = getInsiderContentBinding().recyclerView,
                onLoadMore = ::onLoadMoreRequested
            )
        )
    }

    private fun onLoadMoreRequested(index: Int) {
        // Fires only once the scrolled index reaches the last loaded item, no request is running,
        // and a next page exists.
        if (index >= messagesList.size - 1 && !loading && nextPageClosure != null) {
            loading = true
            val bottomSheet = mainActivity.waiterBottomSheet
            bottomSheet?.showDialog()
            nextPageClosure?.invoke()
        }
    }

    private fun setupMessagesAdapter() {
        val recyclerView = getInsiderContentBinding().recyclerView
        recyclerView.applyDefaultLayout()
        recyclerView.adapter =
            NotificationAdapter(
                items = messagesList,
                activity = mainActivity
            ) { notificationObject, _, _ ->
                openMessageDetails(notificationObject)
            }
    }


    private fun openMessageDetails(obj: NotificationObject<*>?) {
        val details = MessageDetailsFragment().apply {
            notificationObject = obj
            onDeleteMessageCallback = {
                // A deleted message invalidates the loaded pages, so paging restarts from the
                // first page.
                resetAndReloadMessages()
            }
        }
        start(details, null)
    }

    private fun resetAndReloadMessages() {
        messagesList.clear()
        getMessagesList()
    }





    override fun onConfirmAndContinueBtnClicked() {
    }

    override fun initInsiderView(insiderContentBinding: MessagesInsiderBinding) {
    }

}
