/*
 * Tests the sessions screen while otherDevice opens extra sessions for the same number directly
 * against the backend. One extra login makes one row in the other-sessions list. The test renames
 * the current session, ends that row, then opens two more sessions and ends all others. After each
 * end, the backend is queried directly to confirm the effect.
 */
package ir.elrira.ghabzino.jobs.account

import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.SessionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.RecyclerViewHolder
import unnamed.SessionRowBinding
import unnamed.SettingsItem

/** Active sessions from the menu: the list, renaming this one, ending one, ending all others. */
@RunWith(RobolectricTestRunner::class)
class SessionsJobTest {

    private val mobile = "09122000071"

    @Test
    fun listRenameEndOneEndAllOthers() {
        AppRun().use { app ->
            val main = app.login(mobile)
            // The token is kept so that, after its row is ended, a call made with it can be
            // checked server-side.
            val tablet = otherDevice(app, mobile)
            val menu = main.openMenu(app)
            menu.tap(app, SettingsItem.SESSIONS)
            var views = app.await<SessionsFragment>().getInsiderContentBinding()
            var others: RecyclerView = views.otherSessionsRecycler
            app.until { others.adapter?.itemCount == 1 }

            views.sessionInfo.editButton.performClick()
            app.settle()
            app.sheet<EditServiceDetailsBottomSheet>().apply {
                binding.input.editText.setText("گوشی من")
                binding.filledButton.button.performClick()
            }
            app.until { views.sessionInfo.nameText.text.toString() == "گوشی من" }

            ((others.row(app, 0) as RecyclerViewHolder).binding as SessionRowBinding).actionView.performClick()
            app.settle()
            app.sheet<ConfirmationBottomSheet>().binding.outlinedButton.button.performClick()
            app.until { others.adapter!!.itemCount == 0 }
            // The ended session's token must now get the given status back from the backend.
            app.call("GetEndUserActiveSessions", token = tablet, status = "G00002")

            otherDevice(app, mobile)
            otherDevice(app, mobile)
            // Going back and tapping Sessions again builds a fresh SessionsFragment. `views` and
            // `others` are therefore reassigned, since the old binding would keep showing the
            // emptied list.
            app.activity.onBackPressed()
            menu.tap(app, SettingsItem.SESSIONS)
            views = app.await<SessionsFragment>().getInsiderContentBinding()
            others = views.otherSessionsRecycler
            app.until { others.adapter?.itemCount == 2 }
            views.deleteAllButton.performClick()
            app.settle()
            app.sheet<ConfirmationBottomSheet>().binding.outlinedButton.button.performClick()
            app.until { others.adapter!!.itemCount == 0 }
            // After ending all others, only the app's own session remains, so its token sees a
            // count of 1.
            assertEquals(1, app.call("GetEndUserActiveSessions", token = AppSettings.getUserToken()).getInt("TotalSessionsCount"))
        }
    }
}
