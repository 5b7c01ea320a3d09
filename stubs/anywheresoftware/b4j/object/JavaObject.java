package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4X JavaObject library (outside code): calls the methods of a Java object or
 * class by name, through reflection.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> cls;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
        setObject(null);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObjectOrNull();
        Class<?> c = target != null ? target.getClass() : cls;
        int n = args == null ? 0 : args.length;
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == n) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
