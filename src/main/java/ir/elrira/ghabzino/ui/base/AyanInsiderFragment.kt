package ir.elrira.ghabzino.ui.base

import binding.BindingBase

/**
 * Adds nothing to AyanFragment; subclasses only carry the binding type through.
 */
abstract class AyanInsiderFragment<T : BindingBase> : AyanFragment<T>()
