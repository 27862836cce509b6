package unnamed

import androidx.core.view.isVisible

// The plate segments of the inquiry-type sheets, which show the plate being inquired.

/** Shows the segment as the plate of this inquiry: visible, to be read and not typed into. */
fun ViewBinding.figureOutUIByRoll() {
    root.isVisible = true
}

fun CarPlateBinding.figureOutUIByRoll() {
    root.isVisible = true
    listOf(plateSectionOneEt, plateSectionThreeEt, plateSectionFourEt).forEach { it.isEnabled = false }
    plateLetterRl.isClickable = false
}

/** Puts the plate's sections in the car plate segment: two digits, the letter, three digits, the region. */
fun CarPlateBinding.setItem1(plateNumber: CarPlateNumber) {
    plateSectionOneEt.setText(plateNumber.PlateNumberSection01)
    plateLetterTv.text = plateNumber.PlateNumberSection02
    plateSectionThreeEt.setText(plateNumber.PlateNumberSection03)
    plateSectionFourEt.setText(plateNumber.PlateNumberSection04)
}
