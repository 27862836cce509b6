package unnamed

import ir.elrira.ghabzino.model.api.inquiry.CheckRecentlyInquiryStatus
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseNegativePointInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseStatusInquiry
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiryGetImage

// The Naji inquiries' requests under the names their screens use.

typealias DrivingLicenseStatusInquiryInput = NajiServiceDrivingLicenseStatusInquiry.Input

typealias DrivingLicenseNegativePointInquiryRequest = NajiServiceDrivingLicenseNegativePointInquiry.Input

typealias DrivingLicenseNegativePointInquiryOutput = Output3

typealias TrafficFineItemRequest = TrafficFinesInquiryGetImage.Input

/** The failure handed to the passport screen's inquiry callbacks. */
typealias FailureOutput = ApiFailure

/** The recent-inquiry check's answer under the name the passport result screen uses. */
typealias InquiresHistoryV2Output2 = CheckRecentlyInquiryStatus.Output
