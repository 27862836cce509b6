/*
 * Resolves an accessor Method and a type for a target by calling its getAccessor and getType
 * methods through reflection. Both resolvers share one static cache in TypeFactory. The cache is
 * filled from the class of whichever target is resolved first, and later targets reuse those
 * Method objects. Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectiveAccessor extends ReflectiveMemberBase {
   public final Object target;

   public ReflectiveAccessor(Object target) {
      super();

      // Throws a NullPointerException at construction when target is null.
      target.getClass();
      this.target = target;
   }

   @Override
   public final Member resolveMember() {
      try {
         Object instance = target;
         instance.getClass();
         // The getType/getAccessor lookup is done once and cached
         MethodPair methods = TypeFactory.cachedMethods;
         Method accessor = null;
         if (methods == null) {
            Class instanceClass = instance.getClass();
            try {
               methods = new MethodPair(instanceClass.getMethod("getType"), instanceClass.getMethod("getAccessor"));
            } catch (NoSuchMethodException e) {
               // A class missing either method caches an empty pair, so every later call, for any
               // target, ends in NoSuchMethodError without a new lookup.
               methods = new MethodPair(null, null);
            }
            TypeFactory.cachedMethods = methods;
         }

         // The getAccessor method is read from the pair's setter slot.
         Method getAccessor = methods.setter;
         if (getAccessor != null) {
            Object result = getAccessor.invoke(instance, (Object[]) null);
            // A null result from getAccessor throws a NullPointerException here, which the catch
            // rethrows as is.
            result.getClass();
            accessor = (Method) result;
         }

         if (accessor != null) {
            return accessor;
         } else {
            StringBuilder message = new StringBuilder();
            message.append("Can't find `getAccessor` method");
            throw new NoSuchMethodError(message.toString());
         }
      } catch (Throwable thrown) {
         // Exceptions from invoke, including InvocationTargetException, pass out unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final JavaTypeAnnotated resolveType() {
      try {
         Object instance = target;
         instance.getClass();
         MethodPair methods = TypeFactory.cachedMethods;
         Class type = null;
         if (methods == null) {
            Class instanceClass = instance.getClass();
            try {
               methods = new MethodPair(instanceClass.getMethod("getType"), instanceClass.getMethod("getAccessor"));
            } catch (NoSuchMethodException e) {
               methods = new MethodPair(null, null);
            }
            TypeFactory.cachedMethods = methods;
         }

         // The getType method is read from the pair's getter slot, and its Class result is wrapped
         // in a ClassType.
         Method getType = methods.getter;
         if (getType != null) {
            Object result = getType.invoke(instance, (Object[]) null);
            result.getClass();
            type = (Class) result;
         }

         if (type != null) {
            return new ClassType(type);
         } else {
            StringBuilder message = new StringBuilder();
            message.append("Can't find `getType` method");
            throw new NoSuchMethodError(message.toString());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
