/*
 * Maps service keys to bill icon drawable ids and puts images into image views. loadImage sends a
 * string starting with "http" on to loadRemoteImage, which loads it with Glide; any other string
 * is decoded as Base64 bitmap bytes in place. tintImage recolours whatever image a view already
 * shows. In both loaders the int argument is a bit mask that can discard the caller's options: bit
 * 2 in loadImage, bit 4 in loadRemoteImage. The object holds no state, so the calls can come in
 * any order.
 */
package unnamed

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Base64
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.ByteArrayInputStream

/**
 * The members of SideSheetEdge that the app calls: the bill icons by service key and the image
 * helpers of the lists. (The library parts merged into SideSheetEdge stand in SideSheetEdge.kt.)
 */
object SideSheetEdge {
        /**
         * Matches exact, case-sensitive keys to drawable resource ids. For example,
         * "CarAnnualToll" and "CarAnnualTollV2" both give ic_car_annual_toll, while "mobile" in
         * lower case matches nothing and gets the fallback icon.
         */
        @JvmStatic
        fun getBillIconRes(s: String): Int {
            // Several service keys share one icon. Any unknown key falls back to logo_green.
            return when (s) {
                "FixedLineBillSettlement" -> DrawableResources.ic_bill_settlement
                "WaterBillSettlement" -> DrawableResources.ic_bill_settlement
                "GasBillSettlement" -> DrawableResources.ic_bill_settlement
                "ElectricityBillSettlement" -> DrawableResources.ic_bill_settlement
                "CarAnnualTollBillFileRegistration" -> DrawableResources.ic_car_annual_toll
                "CarToll" -> DrawableResources.ic_car_toll
                "Mobile" -> DrawableResources.ic_bill_mobile
                "MotorTaxV2" -> DrawableResources.ic_motor_tax
                "NajiServiceDrivingLicenseNegativePoint" -> DrawableResources.ic_negative_point
                "FreewayTollBillDetailed" -> DrawableResources.ic_freeway_toll
                "GasBillByBillIDImage" -> DrawableResources.ic_bill_image_download
                "NajiServiceVehicleAuthenticityV2" -> DrawableResources.ic_vehicle_authenticity
                "VehicleTaxPayment" -> DrawableResources.ic_vehicle_tax
                "TopUpCharge" -> DrawableResources.ic_charge
                "NajiServicePlateNumberHistory" -> DrawableResources.ic_plate_number_history
                "ThirdPartyInsurance" -> DrawableResources.ic_third_party_insurance
                "VehicleParkToll" -> DrawableResources.ic_park_toll
                "Municipality" -> DrawableResources.ic_tehran_municipality
                "MotorTrafficFinesByPlateNumber" -> DrawableResources.ic_traffic_fines_motor
                "Driving" -> DrawableResources.ic_driving
                "CarAnnualToll" -> DrawableResources.ic_car_annual_toll
                "DepartureTax" -> DrawableResources.ic_departure_tax
                "NajiServiceCarIdentificationDocumentsStatus" -> DrawableResources.ic_car_documents
                "TrafficFinesByPlateNumber" -> DrawableResources.ic_traffic_fines_car
                "NajiServiceDrivingLicenseStatus" -> DrawableResources.ic_driving_license
                "ElectricityExtended" -> DrawableResources.ic_bill_electricity
                "TrafficFinesByPlateNumberNoDetail" -> DrawableResources.ic_traffic_fines_car
                "MotorTax" -> DrawableResources.ic_motor_tax
                "All" -> DrawableResources.ic_list
                "Gas" -> DrawableResources.ic_bill_gas
                "Tax" -> DrawableResources.ic_tax
                "VehicleTaxBillGetSettlementCertificate" -> DrawableResources.ic_vehicle_tax
                "CarTaxV2" -> DrawableResources.ic_car_tax
                "Electric" -> DrawableResources.ic_bill_electricity
                "GasBillByParticipateCodeImage" -> DrawableResources.ic_bill_image_download
                "Phone" -> DrawableResources.ic_bill_fixed_line
                "Water" -> DrawableResources.ic_bill_water
                "ElectricityBillImage" -> DrawableResources.ic_bill_image_download
                "WaterBillImage" -> DrawableResources.ic_bill_image_download
                "TehranMunicipalityDirectToll" -> DrawableResources.ic_tehran_municipality
                "MCIMobileBillImage" -> DrawableResources.ic_bill_image_download
                "NajiServiceTechnicalExaminationCertificateByVin" -> DrawableResources.ic_technical_inspection
                "NajiServicePlateNumbers" -> DrawableResources.ic_active_plates
                "NajiServiceVehicleAuthenticity" -> DrawableResources.ic_vehicle_authenticity
                "ThirdPartyInsuranceV2" -> DrawableResources.ic_third_party_insurance
                "CarAnnualTollV2" -> DrawableResources.ic_car_annual_toll
                "FreewayToll" -> DrawableResources.ic_freeway_toll
                "MotorTrafficFinesByPlateNumberWithImage" -> DrawableResources.ic_traffic_fines_motor
                "MotorTrafficFinesByPlateNumberNoDetail" -> DrawableResources.ic_traffic_fines_motor
                "CarAnnualTollBillGetSettlementCertificate" -> DrawableResources.ic_car_annual_toll
                "NajiServicePassportStatus" -> DrawableResources.ic_passport
                "FixedLineExtended" -> DrawableResources.ic_bill_fixed_line
                "TechnicalExaminationCertificate" -> DrawableResources.ic_technical_inspection
                "NajiServicePassportImage" -> DrawableResources.ic_passport
                "MCIMobileExtended" -> DrawableResources.ic_bill_mobile
                "CardTransfer" -> DrawableResources.ic_card_to_card
                "FixedLineBillImage" -> DrawableResources.ic_bill_image_download
                "CarTax" -> DrawableResources.ic_car_tax
                "TopUpInternetPackage" -> DrawableResources.ic_internet
                "TrafficFinesByPlateNumberWithImage" -> DrawableResources.ic_traffic_fines_car
                else -> DrawableResources.logo_green
            }
        }

