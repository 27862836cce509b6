/*
 * Lets the nd package use unnamed.CarPlateNumber as CarPlateInquiry.
 */
package nd

typealias CarPlateInquiry = unnamed.CarPlateNumber
