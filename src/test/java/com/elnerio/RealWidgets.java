package com.elnerio;

import android.widget.TabHost;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabHost (tabs kept in a list, no indicators, content never swapped)
 * and ViewAnimator (a displayed-child count of its own, which ImageSwitcher never sees) stand in
 * for the framework's code. These empty shadows take their place, so that the real code runs.
 */
public class RealWidgets {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(ViewAnimator.class)
    public static class Animator extends ShadowViewGroup {
    }
}
