package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseResultBottomContentBinding

/** Technical inspection by plate: the plate and the VIN, no credential check, the wallet charged, then the last inspection. */
@RunWith(RobolectricTestRunner::class)
class TechnicalInspectionByPlateJobTest {

    @Test
    fun inspectionByPlate() {
        AppRun().use { app ->
            app.login("09125000137")
            app.tapTile("TECHNICAL_INSPECTION")
            app.inquirePlate<BaseInputFragment>("12-ب-345-67", "NAAM01CA9KE123456")
            app.chargeByGateway()
            app.inquirePlate<BaseInputFragment>("12-ب-345-67", "NAAM01CA9KE123456")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            val result = app.await<TechnicalInspectionResultFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("آخرین معاینه") })
            // The input screens' bottom button, never set up here, is no blank button on the result.
            assertFalse((result.bottomContentViewBinding as BaseResultBottomContentBinding).bottomButton.button.isShown)
        }
    }
}
