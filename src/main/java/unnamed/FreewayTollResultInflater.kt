package unnamed

import android.view.LayoutInflater

/**
 * Holds the inflater of the freeway toll result.
 */
object FreewayTollResultInflater {
    val inflater: (LayoutInflater) -> FreewayTollResultMainBinding = FreewayTollResultMainBinding::inflate
}
