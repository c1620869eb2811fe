/*
 * Adds nothing to ResponseHolder; subclasses still have to implement matchStatus.
 */
package brivono.provider.sdk.base;

public abstract class SimpleResponseHolder<T> extends ResponseHolder<T> {
}
