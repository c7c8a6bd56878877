/*
 * Abstract InvocationHandler base for proxies that adds typesOf, which builds the array of runtime
 * classes of the given arguments for method lookup.
 */
package co.ab180.airbridge.internal.link.reflect;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

public abstract class ReflectionHandler implements InvocationHandler {
    public static Class[] typesOf(Object... args) {
        List<Class> classes = new ArrayList<>();
        for (Object o : args) {
            // Uses each argument's runtime class, so a null argument throws NullPointerException.
            // A boxed or subclass type may also fail to match a declared parameter in getMethod.
            classes.add(o.getClass());
        }
        return (Class[]) classes.toArray(new Class[classes.size()]);
    }
}
