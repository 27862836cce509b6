package ir.elrira.ghabzino.ui.base

import android.view.LayoutInflater
import unnamed.BaseResultMainContentBinding

abstract class BaseResultMultiViewFragment : BaseResultFragment<BaseResultMainContentBinding>() {

    /**
     * Always reports true, and the empty insider setup below adds nothing.
     */
    override fun getHasResultRvInitialized(): Boolean = true
    override fun initInsiderView(insiderContentBinding: BaseResultMainContentBinding) {}
    override fun getBinder(): (LayoutInflater) -> BaseResultMainContentBinding = BaseResultMainContentBinding::inflate

}
