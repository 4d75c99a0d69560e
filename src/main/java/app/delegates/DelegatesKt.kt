/*
 * Lets Provider and Supplier back read-only `by` properties, calling invoke on each read.
 */
package app.delegates

import kotlin.reflect.KProperty

inline operator fun <T> Provider<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()

inline operator fun <T> Supplier<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
