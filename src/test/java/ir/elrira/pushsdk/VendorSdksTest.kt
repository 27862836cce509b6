package ir.elrira.pushsdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.model.api.NotificationObject
import ir.elrira.pushsdk.service.MyFirebaseMessagingService
import ir.elrira.versioncontrol.VersionControlCore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own SDKs under Robolectric: a pushed message reaches the inbox, the version service answers the share. */
@RunWith(RobolectricTestRunner::class)
class VendorSdksTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aPushedMessageIsKeptNewestFirstAndCanBeCleared() {
        AyanNotification.initialize(RuntimeEnvironment.getApplication(), backend.baseUrl())
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        for (id in listOf("m1", "m2")) {
            service.onMessageReceived(RemoteMessage.Builder("device").setMessageId(id)
                .addData("message", """{"Title":"title $id","Body":"body"}""").build())
        }
        service.onMessageReceived(RemoteMessage.Builder("device").setMessageId("bad").addData("message", "{").build())

        var page: List<NotificationObject<*>>? = null
        AyanNotification.getNotificationList(10) { ok, list, next -> if (ok && next == null) page = list }
        assertEquals(listOf("m2", "m1"), page!!.map { it.id })
        assertEquals("title m2", page!!.first().title)

        AyanNotification.removeAllNotifications { }
        var unseen = -1L
        AyanNotification.getNotificationsSummery { ok, total, notSeen -> if (ok && total == 0L) unseen = notSeen }
        assertEquals(0L, unseen)
    }

    @Test
    fun sharingTheAppSendsTheLinkTheVersionServiceGives() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VersionControlCore.getInstance(backend.baseUrl()).setApplicationName("ghabzino").shareApp(activity)
        val chooser = await { shadowOf(activity).nextStartedActivity }
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith(backend.baseUrl().trimEnd('/')) || text.endsWith(backend.baseUrl()))
    }
}
