/*
 * Binds one class loaded by name to one instance of it, so several methods can be invoked on that
 * object in turn. The instance is built through the public no-arg constructor or a matching public
 * constructor, or the caller supplies it. Each checked reflection exception is rewrapped in
 * ReflectionException with the original as cause. The static helpers apply the same wrapping to
 * static methods without creating a Reflector. The class declares no abstract methods but is
 * abstract, so it is used through subclasses.
 */
package co.ab180.airbridge.internal.link.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflector caches a class and its instance
 * So Reflector can be reused when you do multiple reflection in same class with different methods
 * <p>
 * All invoke method will throw ReflectionException instead of catching
 * Let the developer decide how to handle these exceptions.
 */
public abstract class Reflector {
    /**
     * clazz and instance are set only in the constructors, and after a successful construction
     * instance is never null.
     */
    private Class clazz;
    private Object instance;

    public Class getClazz() {
        return clazz;
    }

    public Object getInstance() {
        return instance;
    }

    /**
     * Create clazz from classNameString then create new instance of clazz
     * If failed, throw ReflectionException
     *
     * @param classNameString class name string
     * @throws ReflectionException some reflection exception can be thrown
     */
    public Reflector(String classNameString) throws ReflectionException {
        try {
            // Class.forName initializes the class and runs its static initializers; an
            // ExceptionInInitializerError from them is not caught here and propagates as is.
            clazz = Class.forName(classNameString);
            // Class.newInstance needs an accessible no-argument constructor. Any exception that
            // constructor throws, checked ones included, propagates unwrapped rather than as
            // ReflectionException.
            instance = clazz.newInstance();
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InstantiationException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * If instanceObject is an instance of the named class, keep it as the instance
     * If not, throw ReflectionException
     *
     * @param classNameString name of class
     * @param instanceObject  instance object of class
     */
    public Reflector(String classNameString, Object instanceObject) throws ReflectionException {
        try {
            clazz = Class.forName(classNameString);
            // isInstance is false for null, so a null instanceObject is rejected with this
            // message; an instance of a subclass is accepted.
            if (!clazz.isInstance(instanceObject)) {
                throw new ReflectionException("Instance type is not same as class name that you provided");
            }
            instance = instanceObject;
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Count for overload so parameterTypes, parameters needs to be supplied
     *
     * @param className      name of class
     * @param parameterTypes parameter classes required for overloading
     * @param parameters     actual parameter object of method
     */
    public Reflector(String className, Class<?>[] parameterTypes, Object[] parameters) throws ReflectionException {
        try {
            clazz = Class.forName(className);
            // getConstructor sees only public constructors, and the types must match the
            // declaration exactly: an int parameter needs int.class, while its value in parameters
            // is a boxed Integer.
            Constructor constructor = clazz.getConstructor(parameterTypes);
            instance = constructor.newInstance(parameters);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException carries whatever the constructor itself threw; the real
            // error is in its cause, which the wrapper keeps.
            throw new ReflectionException(e);
        } catch (InstantiationException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Invoke method to clazz object based on reflection
     * If failed, throw ReflectionException
     * This will be most useful when you just use void method like startActivity, startService, etc.
     *
     * @param methodName string of method
     * @throws ReflectionException some reflection exception can be thrown
     */
    public Object invokeMethod(String methodName) throws ReflectionException {
        try {
            // getMethod searches public methods, inherited ones included, but never non-public
            // ones.
            Method method = clazz.getMethod(methodName);
            // The stored instance is the receiver; if the found method is static, invoke ignores
            // it.
            return method.invoke(instance);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Count for overload so parameterTypes, parameters needs to be supplied
     *
     * @param methodName     string of method
     * @param parameterTypes parameter classes required for overloading
     * @param parameters     actual parameter object of method
     */
    public Object invokeMethodWithArgs(String methodName, Class<?>[] parameterTypes, Object[] parameters) throws ReflectionException {
        try {
            // Lookup follows the same exact-type rule as the parameterized constructor.
            Method method = clazz.getMethod(methodName, parameterTypes);
            // Wrong argument counts or argument types make invoke throw IllegalArgumentException,
            // which is unchecked and not wrapped in ReflectionException.
            return method.invoke(instance, parameters);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Get static method from classNameString and methodNameString
     * If failed, throw ReflectionException
     *
     * @param classNameString  class name string
     * @param methodNameString method name string
     * @throws ReflectionException some reflection exception can be thrown
     */
    public static Object invokeStatic(String classNameString, String methodNameString) throws ReflectionException {
        try {
            // Passing a null receiver works only for static methods; if the named method is an
            // instance method, invoke throws NullPointerException, which is not wrapped.
            Method method = Class.forName(classNameString).getMethod(methodNameString);
            return method.invoke(null);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Get static method from className and methodNameString along with parameterTypes and parameters
     * Count for overload so parameterTypes, parameters needs to be supplied
     *
     * @param classNameString  class name string
     * @param methodNameString method name string
     * @param parameterTypes   parameter classes required for overloading
     * @param parameters       actual parameter object of method
     * @throws ReflectionException some reflection exception can be thrown
     */
    public static Object invokeStaticWithArgs(String classNameString, String methodNameString, Class[] parameterTypes, Object[] parameters) throws ReflectionException {
        try {
            // Example: invokeStaticWithArgs("java.lang.Integer", "parseInt", new
            // Class[]{String.class}, new Object[]{"42"}) finds parseInt(String) and returns a
            // boxed 42.
            Method method = Class.forName(classNameString).getMethod(methodNameString, parameterTypes);
            return method.invoke(null, parameters);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }
}
