/*
 * Builds a JDK dynamic proxy for any interface. Each call is appended to `calls`, and its result
 * is the entry in `answers` stored under the method's name, or a default.
 */
package app.installation2;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/** Interfaces answered in memory: each call is written down, and a method's answer is looked up by its name. */
final class Fakes {
    private Fakes() {}

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> type, List<String> calls, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // Recorded as the bare name, or as "name:firstArgument" when a non-null first argument
            // exists; for example, `setInstallationLocation("Home")` is recorded as
            // "setInstallationLocation:Home".
            calls.add(args == null || args.length == 0 || args[0] == null ? name : name + ":" + args[0]);
            if (answers.containsKey(name)) return answers.get(name);
            // Only boolean, int, long and String have defaults (false, 0, 0L, ""); any other
            // return type gets null.
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class || r == long.class) return r == int.class ? (Object) 0 : (Object) 0L;
            return r == String.class ? "" : null;
        });
    }
}
