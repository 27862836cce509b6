/*
 * Gives three models from package unnamed the names this package uses.
 */
package uc

typealias VehicleImages = unnamed.ImageUrlsOutput
typealias TrafficFinesResponse = unnamed.PlateDetailsOutput
typealias TrafficFinesByPlateNoDetailResponse = unnamed.InquiryOutput5
