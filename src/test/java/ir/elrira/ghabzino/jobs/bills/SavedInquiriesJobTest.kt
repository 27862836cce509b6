/*
 * Saves inquiries by running them, either through the UI or through direct backend calls, then
 * checks that the tile's input screen lists them. One test also reruns, renames and removes a
 * saved entry through its row's icons and the sheets they open.
 */
package ir.elrira.ghabzino.jobs.bills

import android.widget.EditText
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import ir.elrira.whygoogle.adapter.CommonViewHolder
import va.CardItemBinding
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An inquiry is saved and listed on the input screen; picking it runs it again; it is renamed, then removed. */
@RunWith(RobolectricTestRunner::class)
class SavedInquiriesJobTest {

    @Test
    fun savedInquiry() {
        AppRun().use { app ->
            app.login("09123002101")
            app.tapTile("WATER")
            app.inquire<WaterBillInquiryFragment>("323456712316")
            app.await<WaterBillResultFragment>()
            // The first back returns to the input screen, and the second leaves it, so tapping the
            // tile again rebuilds the input screen with its saved list.
            app.activity.onBackPressed()
            app.settle()
            app.activity.onBackPressed()
            app.tapTile("WATER")
            app.until({ app.shownTexts().toString() }) { "323456712316" in app.shownTexts() }
            // Tapping the saved row runs the inquiry again without retyping, and the bill id must
            // come back unchanged.
            app.clickText("323456712316")
            val again = app.await<WaterBillResultFragment>().billResultOutput!!.bill!!
            assertTrue(again.billID == "323456712316")

            app.activity.onBackPressed()
            val input = app.await<WaterBillInquiryFragment>()
            app.settle()
            // row() looks up position 0 afresh on each use, because the view holder may be rebound
            // after a rename. The cast is unchecked.
            fun row() = input.mainContentViewBinding.inquiryHistoryRv.findViewHolderForAdapterPosition(0) as CommonViewHolder<*, CardItemBinding>
            app.click(row().mainView.editIv)
            // The last window is the rename sheet, and its first EditText receives the new name.
            windows().last().let { sheet -> views(sheet).filterIsInstance<EditText>().first().setText("قبض خانه") }
            app.clickText("ذخیره")
            app.until({ app.shownTexts().toString() }) { "قبض خانه" in app.shownTexts() }
            app.click(row().mainView.deleteIv)
            app.clickText("حذف")
            app.until({ app.shownTexts().toString() }) { "قبض خانه" !in app.shownTexts() }
        }
    }

    /** The gas tile lists the saved gas inquiries of both kinds (by bill id and by subscription number). */
    @Test
    fun savedGasInquiriesOfBothKinds() {
        AppRun().use { app ->
            app.login("09123002102")
            // Both gas inquiry kinds are saved through calls before the tile opens, so the list
            // must hold the bill id and the subscription number.
            app.call("GasBillInquiryByBillID", JSONObject().put("GasBillID", "123456712333"))
            app.call("GasBillInquiry", JSONObject().put("ParticipateCode", "44556670"))
            app.tapTile("GAS")
            app.until({ app.shownTexts().toString() }) { "123456712333" in app.shownTexts() && "44556670" in app.shownTexts() }
        }
    }
}
