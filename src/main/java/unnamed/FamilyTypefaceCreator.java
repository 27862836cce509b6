/*
 * Creates a Typeface from a single font family object by reflection. getCreateMethod looks up
 * Typeface.createFromFamiliesWithDefault and makes it accessible. createTypeface wraps the family
 * in a one-element array of familyType and calls createMethod on it.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceCreator extends TypefaceCreatorBase {
    @Override
    public final Method getCreateMethod(Class cls) throws NoSuchMethodException {
        Class cls2 = Typeface.class;
        // The first parameter is an array of cls, so a one-element array is built only to obtain
        // that array class.
        Class clsNewInstance = Array.newInstance((Class<?>) cls, 1).getClass();
        Class[] clsArr = new Class[4];
        clsArr[0] = clsNewInstance;
        clsArr[1] = String.class;
        clsArr[3] = clsArr[2] = Integer.TYPE;
        Method declaredMethod = cls2.getDeclaredMethod("createFromFamiliesWithDefault", clsArr);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(Object obj) {
        // The same boxed -1 is passed for both trailing int parameters, and the fallback family
        // name is sans-serif.
        Integer numValueOf = -1;
        try {
            Object objNewInstance = Array.newInstance((Class<?>) this.familyType, 1);
            Array.set(objNewInstance, 0, obj);
            return (Typeface) this.createMethod.invoke(null, objNewInstance, "sans-serif", numValueOf, numValueOf);
        } catch (IllegalAccessException | InvocationTargetException e) {
            ExceptionReporter.report(e);
            return null;
        }
    }
}
