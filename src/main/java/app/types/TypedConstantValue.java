/*
 * Abstract ConstantValue base that passes its typed value straight to the superclass.
 */
package app.types;

abstract public class TypedConstantValue<T> extends ConstantValue<T> {
	protected TypedConstantValue(T value) {
		super(value);
	}
}
