package naja

/** The Naji result models under the names their handlers give them. */
typealias PlateNumbersResult = unnamed.PlateNumbersResult
typealias DrivingLicenceStatusResult = unnamed.LicenseOutput
typealias DrivingLicenceNegativePointResult = unnamed.Output3
typealias CarIdentificationDocumentsStatusResult = unnamed.BillInquiryOutput3
