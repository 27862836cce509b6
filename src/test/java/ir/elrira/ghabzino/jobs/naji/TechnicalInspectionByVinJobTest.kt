/*
 * Runs the VIN-based inspection certificate inquiry with a single VIN input and no code
 * confirmation. The inquiry is made, charged at the gateway, made again and then paid from the
 * wallet.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalExaminationCertificateByVinResultFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** Technical inspection by VIN: no credential check (pre-check straight away), the wallet charged, then the certificate's result. */
@RunWith(RobolectricTestRunner::class)
class TechnicalInspectionByVinJobTest {

    @Test
    fun inspectionCertificateByVin() {
        AppRun().use { app ->
            app.login("09125000037")
            app.tapTile("TechnicalExaminationCertificateByVinInquiry")
            val input = app.await<BaseInputFragment>()
            input.inquireBy(app, InputType.VIN to "NAAM01CA9KE123456")
            app.chargeByGateway()
            // The same VIN after the charge; the wallet choice follows.
            input.inquireBy(app, InputType.VIN to "NAAM01CA9KE123456")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            // The test ends once the certificate result fragment is awaited; no shown text is
            // checked.
            app.await<TechnicalExaminationCertificateByVinResultFragment>()
        }
    }
}
