/*
 * Finds Throwable's addSuppressed and getSuppressed by reflection once, when the holder object is
 * first used. It then invokes addSuppressed if that method was found, and both open methods let
 * subclasses replace this behavior.
 */
package app.throwable

import java.lang.reflect.Method
import o8.l_2

/**
 * Adds suppressed exceptions to a throwable by calling Throwable.addSuppressed reflectively,
 * when that method exists.
 */
open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found, the ?. skips the call and nothing is added.
        ReflectedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDefault(): F8.c_2 = F8.b_2()

    private object ReflectedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" && l_2.f0(method.parameterTypes) == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
