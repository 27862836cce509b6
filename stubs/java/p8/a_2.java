package p8;

/**
 * Stand-in for ScrollGalleryView's media helper (com.veinhorn.scrollgalleryview, not served), under
 * the shortened name the app calls: a(url) is one image to load from the address.
 */
public final class a_2 {
    public final String url;

    private a_2(String url) {
        this.url = url;
    }

    public static a_2 a(String url) {
        return new a_2(url);
    }
}
