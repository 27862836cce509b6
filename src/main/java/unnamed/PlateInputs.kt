package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet

// The car plate and amount inputs' helpers the input screens call; the plate ones are PlateUtils'.

/**
 * Fills the plate from its serialized form; onPlateChanged hears whether the plate is complete
 * after the letter is picked. A null value leaves the plate as it is.
 */
fun PlateLayoutBinding.setCarPlateNumber(
    activity: BaseActivity<*>,
    value: String?,
    selectCarPlateLetterBottomSheet: SelectCarPlateLetterBottomSheet?,
    onPlateChanged: (Boolean) -> Unit
) {
    if (value == null) return
    PlateUtils.bindPlateFromString(this, activity, value, selectCarPlateLetterBottomSheet, OneArgFunction { onPlateChanged(it as Boolean) })
}

fun PlateLayoutBinding.getCarPlateNumber(): String? = PlateUtils.toPlateString(this)

fun PlateLayoutBinding.isCarPlateValid(): Boolean = PlateUtils.isPlateComplete(this)

/** A null error hides the error line. */
fun AmountViewBinding.setAmountError(error: String?) {
    errorTextTv.text = error
    errorTextTv.visible = error != null
}

/** Shows a plate in the car plate component: the two digits, the letter, three digits and the two-digit region. */
fun ComponentBinding.bindCarPlate(plateNumber: PlateNumber) {
    plateSectionOneEt.setText(plateNumber.PlateNumberSection01)
    plateLetterTv.text = plateNumber.PlateNumberSection02
    plateSectionThreeEt.setText(plateNumber.PlateNumberSection03)
    plateSectionFourEt.setText(plateNumber.PlateNumberSection04)
}

/** Fills the motorcycle plate's boxes, the prefix and the center the user types in, from its "section01-section02" form; null leaves it as it is. */
fun MotorPlateInputBinding.setMotorPlateNumber(value: String?) {
    val plate = CarPlateNumber.createFromString(value ?: return)
    motorPlatePrefix.setText(plate.PlateNumberSection01)
    motorPlateCenter.setText(plate.PlateNumberSection02)
}

fun MotorPlateInputBinding.getMotorPlateNumber(): String? = CarPlateNumber(
    motorPlatePrefix.text?.toString(),
    motorPlateCenter.text?.toString()
).toStringPlateMotor()

/** A motorcycle plate is complete with its three-digit and five-digit sections. */
fun MotorPlateInputBinding.isMotorPlateValid(): Boolean =
    motorPlatePrefix.text?.length == 3 && motorPlateCenter.text?.length == 5
