package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for a history row's number or SMS text; the row sets how many lines it may take
 * (setMaxLines).
 */
public class ExpandableTextView extends TextView {

    /**
     * Adds no behaviour of its own. Every constructor passes straight to TextView, so XML
     * attributes apply as usual.
     */
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
