package com.obralix.blockcallsms.base.widget.avatarview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Placeholder avatar: a filled circle with the upper-cased first letter of the name in white.
 * The circle's colour is picked from the name, so one name always gets the same colour. A name
 * that is empty or does not start with a letter or digit shows the default text instead.
 */
public class AvatarPlaceholder extends Drawable {
    /**
     * Default text when none is given and the name has no initial.
     */
    public static final String DEFAULT_PLACEHOLDER_STRING = "-";
    /**
     * Text height as a share of the drawable's height when no text size is given.
     */
    private static final float DEFAULT_TEXT_SIZE_RATIO = 0.4f;
    /**
     * -1 marks the text size as not fixed. onBoundsChange then derives it from the height.
     */
    private static final int NO_TEXT_SIZE = -1;

    /**
     * These 14 colours are indexed by the name's hash, so the pick is stable for equal names.
     */
    private static final int[] COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFA1887F, 0xFF90A4AE,
    };

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;
    private final int mTextSizePx;

    /**
     * @param name       whose initial is shown
     * @param textSizePx text size in pixels (the rows pass a dimension pixel size)
     */
    public AvatarPlaceholder(@Nullable String name, int textSizePx) {
        this(name, textSizePx, DEFAULT_PLACEHOLDER_STRING);
    }

    /**
     * Text size follows the drawable's height.
     *
     * @param defaultString shown when the name has no initial
     */
    public AvatarPlaceholder(@Nullable String name, @Nullable String defaultString) {
        this(name, NO_TEXT_SIZE, defaultString);
    }

    /**
     * @param name          whose initial is shown
     * @param textSizePx    text size in pixels; 0 or less follows the drawable's height
     * @param defaultString shown when the name has no initial
     */
    public AvatarPlaceholder(@Nullable String name, int textSizePx, @Nullable String defaultString) {
        // A null default string falls back to "-".
        this.mText = initialOf(name, defaultString == null ? DEFAULT_PLACEHOLDER_STRING : defaultString);
        // Zero or negative sizes are normalised to NO_TEXT_SIZE, so only one "unset" value has to
        // be checked.
        this.mTextSizePx = textSizePx > 0 ? textSizePx : NO_TEXT_SIZE;
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // The colour uses the untrimmed name while the initial uses the trimmed one, so " Anna"
        // and "Anna" can differ in colour.
        mBackgroundPaint.setColor(colorOf(name));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mTextSizePx != NO_TEXT_SIZE) {
            mTextPaint.setTextSize(mTextSizePx);
        }
    }

    private static String initialOf(String name, String defaultString) {
        if (TextUtils.isEmpty(name)) {
            return defaultString;
        }
        // Leading spaces are ignored, so " anna" gives "A". A name of only spaces gets the default
        // text.
        String trimmed = name.trim();
        if (trimmed.isEmpty() || !Character.isLetterOrDigit(trimmed.codePointAt(0))) {
            return defaultString;
        }
        // Cutting by code points keeps a letter outside the BMP whole. substring(0, 1) would keep
        // half a surrogate pair.
        int end = trimmed.offsetByCodePoints(0, 1);
        return trimmed.substring(0, end).toUpperCase(Locale.getDefault());
    }

    private static int colorOf(String name) {
        if (TextUtils.isEmpty(name)) {
            // A null or empty name always gets the last colour.
            return COLORS[COLORS.length - 1];
        }
        // Clearing the sign bit keeps the index non-negative for negative hashes. For example, a
        // hash of -1 becomes 2147483647, and 2147483647 % 14 = 1.
        return COLORS[(name.hashCode() & 0x7fffffff) % COLORS.length];
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (mTextSizePx == NO_TEXT_SIZE) {
            // Only applies without a fixed size. For example, 100px tall bounds give 40px text.
            mTextPaint.setTextSize(bounds.height() * DEFAULT_TEXT_SIZE_RATIO);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds are empty before they are set, and nothing is drawn then.
        if (bounds.isEmpty()) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Radius is half the shorter side, so the circle fits non-square bounds.
        canvas.drawCircle(cx, cy, Math.min(bounds.width(), bounds.height()) / 2f, mBackgroundPaint);
        // Centres the glyphs vertically on cy, the same way as the index bar letters.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, cx, baseline, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mBackgroundPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT because the area outside the circle is transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
