// Stand-in for the ad network SDK: the ad's options label.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, Ad ad, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("Ad options");
    }
}
