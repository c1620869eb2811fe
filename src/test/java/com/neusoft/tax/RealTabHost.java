package com.neusoft.tax;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost and TabSpec run in the tests (Robolectric's shadows keep the tab indicators out
 * of the TabWidget, so the screens' tab colouring finds no tab):
 * {@code @Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })}.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup
{
	@Implements(TabHost.TabSpec.class)
	public static class Spec
	{
	}
}
