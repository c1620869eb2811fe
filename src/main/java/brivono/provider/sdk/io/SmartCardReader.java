/*
 * Marker subtype of CardReader that adds no methods.
 */
package brivono.provider.sdk.io;

public interface SmartCardReader extends CardReader {

}
