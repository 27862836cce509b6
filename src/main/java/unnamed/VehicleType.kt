package unnamed

/** The plate layout an inquiry is for: a car's four-part plate or a motorcycle's two-part one. */
enum class VehicleType {
    Car,
    Motor
}
