/*
 * Wraps a drawable as a typed resource, where resourceType selects between two behaviours: 0 for
 * an animated GIF drawable and any other value for a plain drawable. get hands out a fresh
 * drawable from the constant state when there is one. initialize prepares the first bitmap for
 * drawing, and size estimates memory use in bytes. close releases GIF decoding state back to the
 * pools and does nothing for other types.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements TypedResource, Preparable {
    public final Drawable drawable;
    public final int resourceType;

    /**
     * The null check runs before the field is set, so a null drawable is rejected at construction.
     */
    public DrawableResourceWrapper(Drawable drawable, int resourceType) {
        this.resourceType = resourceType;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void noOp() {
    }

    @Override
    public final Object get() {
        // Copying from the constant state gives each caller its own drawable instance; a drawable
        // without a constant state is returned as is and shared.
        Drawable.ConstantState drawableConstantState = this.drawable.getConstantState();
        if (drawableConstantState == null) {
            return drawable;
        }
        return drawableConstantState.newDrawable();
    }

    @Override
    public final Class getType() {
        // For type 0 the reported class is fixed at GifImageDrawable; for any other type it is the
        // drawable's runtime class.
        switch (resourceType) {
            case 0: {
                return GifImageDrawable.class;
            }
            default: {
                return drawable.getClass();
            }
        }
    }

    @Override
    public void initialize() {
        switch (resourceType) {
            case 0: {
                ((FrameLoader) ((GifImageDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                break;
            }
            default: {
                Drawable drawable1 = drawable;
                // The non-GIF branch still checks for a GIF drawable, so a GIF wrapped with
                // another type code also gets its first frame prepared.
                if (drawable1 instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable1).getBitmap().prepareToDraw();
                } else if (drawable1 instanceof GifImageDrawable) {
                    ((FrameLoader) ((GifImageDrawable) drawable1).state.frameLoader).firstFrame.prepareToDraw();
                }
            }
        }
    }

    @Override
    public final void close() {
        switch (this.resourceType) {
            case 0: {
                GifImageDrawable gifDrawable = (GifImageDrawable) this.drawable;
                // Stops the animation and marks the drawable recycled before its loader is torn
                // down.
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader frameLoader = (FrameLoader) gifDrawable.state.frameLoader;
                ImageRequests requests = frameLoader.requestManager;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                // The first frame goes back to the bitmap pool and is then nulled, so a second
                // close does not return it again.
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget currentTarget = frameLoader.current;
                // The current, next and pending frame targets are each cleared from the request
                // manager and then nulled.
                if (currentTarget != null) {
                    requests.clear(currentTarget);
                    frameLoader.current = null;
                }
                FrameTarget nextTarget = frameLoader.next;
                if (nextTarget != null) {
                    requests.clear(nextTarget);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requests.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                // The decoder's pixel, scratch and block buffers go back to the array pool only
                // when the provider has one.
                GifFrameDecoder decoder = frameLoader.decoder;
                ApiCall apiCall = decoder.bitmapProvider;
                decoder.header = null;
                byte[] pixels = decoder.pixels;
                if (pixels != null) {
                    ArrayRecycler arrayPool = (ArrayRecycler) apiCall.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                int[] scratch = decoder.scratch;
                if (scratch != null) {
                    ArrayRecycler arrayPool2 = (ArrayRecycler) apiCall.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(scratch);
                    }
                }
                Bitmap bitmap2 = decoder.previousImage;
                if (bitmap2 != null) {
                    ((BitmapRecycler) apiCall.bitmapPool).put(bitmap2);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.firstFrameTransparent = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayRecycler arrayPool3 = (ArrayRecycler) apiCall.arrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(block);
                    }
                }
                // Marked cleared last, after all frames and buffers have been handed back.
                frameLoader.cleared = true;
                break;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.resourceType) {
            case 0: {
                FrameLoader frameLoader = (FrameLoader) ((GifImageDrawable) this.drawable).state.frameLoader;
                GifFrameDecoder decoder = frameLoader.decoder;
                // Sums the first-frame size, the raw data bytes, the pixel bytes and 4 bytes per
                // int in scratch. For example, 1000 + 500 + 4096 + 4096*4 gives 21980. Call this
                // before close, because close sets rawData to null.
                return (frameLoader.firstFrameSize) + decoder.rawData.limit() + decoder.pixels.length + (decoder.scratch.length * 4);
            }
            default: {
                Drawable drawable1 = this.drawable;
                // Estimates 4 bytes per pixel from the intrinsic size, with a minimum of 1. For
                // example, 100 x 50 gives 20000, and a width of -1 with a height of 50 gives 1.
                return Math.max(1, drawable1.getIntrinsicHeight() * drawable1.getIntrinsicWidth() * 4);
            }
        }
    }

}
