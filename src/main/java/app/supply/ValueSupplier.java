/*
 * Defines a one-method contract for anything that returns a value typed as Object.
 */
package app.supply;

public interface ValueSupplier {
    Object value();
}
