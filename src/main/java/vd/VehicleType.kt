/*
 * Gives package vd the name VehicleType for unnamed.VehicleType.
 */
package vd

typealias VehicleType = unnamed.VehicleType
