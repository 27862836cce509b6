/*
 * Drives one pushed message through the inbox. After login, the message is fed straight into the
 * push service's onMessageReceived. The test then opens the messages list from the menu, opens its
 * single row and deletes the message from the details screen. Content arrives asynchronously, so
 * each check polls with until. The inbox instance is kept across the details screen so its list
 * can be checked for the empty state afterward.
 */
package ir.elrira.ghabzino.jobs.account

import com.google.firebase.messaging.RemoteMessage
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.MessageDetailsFragment
import ir.elrira.ghabzino.ui.fragment.menu.MessagesFragment
import ir.elrira.pushsdk.service.MyFirebaseMessagingService
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsItem

/** A message the push service delivered shows in the menu's inbox, opens, and is deleted. */
@RunWith(RobolectricTestRunner::class)
class MessagesJobTest {

    @Test
    fun listOpenDelete() {
        AppRun().use { app ->
            val menu = app.login("09122000081").openMenu(app)
            // The message is delivered before the inbox opens, so the list must pick it up when it
            // loads; its Title and Body are what the details screen is compared against.
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
                RemoteMessage.Builder("app@fcm").setMessageId("m-81")
                    .addData("message", """{"Title":"قبض جدید","Body":"قبض برق شما صادر شد."}""").build()
            )
            menu.tap(app, SettingsItem.MESSAGES)
            val inbox = app.await<MessagesFragment>()
            val list = inbox.getInsiderContentBinding().recyclerView
            app.until { list.adapter?.itemCount == 1 }
            // The label's text is read only while it is shown; otherwise "hidden" makes the
            // failure readable.
            assertEquals("1 پیام خوانده نشده", inbox.getTopContentViewBinding().countText.let { if (it.isShown) it.text.toString() else "hidden" })

            list.tapRow(app, 0)
            val details = app.await<MessageDetailsFragment>()
            app.until { details.getInsiderContentBinding().g.text.toString() == "قبض جدید" }
            assertEquals("قبض برق شما صادر شد.", details.getInsiderContentBinding().e.text.toString())

            details.onCartIvClicked()
            app.sheet<ConfirmationBottomSheet>().binding.outlinedButton.button.performClick()
            // Deletion must return to the same MessagesFragment instance, so `list` still refers
            // to the live RecyclerView checked below.
            assertSame(inbox, app.await<MessagesFragment>())
            app.until { list.adapter?.itemCount == 0 && inbox.getInsiderContentBinding().emptyView.visibility == View.VISIBLE }
        }
    }
}
