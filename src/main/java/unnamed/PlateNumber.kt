package unnamed

/** The car plate under the name the plate screens use. */
typealias PlateNumber = CarPlateNumber
