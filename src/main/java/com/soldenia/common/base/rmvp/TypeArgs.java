/*
 * Finds the class a subclass plugged into a generic base and creates it by its no-arg constructor.
 * For example, X extends MvpActivity<V, LoginPresenter> with index 1 yields a new LoginPresenter.
 */
package com.soldenia.common.base.rmvp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型参数创建 presenter / model（无参构造）
 */
final class TypeArgs {

    private TypeArgs() {
    }

    /** owner 的类继承 base<..> 时第 index 个类型参数的新实例；不是可创建的类时为 null */
    @SuppressWarnings("unchecked")
    static <T> T newInstance(Object owner, Class<?> base, int index) {
        // Walks up from the runtime class and stops before reaching base itself. The result is
        // null if no class in between names base with type arguments.
        for (Class<?> c = owner.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Only a class whose direct superclass is base<...> carries the arguments being looked
            // for.
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != base) {
                continue;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            // A parameterized argument such as Foo<Bar> is reduced to Foo so that it can be
            // created.
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            // A type variable, an interface or an abstract class cannot be created, so the result
            // is null.
            if (!(arg instanceof Class) || ((Class<?>) arg).isInterface()
                    || Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                return null;
            }
            try {
                Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                // This lets private and package-private no-arg constructors be used.
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }
}
