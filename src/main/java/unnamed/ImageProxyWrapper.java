/*
 * Adapts an Android Image to the ImageProxy interface. Size and format getters read the live
 * image, close closes it, and the plane wrappers and image info are built once in the constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class ImageProxyWrapper implements ImageProxy {

    public final Image image;
    public final Plane[] planes;
    public final ImageInfoImpl imageInfo;

    public ImageProxyWrapper(Image image) {
        this.image = image;
        Image.Plane[] imagePlanes = image.getPlanes();
        if (imagePlanes != null) {
            // Each platform plane is wrapped in its own Plane, made with the constant 4, at the
            // same index.
            this.planes = new Plane[imagePlanes.length];

            for (int i = 0; i < imagePlanes.length; i++) {
                this.planes[i] = new Plane(4, imagePlanes[i]);
            }
        } else {
            // A null plane array from the image becomes an empty array, so getPlanes never returns
            // null.
            this.planes = new Plane[0];
        }
        // The info carries empty metadata, the timestamp read at construction and a fresh identity
        // Matrix.
        this.imageInfo = new ImageInfoImpl(MetadataBundle.EMPTY, image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final Plane[] getPlanes() {
        return this.planes;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }
}
