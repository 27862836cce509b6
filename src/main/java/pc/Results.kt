package pc

/** The vehicle inquiry models under the names the Naji handlers give them. */
typealias PlateHistoryOutput = unnamed.PlateInquiryResponse
typealias InquiryOutput = unnamed.InquiryResult3
typealias ThirdPartyInsuranceResult = unnamed.ResponseWrapper
typealias FreewayTollResult = unnamed.BillsResultBase
typealias OtpRequest = unnamed.OtpRequestInput
typealias CredentialResponse = unnamed.BillOutput2
