package k8;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for ScrollGalleryView's gallery settings and their builder (com.veinhorn.scrollgalleryview,
 * not served), under the shortened names the app calls: a(FragmentManager) starts, c sets the
 * thumbnail size in pixels, a(boolean) turns zoom on, build ends.
 */
public final class d_2 {
    public final FragmentManager fragmentManager;
    public int thumbnailSize;
    public boolean zoom;

    private d_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static d_2 a(FragmentManager fragmentManager) {
        return new d_2(fragmentManager);
    }

    public d_2 c(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public d_2 a(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public d_2 build() {
        return this;
    }
}
