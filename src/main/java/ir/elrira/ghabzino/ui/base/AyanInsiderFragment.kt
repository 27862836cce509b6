package ir.elrira.ghabzino.ui.base

import k1.a_2 as BindingBase

/**
 * Adds nothing to AyanFragment; subclasses only carry the binding type through.
 */
abstract class AyanInsiderFragment<T : BindingBase> : AyanFragment<T>()
