package unnamed

import ir.elrira.ghabzino.databinding.OperatorInputBinding

/**
 * The inquiry type of the operator picked in the operator input, which the operators list keeps as
 * its tag; null while none is picked.
 */
fun OperatorInputBinding.getSelectedItemTag(): String? = operatorsRv.tag as? String
