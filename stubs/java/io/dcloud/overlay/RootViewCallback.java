// Stand-in for the DCloud 5+ runtime (io.dcloud.overlay.RootViewCallback): told about the root view's life.
package io.dcloud.overlay;

public interface RootViewCallback {
}
