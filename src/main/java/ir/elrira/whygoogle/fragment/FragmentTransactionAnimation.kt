package ir.elrira.whygoogle.fragment

import androidx.annotation.AnimRes

/**
 * The animation resources a fragment asks for when it is started (enter, exit) and when it is
 * popped again (popEnter, popExit).
 */
data class FragmentTransactionAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
)
