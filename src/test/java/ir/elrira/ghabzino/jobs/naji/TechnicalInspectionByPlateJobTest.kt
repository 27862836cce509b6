package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37 by plate: the plate and the VIN, no credential check, the wallet charged, then the last inspection. */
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
            app.await<TechnicalInspectionResultFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("آخرین معاینه") })
        }
    }
}
