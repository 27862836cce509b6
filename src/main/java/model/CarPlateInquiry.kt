/*
 * Lets the model package use unnamed.CarPlateNumber as CarPlateInquiry.
 */
package model

typealias CarPlateInquiry = unnamed.CarPlateNumber
