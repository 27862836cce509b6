package tax

/** The vehicle tax inquiry models under the names their Naji handlers give them. */
typealias CarTaxResult = unnamed.CarTaxInquiryOutput
typealias MotorTaxResult = unnamed.VehicleInquiryOutput
