package unnamed

/** The vehicle authenticity inquiry's detail under the name the first-version output gives it. */
typealias VehicleAuthenticityInquiryOutput = NajiServiceVehicleAuthenticityInquiryOutputDetail
