/*
 * Fixes the result binding to BaseResultMainContentBinding, inflated by reference, reports the
 * result list as initialized, and does no inner view setup.
 */
package ir.elrira.ghabzino.ui.base

import android.view.LayoutInflater
import unnamed.BaseResultMainContentBinding

abstract class BaseResultMultiViewFragment : BaseResultFragment<BaseResultMainContentBinding>() {

    override val hasResultRvInitialized: Boolean get() = true
    override fun initInsiderView(insiderContentBinding: BaseResultMainContentBinding) {}
    override val binder: (LayoutInflater) -> BaseResultMainContentBinding get() = BaseResultMainContentBinding::inflate

}
