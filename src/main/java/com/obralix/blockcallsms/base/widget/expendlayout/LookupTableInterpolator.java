/*
 * Maps animation progress through a table of evenly spaced samples that a subclass supplies,
 * interpolating linearly between neighbouring samples. Inputs of 0 or less return 0, and inputs of
 * 1 or more return 1.
 */
package com.obralix.blockcallsms.base.widget.expendlayout;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // With n values the samples lie 1/(n-1) apart. For example, 5 values give a step of 0.25.
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With 5 values, input 0.6 gives position 2, quantized 0.5 and weight 0.4, so the result
        // is values[2] plus 40% of the gap to values[3]. The min keeps position+1 inside the
        // array.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float difference = input - quantized;
        float weight = difference / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
