/*
 * Wraps FragmentHistoryBinding.inflate as a three-argument function object that carries its name
 * and JVM signature, for code that expects an inflate function reference.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentHistoryBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object InflateBindingFunction : FunctionReferenceImpl(3, FragmentHistoryBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/FragmentHistoryBinding;",
    0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * The parent may be null; attachToParent decides whether the inflated root is attached to it.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHistoryBinding =
        FragmentHistoryBinding.inflate(inflater, parent, attachToParent)
}
