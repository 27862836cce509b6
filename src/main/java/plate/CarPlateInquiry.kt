/*
 * Lets the plate package use unnamed.CarPlateNumber as CarPlateInquiry.
 */
package plate

typealias CarPlateInquiry = unnamed.CarPlateNumber
