/*
 * Carries the single building identifier sent as input for a Tehran municipality toll request.
 */
package ir.elrira.ghabzino.model.api

data class TehranMunicipalityTollInput(
    val BuildingID: String
)
