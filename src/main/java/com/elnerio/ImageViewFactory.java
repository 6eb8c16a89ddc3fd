/*
 * Supplies the views a ViewSwitcher rotates between: each call builds a new ImageView that fills
 * its frame and scales its image to fit, centered, keeping the aspect ratio.
 */
package com.elnerio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class ImageViewFactory implements ViewSwitcher.ViewFactory {

    final MainActivity activity;

    ImageViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView iView = new ImageView(activity);
        iView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        return iView;
    }
}
