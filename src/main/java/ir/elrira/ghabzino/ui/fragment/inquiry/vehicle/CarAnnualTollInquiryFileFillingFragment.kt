/*
 * Starts the annual-toll file-filling flow by collecting only a mobile number. There is no inquiry
 * history, the cart icon is shown and the help icon is hidden. A click reports a
 * phone-confirmation event and hands a plate object holding just the mobile number to the
 * inherited continueProcedure. callProductInquiry then fetches the profile and opens the
 * image-sending screen with that number, the fee and the profile's phone number.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.CustomerInfo
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.MenuEvent
import unnamed.ProductModel
import ir.elrira.networking.getProfileInfoV2

class CarAnnualTollInquiryFileFillingFragment : BaseNajiInputFragment() {
    override val product: ProductModel
        get() = BillProductCatalog.getProduct("CAR_ANNUAL_TOLL_FILE_FILLING", mainActivity)

    override val shouldInitInquiryHistory: Boolean get() = false

    override val cartIconVisibility: Boolean get() = true

    override val helpIconVisibility: Boolean get() = false

    override fun onInquiryButtonClicked(inputsValue: List<String>) {
        // If no value is present, the mobile number becomes an empty string.
        val mobileNumber = inputsValue.firstOrNull() ?: ""
        reportConfirmPhoneNumberEvent(product.eventNameAbbreviation)
        val carPlateNumber = CarPlateNumber()
        carPlateNumber.mobileNumber = mobileNumber
        continueProcedure(carPlateNumber)
    }

    override fun callProductInquiry(
        plateNo: CarPlateNumber?,
        fee: Long, failureCB: (MenuEvent) -> Unit
    ) {
        // The image-sending screen opens only from inside the profile callback. The customer info
        // it receives may be null.
        ghabzinoApiServer2.getProfileInfoV2 {
            openSendImageFragment(plateNo, fee, it)
        }
    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = {
            handleInquiryBtnEnable(it.length == 11)
        }))

    private fun openSendImageFragment(
        carPlateNumber: CarPlateNumber?,
        fee: Long,
        customerInfo: CustomerInfo?
    ) {
        start(CarAnnualTollInquiryFileFillingSendImageFragment().also{
            // A null plate object or mobile number becomes an empty string. userPhoneNumber stays
            // null if the profile has none.
            it.mobileNumber = carPlateNumber?.mobileNumber ?: ""
            it.fee = fee
            it.userPhoneNumber = customerInfo?.mobileNumber
        }, null)
    }
}
