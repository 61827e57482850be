/*
 * Builds a vertical LinearLayout holding one 16sp TextView. Every constructor calls init, so
 * setText always has a view to write to. Both the layout and the text are centred.
 */
package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "nothing here" view of a list: a centred message, set by {@link #setText(String)}.
 */
public class EmptyView extends LinearLayout {
    private TextView mTextView;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        // SP units scale with the user's font-size setting, unlike dp.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Wrap-content size plus the layout's centre gravity keeps the message in the middle of
        // whatever space this view is given.
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mTextView.setText(text);
    }
}
