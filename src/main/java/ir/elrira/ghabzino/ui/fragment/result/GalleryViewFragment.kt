/*
 * Shows a scrolling image gallery. onCreate starts a ScrollGalleryView builder on the bound view,
 * passing a value made from childFragmentManager. It then adds one entry per string in images and
 * calls build. images must be set before onCreate, and when it is null or empty nothing is added.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import ir.elrira.ghabzino.databinding.FragmentGalleryViewBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import k8.d_2
import p8.a_2

class GalleryViewFragment : AyanFragment<FragmentGalleryViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGalleryViewBinding
        get() = FragmentGalleryViewBinding::inflate

    // The title is fixed; assigned values are ignored
    override var pageTitle: String
        get() = "تصاویر خلافی"
        set(value) {}

    var images: List<String>? = null

    override fun onCreate() {
        super.onCreate()

        val builder = ScrollGalleryView.q(binding.scrollGalleryView)
            .b(d_2.a(childFragmentManager).c(200).a(true).build())

        images?.forEach {
            builder.a(a_2.a(it))
        }


        builder.build()

    }
}
