package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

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

    /** Wraps the context of the module: its activity, or else its service or application. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            Object[] a = match(c.getParameterTypes(), args);
            if (a != null) {
                setObject(c.newInstance(a));
                return this;
            }
        }
        throw new NoSuchMethodException(className);
    }

    public Object GetField(String name) throws Exception {
        return field(name).get(getObjectOrNull());
    }

    public void SetField(String name, Object value) throws Exception {
        field(name).set(getObjectOrNull(), value);
    }

    private Field field(String name) throws NoSuchFieldException {
        Object target = getObjectOrNull();
        Field f = (target != null ? target.getClass() : cls).getField(name);
        f.setAccessible(true);
        return f;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObjectOrNull();
        Class<?> c = target != null ? target.getClass() : cls;
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Object[] a = m.getName().equals(name) ? match(m.getParameterTypes(), args) : null;
                if (a != null) {
                    m.setAccessible(true);
                    return m.invoke(target, a);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The arguments for these parameter types (a String passed for an enum names the constant), or null when they do not fit. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] match(Class<?>[] types, Object[] args) {
        Object[] a = args == null ? new Object[0] : args.clone();
        if (types.length != a.length) return null;
        for (int i = 0; i < a.length; i++) {
            Class<?> t = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (t.isEnum() && a[i] instanceof String) a[i] = Enum.valueOf((Class) t, (String) a[i]);
            else if (a[i] != null && !t.isInstance(a[i])) return null;
        }
        return a;
    }
}
