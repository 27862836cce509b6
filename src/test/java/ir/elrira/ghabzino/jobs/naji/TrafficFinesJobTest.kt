package ir.elrira.ghabzino.jobs.naji

import android.view.MotionEvent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.InputType
import unnamed.PaymentItemAdapter
import unnamed.TrafficFinesDetail

/** Traffic fines by plate (the plate input's "13-ب-345-67" / "123-45678" forms), paid per inquiry from the wallet. */
@RunWith(RobolectricTestRunner::class)
class TrafficFinesJobTest {

    /** The aggregated fines of a car, paid at the gateway: asked again, the plate has none left. */
    @Test
    fun carAggregatedFinesPaid() {
        AppRun().use { app ->
            app.login("09125000029")
            app.tapTile("AGGREGATED_TRAFFIC_FINES_BY_PLATE")
            app.inquirePlate<BaseInputFragment>("13-ب-345-67")
            app.clickText(app.activity.getString(R.string.confirm))
            app.chargeByGateway()
            app.inquirePlate<BaseInputFragment>("13-ب-345-67")
            app.clickText(app.activity.getString(R.string.confirm))
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<TrafficFinesResultSummaryFragment>()
            app.clickText("پرداخت 3,205,000")
            app.payAtGateway(back = true)
            app.clickText("خروج از صفحه")

            // the car fines screen, opened again, lists the plate: tapped, it is asked again
            app.activity.onBackPressed()
            app.tapTile("AGGREGATED_TRAFFIC_FINES_BY_PLATE")
            val history = app.await<CarTrafficFinesInquiryFragment>().mainContentViewBinding.inquiryHistoryRv
            app.until({ "no inquiry history" }) { history.findViewHolderForAdapterPosition(0) != null }
            app.click(history.findViewHolderForAdapterPosition(0)!!.itemView)
            app.clickText(app.activity.getString(R.string.confirm))
            app.chargeByGateway()
            app.inquirePlate<BaseInputFragment>("13-ب-345-67")
            app.clickText(app.activity.getString(R.string.confirm))
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.settle()
            assertTrue(app.shownTexts().toString(), "0 ریال - بدون خلافی" in app.shownTexts())
            // nothing to pay is no error: the result's wallet pre-check of no bill shows no error sheet
            assertTrue(ShadowDialog.getShownDialogs().filter { it.isShowing }.toString(), ShadowDialog.getShownDialogs().none { it.isShowing && it.javaClass.simpleName.contains("Error") })
        }
    }

    /** Logs in with [mobile] and lists a motorcycle's fines one by one, asked with the owner's code and mobile. */
    private fun motorcycleFines(app: AppRun, mobile: String): RecyclerView {
        app.login(mobile)
        app.tapTile("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR")
        app.inquirePlate<BaseInputFragment>("123-45678")
        app.clickText(app.activity.getString(R.string.detailed_traffic_fines))
        app.clickText(app.activity.getString(R.string.confirm))
        val owner = app.await<TrafficFinesDetailsInquiryFragment>()
        owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to mobile)
        app.chargeByGateway()
        owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to mobile)
        app.clickText(app.activity.getString(R.string.deduct_from_wallet))
        val screen = app.await<TrafficFinesResultDetailsFragment>()
        app.settle()
        return screen.mainContentViewBinding.paymentList
    }

    /** A motorcycle's fines one by one, with the owner's code and mobile; one unticked, the total is the others'. */
    @Test
    fun motorcycleFinesWithOwnerDetails() {
        AppRun().use { app ->
            val list = motorcycleFines(app, "09125000129")
            assertTrue(app.shownTexts().toString(), "3 از 3 جریمه" in app.shownTexts())
            val fines = (list.adapter as PaymentItemAdapter).items.filterIsInstance<TrafficFinesDetail>()
            val box = views(list.findViewHolderForAdapterPosition(1)!!.itemView).filterIsInstance<CheckBox>().first()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { box.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
            app.settle()
            val total = String.format(java.util.Locale.US, "%,d ریال", fines.drop(1).sumOf { it.itemAmount })
            assertTrue(app.shownTexts().toString(), "2 از 3 جریمه" in app.shownTexts() && total in app.shownTexts())
        }
    }

    /** The list header's box: ticked with every fine ticked, partly ticked with one unticked. */
    @Test
    fun finesHeaderBoxFollowsTheTicks() {
        AppRun().use { app ->
            val list = motorcycleFines(app, "09125000329")
            val header = { views(list.findViewHolderForAdapterPosition(0)!!.itemView).filterIsInstance<MaterialCheckBox>().first().checkedState }
            assertEquals(MaterialCheckBox.STATE_CHECKED, header())
            val box = views(list.findViewHolderForAdapterPosition(1)!!.itemView).filterIsInstance<CheckBox>().first()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { box.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
            app.settle()
            assertEquals(MaterialCheckBox.STATE_INDETERMINATE, header())
        }
    }

    /** A car's fines with their images, and one fine's photos. */
    @Test
    fun carFinesWithImages() {
        AppRun().use { app ->
            app.login("09125000229")
            app.tapTile("AGGREGATED_TRAFFIC_FINES_BY_PLATE")
            app.inquirePlate<BaseInputFragment>("14-ب-345-67")
            // the sheet's last inquiry type, past its list's end on a small screen, scrolled into the list as a user would
            views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first().scrollToPosition(2)
            app.clickText(app.activity.getString(R.string.traffic_fines_inquiry_with_image))
            app.clickText(app.activity.getString(R.string.confirm))
            val owner = app.await<TrafficFinesDetailsInquiryFragment>()
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000229")
            app.chargeByGateway()
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000229")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<TrafficFinesResultDetailsFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), "3 از 3 جریمه" in app.shownTexts() && "مشاهده تصویر" in app.shownTexts())
            // a fine's photos: their fee charged to the wallet, then deducted
            app.clickText("مشاهده تصویر")
            app.clickText("شارژ 22,000")
            app.chargeAtBank()
            app.clickText("مشاهده تصویر")
            app.clickText("کسر از کیف پول")
            app.until({ "on top: ${ShadowDialog.getLatestDialog()}" }) { ShadowDialog.getLatestDialog() is GalleryBottomSheet }
            // the fee taken is the 22,000 quoted: the wallet charged with it is empty again
            assertEquals(0L, app.call("GetNajiServiceWalletInfo").getLong("Balance"))
            // the photo names its fine and plate
            val photo = String(java.net.URL((ShadowDialog.getLatestDialog() as GalleryBottomSheet).vehicleImageUrl).readBytes())
            assertTrue(photo, photo.contains("Vehicle picture of fine") && photo.contains("345"))
        }
    }
}
