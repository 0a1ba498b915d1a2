// Stand-in for the Google Mobile Ads banner, which no registry here serves: an empty view that
// layouts hold. It loads and shows no ad, so it measures as an empty banner: the width it is
// given, no height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Empty here, while the real banner pauses, resumes and frees its ad work.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
