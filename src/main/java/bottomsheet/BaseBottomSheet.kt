package bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBinding

/**
 * The older screens' bottom sheet: the sheet's own layout (bindingInflater) is its whole content,
 * and setupViews binds it once the dialog is made.
 */
abstract class BaseBottomSheet<T : ViewBinding>(context: Context) : BottomSheetDialog(context) {

    abstract val bindingInflater: (LayoutInflater) -> T

    val binding: T by lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }
}