        /**
         * Bit 2 of i drops the given options. A string starting with "http" (which includes
         * "https") is loaded remotely. Anything else is decoded as Base64 image bytes.
         */
        @JvmStatic
        fun loadImage(view: AppCompatImageView, s: String, at: RequestOptions?, i: Int) {
            // A local copy, so the mask can clear it without touching the caller's reference.
            var options = at
            // For example, i = 3 gives 3 and 2 = 2, so the options are discarded; i = 1 gives 0,
            // so they are kept.
            if ((i and 2) != 0) {
                options = null
            }
            // The match is case-sensitive, so a string starting with "HTTP" takes the Base64 path
            // below.
            if (s.startsWith("http", false)) {
                // A mask of 2 leaves bit 4 clear, so these options pass through unchanged.
                loadRemoteImage(view, s, options, 2)
                // Without this return, the URL would also be Base64-decoded and would either throw
                // or clear the view.
                return
            }
            // Invalid Base64 makes decode throw. Bytes that are not an image give a null bitmap,
            // which clears the view.
            view.setImageBitmap(BitmapFactory.decodeStream(ByteArrayInputStream(Base64.decode(s, 0))))
        }

        /**
         * Loads the parsed URI into the view with Glide, using the caller's options unless bit 4
         * of i discards them. For example, i = 6 gives 6 and 4 = 4, so the defaults below apply; i
         * = 2 gives 0, so the caller's options are kept.
         */
        @JvmStatic
        fun loadRemoteImage(view: AppCompatImageView, s: String, at: RequestOptions?, i: Int) {
            // A local copy, so the mask can clear it without touching the caller's reference.
            var options = at
            if ((i and 4) != 0) {
                options = null
            }
            // These defaults (automatic disk caching and a timeout of 20000) are used only when no
            // options are supplied.
            val defaultOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).timeout(20000)
            // Glide takes its request manager from the view's own context.
            val context = view.getContext()
            // The string is parsed as a URI as it stands, and the result is placed into the same
            // view the context came from.
            Glide.with(context).load(Uri.parse(s))
                .apply(if (options == null) defaultOptions else options)
                .into(view)
        }

        /**
         * i must be a colour resource id, not a colour value. It is resolved against the view's
         * context, and an id that is not found makes ContextCompat.getColor throw.
         */
        @JvmStatic
        fun tintImage(view: AppCompatImageView, i: Int) {
            // SRC_IN keeps the image's alpha and replaces its colour with the tint.
            view.setColorFilter(ContextCompat.getColor(view.getContext(), i), PorterDuff.Mode.SRC_IN)
        }
}
