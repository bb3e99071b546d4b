/*
 * Cloneable with a public clone and an optional immutable conversion.
 */
package net.i18n.bundle;

public interface Duplicable extends Cloneable {
	public Object clone() throws CloneNotSupportedException;
	public Object toImmutable() throws UnsupportedOperationException;
}
