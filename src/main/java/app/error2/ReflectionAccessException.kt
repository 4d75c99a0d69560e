/*
 * Wraps an IllegalAccessException in a general Exception that keeps it as the cause.
 */
package app.error2

class ReflectionAccessException(cause: IllegalAccessException) : Exception(cause)
