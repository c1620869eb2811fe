/*
 * Provides a shared instance whose class anchors classpath resource lookups in this package.
 */
package brivono.akey.resource;

public final class ResourceHolder {

	static final ResourceHolder instance = new ResourceHolder();

	static float scale = -1f;

}
