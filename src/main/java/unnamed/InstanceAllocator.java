/*
 * Picks one allocation strategy at class load and publishes it as ALLOCATOR. It tries, in order,
 * sun.misc.Unsafe.allocateInstance, ObjectStreamClass.newInstance with the constructor id of
 * Object, ObjectInputStream.newInstance, and finally FallbackAllocator. Each step that throws an
 * Exception is swallowed and the next one is tried, so callers only ever see the strategy that was
 * chosen.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {

    /**
     * Implementations may report reflective failures as IllegalAccessException or
     * InvocationTargetException.
     */
    public abstract Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException;

    public static final InstanceAllocator ALLOCATOR;


    static {
        InstanceAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            // theUnsafe is a private static field, so it is made accessible and read with a null
            // receiver.
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafeInstance = theUnsafe.get(null);
            // The allocateInstance Method and the Unsafe object are handed together to
            // UnsafeAllocator.
            final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator(allocateInstance, unsafeInstance);
        } catch (Exception e) {
            try {
                // try: ObjectStreamClass.getConstructorId(Object.class)
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The constructor id of Object is computed once here and stored in the allocator
                // with the newInstance method.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                // try: ObjectStreamClass.newInstance(Class, int)
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamAllocator(newInstance, constructorId);
            } catch (Exception e1) {
                try {
                    // try: ObjectInputStream.newInstance(Class, Class)
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception e2) {
                    // fallback
                    allocator = new FallbackAllocator();
                }
            }
        }
        // Assigned exactly once, after one of the four strategies has been chosen.
        ALLOCATOR  = allocator;
    }

}
