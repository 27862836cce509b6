/*
 * Abstract subclass of AyanFragment that adds no members of its own.
 */
package ir.elrira.ghabzino.ui.base

import androidx.viewbinding.ViewBinding as BindingBase

abstract class AyanInsiderFragment<T : BindingBase> : AyanFragment<T>()
