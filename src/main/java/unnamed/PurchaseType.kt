package unnamed

/** What a purchase pays for; its name is sent as the purchase type. */
enum class PurchaseType {
    Bill,
    TopUp,
    TehranMunicipality,
    FreewayToll,
    CarAnnualTax,
    VehicleTax,
    NajiChargeWallet
}
