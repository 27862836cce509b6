/*
 * Sets up a banner slider by giving the ViewPager2 a new adapter written inline. The adapter makes
 * one page per banner. Each page's image view is built in code rather than inflated. Binding a
 * page loads the banner's image and sets what a tap on it does.
 */
package helper

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import extensions.loadImage
import ir.elrira.ghabzino.model.constant.Banner
import ir.elrira.whygoogle.helper.openUrl

/** The older home's banner slider: one page per banner image; a tap opens the banner's web link. */
fun setBanners(slider: ViewPager2, context: Context, banners: List<Banner>) {
    slider.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = banners.size

        // ViewPager2 requires each page to fill the pager, so the view is given MATCH_PARENT in
        // both directions; CENTER_CROP fills the page without stretching the image.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(AppCompatImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position]
            (holder.itemView as ImageView).loadImage(banner.Image)
            holder.itemView.setOnClickListener {
                // A null link, or one that doesn't begin with "http", makes the tap do nothing; a
                // link beginning "https" passes the check too.
                banner.Link?.takeIf { it.startsWith("http") }?.let { openUrl(it, context) }
            }
        }
    }
}
