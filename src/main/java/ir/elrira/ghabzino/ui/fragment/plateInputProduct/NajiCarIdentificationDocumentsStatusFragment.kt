/*
 * Screen for the vehicle identification documents status inquiry. It adds the owner's national ID
 * (input1Et) and mobile number (input2Et) to the four-part car plate, and it shows the wallet
 * view. onCreate makes both inputs visible and numeric, shows the history button and wires the
 * wallet click. The enable check keeps the button off until both inputs are filled, then falls
 * back to the base plate check. On inquiry, both values are written onto the plate and passed to
 * callApiByNajiCheck. Its callback then runs callInquiry with the endpoint derived from the
 * product's inquiry type.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import android.text.InputType
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.makeVisible
import inquiry.callApiByNajiCheck
import inquiry.callInquiry
import extension.increaseClickableArea
import helper.CallIntentHelper

class NajiCarIdentificationDocumentsStatusFragment : PlateInputBaseFragment() {

    override val najiTypeName: String
        get() = "NajiServiceCarIdentificationDocumentsStatusInquiry"

    override val product: String
        get() = "NajaCarIdentificationDocumentsStatus"

    override val showNajiWallet: Boolean
        get() = true

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        accessViews {
            CallIntentHelper.handleInquiryClick(requireContext(), true)
            // handleInquiryClick above has already run at this point, yet nothing more happens if
            // either extra field is empty.
            if (input1Et.text.toString().isNotEmpty() && input2Et.text.toString().isNotEmpty()) {
                // apply changes the same plateNumber object in place, so the check call gets the
                // plate already carrying the national ID and mobile number.
                mainActivity().callApiByNajiCheck(plateNumber.apply {
                    nationalID = input1Et.text.toString()
                    mobileNumber = input2Et.text.toString()

                }) {
                    // Inside the callback, both fields are set again from the inputs' text as it
                    // is when the callback runs. Then the inquiry is sent with the endpoint, the
                    // product, najiTypeName and a "naji_direct_" tag built from the product's
                    // simple name.
                    mainActivity().callInquiry(
                        plateNumber.apply {
                            nationalID = input1Et.text.toString()
                            mobileNumber = input2Et.text.toString()

                        },
                        getEndPointByInquiryType(getProductInquiryType(product)),
                        product,
                        najiTypeName,
                        "naji_direct_" + getProductSimpleName(product)
                    )
                }
            }
        }
    }

    private fun setupActions() {
        accessViews {
            najiWalletView.setOnClickListener {
                // The charge screen is tagged with this screen's najiTypeName, so the wallet is
                // charged for this inquiry type.
                ChargeWalletFragment().apply {
                    productInquiryType = najiTypeName
                }.also {
                    this@NajiCarIdentificationDocumentsStatusFragment.start(it)
                }
            }
        }
    }

    override fun changeEnableStatusOfInquiryButton() {
        accessViews {
            // National ID and mobile number are both required besides the plate
            if (input1Et.text.toString().isEmpty() || input2Et.text.toString().isEmpty())
                // Either extra field empty disables the button outright; the base plate rule is
                // never consulted.
                inquiryBtn.isEnabled = false
            else
                super.changeEnableStatusOfInquiryButton()

        }
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        accessViews {
            CarPlateNumber.createFromString(inquiryHistory.value).apply {
                plate1Et.setText(plateNumberSection01)
                plate3Et.setText(plateNumberSection03)
                plate4Et.setText(plateNumberSection04)
                // The letter section is shown by selecting the spinner position where that letter
                // appears in plate_letters_array.
                plateLetterSpinner.setSelection(resources.getStringArray(R.array.plate_letters_array).toList().indexOf(plateNumberSection02))
                input1Et.setText(nationalID)
                input2Et.setText(mobileNumber)
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        accessViews {
            // Both extra inputs hook into the enable check, because
            // changeEnableStatusOfInquiryButton depends on whether they are empty.
            input1Et.apply {
                increaseClickableArea {
                    changeEnableStatusOfInquiryButton()
                }
                makeVisible()
                hint = "کد ملی صاحب پلاک"
                inputType = InputType.TYPE_CLASS_NUMBER
            }

            input2Et.apply {
                increaseClickableArea {
                    changeEnableStatusOfInquiryButton()
                }
                makeVisible()
                hint = "شماره تلفن همراه صاحب پلاک"
                inputType = InputType.TYPE_CLASS_NUMBER

            }

            historyBtn.apply {
                makeVisible()
            }

        }
        // The wallet click handler is attached once the views above are set up.
        setupActions()
    }

}
