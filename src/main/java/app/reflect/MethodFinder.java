/*
 * Finds the declared type of one parameter of a named method. It walks from the given class up
 * through its superclasses and stops before Object. The first non-synthetic method with that name
 * and parameter count wins, and paramIndex picks the parameter. If none is found it throws Error.
 */
package app.reflect;

import java.lang.reflect.Method;

public class MethodFinder {

	private final String methodName;
	private final int paramCount;
	private final int paramIndex;

	public MethodFinder(String methodName, int paramCount, int paramIndex) {
		this.methodName = methodName;
		this.paramCount = paramCount;
		this.paramIndex = paramIndex;
	}

	public Class findParameterType(Class clazz) {
		while (clazz != Object.class) {
			for (Method method : clazz.getDeclaredMethods()) {
				if (matchesMethod(method)) {
					return parameterType(method);
				}
			}
			clazz = clazz.getSuperclass();
		}
		throw new Error("Cannot determine correct type for " + methodName + "() method.");
	}

	private boolean matchesMethod(Method method) {
		// Bridge methods that the compiler adds for generic overrides are synthetic and carry
		// erased parameter types, so skipping them yields the type as declared.
		return method.getName().equals(methodName)
				&& method.getParameterTypes().length == paramCount
				&& !method.isSynthetic();
	}

	private Class parameterType(Method method) {
		return method.getParameterTypes()[paramIndex];
	}
}
