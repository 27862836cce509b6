package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Mode 0 collects state directly and never returns. Any other mode reruns mode 0 inside
 * repeatOnLifecycle, which cancels it below STARTED.
 */
class LifecycleLaunchCoroutine(
    private val mode: Int,
    private val fragment: ScanScreen
) {
    suspend operator fun invoke() {
        when (mode) {
            // Collects the view model state; never returns on its own.
            0 -> {
                fragment.viewModel.state.collect(OcrStateHandler(fragment))
            }
            // Restarts the collection each time the view lifecycle reaches the started state.
            else -> {
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleLaunchCoroutine(0, fragment)()
                }
            }
        }
    }
}
