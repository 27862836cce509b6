/*
 * Builds load requests for a data-loading pipeline, with kind choosing the behaviour. Kind 0, used
 * by INSTANCE, accepts any model; kind 1 accepts File models; any other kind handles nothing and
 * yields no request.
 */
package unnamed;

import java.io.File;

public final class FileLoaderFactory implements DataLoader {
    public static final FileLoaderFactory INSTANCE = new FileLoaderFactory(0);
    public final int kind;

    public FileLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isHandled(Object object) {
        switch (kind) {
            case 0:
                return true;
            case 1:
                {
                    // The cast throws ClassCastException for a non-File model, so kind 1 returns
                    // true only for a File or null.
                    File file = (File) object;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * width, height and decodeOptions are ignored, and the request is keyed by the model itself.
     */
    @Override
    public final ServiceRequest buildLoadData(Object object, int width, int height, DecodeOptions decodeOptions) {
        switch (kind) {
            case 0:
                return new ServiceRequest(new SourceKey(object), new ByteSourceLoader(1, object));
            case 1:
                {
                    File file = (File) object;
                    return new ServiceRequest(new SourceKey(file), new ByteSourceLoader(0, file));
                }
            default:
                return null;
        }
    }
}
