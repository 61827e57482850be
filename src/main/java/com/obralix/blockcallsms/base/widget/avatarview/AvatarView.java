/*
 * Clips whatever the ImageView draws to a circle. The circle is rebuilt on each size change, so it
 * always fits the current bounds.
 */
package com.obralix.blockcallsms.base.widget.avatarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: an ImageView whose content (photo or {@link AvatarPlaceholder}) is clipped to the
 * circle inscribed in the view.
 */
public class AvatarView extends ImageView {
    private final Path mClipPath = new Path();

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // Centred circle with a radius of half the shorter side: a 100x80 view gets radius 40
        // centred at (50,40).
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty, and clipping to it would hide
        // everything, so the content is drawn unclipped.
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // save and restoreToCount keep the clip limited to this view's own content.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
