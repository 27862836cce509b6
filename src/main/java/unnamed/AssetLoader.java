/*
 * Opens assets from an AssetManager either as AssetFileDescriptor objects or as plain InputStream
 * objects, picked by the kind fixed at construction. The superclass receives the manager and the
 * asset path. loadResource, getDataClass and close each switch on the same kind, so they always
 * agree on the type in use: kind 0 means descriptors, and any other kind means streams.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader extends AssetFetcher {

    public final int kind;

    public AssetLoader(android.content.res.AssetManager assetManager, String s, int kind) {
        super(0, s, assetManager);
        this.kind = kind;
    }

    @Override
    public final void close(Object object) throws IOException {
        // close casts the object for this loader's kind, so it must be given something this same
        // loader opened; an object of the other type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((android.content.res.AssetFileDescriptor) object).close();
                break;
            }

            default: {
                ((InputStream) object).close();
                break;
            }
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0: {
                return android.content.res.AssetFileDescriptor.class;
            }

            default: {
                return InputStream.class;
            }
        }
    }

    @Override
    public final Object loadResource(android.content.res.AssetManager assetManager, String s) throws IOException {
        switch (this.kind) {
            case 0: {
                return assetManager.openFd(s);
            }

            default: {
                return assetManager.open(s);
            }
        }
    }
}
