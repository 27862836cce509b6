/*
 * Hosts the login flow, with the inflated layout's fragment container as host and
 * OnBoardingFragment opened there from onCreate.
 */
package ir.elrira.ghabzino.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ActivityLoginBinding
import ir.elrira.ghabzino.ui.base.AyanActivity
import ir.elrira.ghabzino.ui.fragment.login.OnBoardingFragment

class LoginActivity : AyanActivity<ActivityLoginBinding>() {

    override val binder: (LayoutInflater) -> ActivityLoginBinding get() = ActivityLoginBinding::inflate

    override val fragmentHost: ViewGroup get() = binding.fragmentContainerFl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new OnBoardingFragment is started on every onCreate, recreation included.
        start(OnBoardingFragment())
    }
}
