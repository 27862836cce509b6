/*
 * Lets the nd package use unnamed.VehicleType by this name.
 */
package nd

typealias VehicleType = unnamed.VehicleType
