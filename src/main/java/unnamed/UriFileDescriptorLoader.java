/*
 * Opens a content Uri read-only through a ContentResolver, yielding an AssetFileDescriptor when
 * kind is 0 and a ParcelFileDescriptor for any other kind. getDataClass, openDescriptor and close
 * all branch on the same kind, so the type reported, opened and closed always agree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriFileDescriptorLoader extends ContentUriLoader {
    public final int kind;

    public UriFileDescriptorLoader(ContentResolver contentResolver, Uri uri, int kind) {
        // The Uri and resolver go to ContentUriLoader; kind is kept here to choose the descriptor
        // type.
        super(1, uri, contentResolver);
        this.kind = kind;
    }

    @Override 
    public Class<?> getDataClass() {
        int i = this.kind;
        if (i != 0) {
            return ParcelFileDescriptor.class;
        }
        return AssetFileDescriptor.class;
    }

    @Override 
    public void close(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                break;
            default:
                ((ParcelFileDescriptor) obj).close();
                break;
        }
    }

    @Override 
    public Object openDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                // A null result from the resolver breaks out to the FileNotFoundException below
                // instead of returning null.
                AssetFileDescriptor fileDescriptorOpenAssetFileDescriptor  = contentResolver.openAssetFileDescriptor(uri, "r");
                if (fileDescriptorOpenAssetFileDescriptor != null) {
                    return fileDescriptorOpenAssetFileDescriptor;
                }
                break;
            default:
                AssetFileDescriptor assetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (assetFileDescriptor2 != null) {
                    // Other kinds open the same asset descriptor and return only its underlying
                    // ParcelFileDescriptor.
                    ParcelFileDescriptor parcelFileDescriptor= assetFileDescriptor2.getParcelFileDescriptor();
                    return parcelFileDescriptor;
                }
                break;
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
