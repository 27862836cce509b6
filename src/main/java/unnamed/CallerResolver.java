/*
 * Lazily computes the reflective Caller for a CallableFunction. invoke maps the function's
 * descriptor to a JVM signature, finds the matching Java constructor or method on the function's
 * container, and wraps it in a caller chosen by staticness, by whether the function is bound, and
 * by a JvmStatic annotation. Annotation constructors skip the reflective lookup and get an
 * AnnotationConstructorCaller built from names. An unmatched member throws in kind 0 but yields
 * null in the other kind, and any throwable leaves invoke unchecked through rethrow.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CallerResolver extends AbstractFunction implements Thunk {
  public final int kind;
  public final CallableFunction function;

  public CallerResolver(CallableFunction function, int kind) {
    super(0);
    this.kind = kind;
    this.function = function;
  }

  // Kind 0 builds the caller of the function itself, any other kind the caller of its "$default" variant.
  @Override
  public final Object invoke() {
    try {
      int kind = this.kind;
      CallableFunction function = this.function;
      // member starts as null, so a failed lookup reaches the IllegalClassDataException below in
      // kind 0.
      Object member = null;
      switch (kind) {
        case 0: {
          ClassIdentifier classId = SignatureMapper.classId;
          Object receiver = function.receiver;
          Declaration descriptor = function.getDescriptor();
          ReflectionContainer container = function.container;
          JvmSignature signature = SignatureMapper.mapSignature(descriptor);
          if (signature instanceof ConstructorSignature) {
            // Annotation constructors are served from their parameter names, with no reflective
            // constructor lookup.
            if (function.isAnnotationConstructor()) {
              Class jClass = container.getJClass();
              Iterable parameters = function.getParameters();
              ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
              for (FunctionParameter parameter : (Iterable<FunctionParameter>) parameters) {
                names.add(parameter.getName());
              }
              return new AnnotationConstructorCaller(jClass, names, 2);
            }
            String desc = ((ConstructorSignature) signature).signature.desc;
            Class jClass = container.getJClass();
            // The descriptor's parameter types are loaded as classes, and only a constructor
            // declared with exactly those types matches; a missing one leaves member null.
            ArrayList parameterTypes = container.loadParameterTypes(desc);
            try {
              Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
              member = jClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
            } catch (NoSuchMethodException e) {
              // no matching constructor, member stays null
            }
          } else if (signature instanceof MethodSignature) {
            MemberSignature memberSignature = ((MethodSignature) signature).signature;
            // Kotlin methods are found by name and JVM descriptor on the container.
            member = container.findMethod(memberSignature.name, memberSignature.desc);
          } else if (signature instanceof JavaMethodSignature) {
            // Java-declared members already carry their reflected Method or Constructor.
            member = ((JavaMethodSignature) signature).method;
          } else {
            // Any signature other than the five handled kinds calls Errors.fail and otherwise
            // returns the still-null member.
            if (!(signature instanceof JavaConstructorSignature)) {
              if (signature instanceof AnnotationConstructorSignature) {
                List methods = ((AnnotationConstructorSignature) signature).methods;
                Class jClass = container.getJClass();
                ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(methods, 10));
                Iterator iterator = methods.iterator();
                while (iterator.hasNext()) {
                  names.add(((Method) iterator.next()).getName());
                }
                // Unlike the parameter-name branch above, the list of annotation methods is passed
                // along as well.
                return new AnnotationConstructorCaller(jClass, names, 2, 1, methods);
              }
              Errors.fail();
              return member;
            }
            member = ((JavaConstructorSignature) signature).constructor;
          }
          Caller caller;
          if (member instanceof Constructor) {
            caller = function.createConstructorCaller((Constructor) member, function.getDescriptor(), false);
          } else {
            if (!(member instanceof Method)) {
              throw new IllegalClassDataException("Could not compute caller for function: " + function.getDescriptor()
                  + " (member = " + member + ")");
            }
            Method method = (Method) member;
            // A non-static method gets BoundInstanceCaller when bound, else StaticCaller with 6,
            // 0. A static JvmStatic method gets StaticInlineCaller when bound, else StaticCaller
            // with true, 4, 1. Other static methods get BoundDefaultCaller when bound, else
            // StaticCaller with 6, 2. The bound variants receive the receiver through
            // createBoundArgument.
            caller = !Modifier.isStatic(method.getModifiers())
                ? function.isBound()
                    ? new BoundInstanceCaller(method, KotlinMapper.createBoundArgument(receiver, function.getDescriptor()))
                    : new StaticCaller(method, false, 6, 0)
                : ((AnnotatedDescriptor) function.getDescriptor()).getAnnotations().findAnnotation(JvmNames.JVM_STATIC) != null
                    ? function.isBound() ? new StaticInlineCaller(method, false, 4) : new StaticCaller(method, true, 4, 1)
                    : function.isBound()
                        ? new BoundDefaultCaller(method, KotlinMapper.createBoundArgument(receiver, function.getDescriptor()))
                        : new StaticCaller(method, false, 6, 2);
          }
          // The raw caller is wrapped by createCaller with false here, whereas the defaults branch
          // passes true.
          member = KotlinMapper.createCaller(function.getDescriptor(), caller, false);
          return member;
        }
        default: {
          ClassIdentifier classId = SignatureMapper.classId;
          Declaration descriptor = function.getDescriptor();
          ReflectionContainer container = function.container;
          JvmSignature signature = SignatureMapper.mapSignature(descriptor);
          Executable executable;
          if (signature instanceof MethodSignature) {
            MemberSignature memberSignature = ((MethodSignature) signature).signature;
            String name = memberSignature.name;
            String desc = memberSignature.desc;
            // Staticness here comes from the member of function.getCaller(), not from the
            // signature.
            Member callerMember = function.getCaller().getMember();
            boolean isStatic = Modifier.isStatic(callerMember.getModifiers());
            boolean isMember = !isStatic;
            // A method signature named <init> gets no defaults lookup, and executable stays null.
            if (!name.equals("<init>")) {
              ArrayList parameterTypes = new ArrayList<>();
              // A non-static member gets the container's class prepended as the first parameter
              // type, ahead of the types from the descriptor.
              if (!isStatic) {
                parameterTypes.add(container.getJClass());
              }
              container.addParameterTypes(parameterTypes, desc, false);
              // The lookup searches getMethodOwner for the name plus "$default" and uses the
              // return type parsed after the descriptor's ')': for "(I)V", ')' sits at index 2, so
              // the return type is read from index 3 to the end, giving "V".
              executable = ReflectionContainer.lookupMethod(container.getMethodOwner(), name.concat("$default"),
                  (Class[]) parameterTypes.toArray(new Class[0]),
                  container.loadReturnType(StringSearch.indexOf(desc, ')', 0, 6) + 1, desc.length(), desc), isMember);
            } else {
              executable = null;
            }
          } else if (signature instanceof ConstructorSignature) {
            if (function.isAnnotationConstructor()) {
              Class jClass = container.getJClass();
              Iterable parameters = function.getParameters();
              ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
              for (FunctionParameter parameter : (Iterable<FunctionParameter>) parameters) {
                names.add(parameter.getName());
              }
              return new AnnotationConstructorCaller(jClass, names, 1);
            }
            String desc = ((ConstructorSignature) signature).signature.desc;
            Class jClass = container.getJClass();
            ArrayList parameterTypes = new ArrayList<>();
            container.addParameterTypes(parameterTypes, desc, true);
            try {
              Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
              executable = jClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
            } catch (NoSuchMethodException e) {
              // A missing constructor becomes a null result further down rather than an exception.
              executable = null;
            }
          } else {
            if (signature instanceof AnnotationConstructorSignature) {
              List methods = ((AnnotationConstructorSignature) signature).methods;
              Class jClass = container.getJClass();
              ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(methods, 10));
              Iterator iterator = methods.iterator();
              while (iterator.hasNext()) {
                names.add(((Method) iterator.next()).getName());
              }
              return new AnnotationConstructorCaller(jClass, names, 1, 1, methods);
            }
            executable = null;
          }
          Caller caller;
          resolve: {
            if (executable instanceof Constructor) {
              caller = function.createConstructorCaller((Constructor) executable, function.getDescriptor(), true);
            } else if (executable instanceof Method) {
              // JvmStatic members use the static callers only outside a companion object;
              // companion members fall through to the BoundDefaultCaller or StaticCaller pair
              // below.
              if (((AnnotatedDescriptor) function.getDescriptor()).getAnnotations().findAnnotation(JvmNames.JVM_STATIC) != null) {
                ContainingDeclaration owner = function.getDescriptor().getContainingDeclaration();
                if (!((ClassDeclaration) owner).isCompanionObject()) {
                  Method method = (Method) executable;
                  caller = function.isBound() ? new StaticInlineCaller(method, false, 4) : new StaticCaller(method, true, 4, 1);
                  break resolve;
                }
              }
              Method method = (Method) executable;
              caller = function.isBound()
                  ? new BoundDefaultCaller(method, KotlinMapper.createBoundArgument(function.receiver, function.getDescriptor()))
                  : new StaticCaller(method, false, 6, 2);
            } else {
              caller = null;
            }
          }
          // Without an executable, the default kind returns null instead of throwing as kind 0
          // does.
          if (caller != null) {
            member = KotlinMapper.createCaller(function.getDescriptor(), caller, true);
          }
          return member;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
