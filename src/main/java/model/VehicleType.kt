/*
 * Lets the model package use unnamed.VehicleType by this name.
 */
package model

typealias VehicleType = unnamed.VehicleType
