/*
 * Declares a loader that builds a resource object from an id using a theme and Resources, can
 * release such an object, and reports the type it produces.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {

    Object load(int id, Resources.Theme theme, Resources target);

    void recycle(Object resource) throws IOException;

    Class getType();
}
