/*
 * Wraps a float-to-float function in a DefaultFloatTransformer and returns it as a
 * FloatTransformer.
 */
package app.transform

fun pageTransformer(transformation: (Float) -> Float): FloatTransformer {
  return DefaultFloatTransformer(transformation)
}
