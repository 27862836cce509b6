package k8;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for ScrollGalleryView's gallery settings and their builder (com.veinhorn.scrollgalleryview,
 * not served), under the shortened names the app calls: a(FragmentManager) starts, c sets the
 * thumbnail size in pixels, a(boolean) would turn zoom on (the gallery's images do not zoom),
 * build ends.
 */
public final class d_2 {
    public int thumbnailSize;

    public static d_2 a(FragmentManager fragmentManager) {
        return new d_2();
    }

    public d_2 c(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public d_2 a(boolean zoom) {
        return this;
    }

    public d_2 build() {
        return this;
    }
}
