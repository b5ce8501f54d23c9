// Small replacement of the JavaObject library, written for this project: methods called by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	/** A nested class may be named "a.b.Outer.Inner". */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		while (true) {
			try {
				setObject(Class.forName(className));
				return;
			} catch (ClassNotFoundException e) {
				int dot = className.lastIndexOf('.');
				if (dot < 0)
					throw e;
				className = className.substring(0, dot) + "$" + className.substring(dot + 1);
			}
		}
	}

	/** Runs the public method of that name whose parameters take the arguments; a static one on a class. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : (o instanceof Class ? (Class<?>) o : o.getClass()).getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			boolean fits = m.getName().equals(name) && p.length == a.length;
			for (int i = 0; fits && i < p.length; i++)
				fits = a[i] == null || p[i].isPrimitive() || p[i].isInstance(a[i]);
			if (fits)
				return m.invoke(o instanceof Class ? null : o, a);
		}
		throw new NoSuchMethodException(name);
	}
}
