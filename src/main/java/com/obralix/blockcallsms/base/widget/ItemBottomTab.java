/*
 * Builds a bottom-tab item view: it inflates a layout into itself, binds a label, an icon and an
 * inner container, then styles them from the ItemTab XML attributes. Every constructor inflates
 * first, and those given an attribute set then call initData, which works on the bound children
 * and so needs inflateView to have run. The public setters change the icon, label, label colour or
 * background after construction.
 */
package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.blockcallsms.R;

public class ItemBottomTab extends RelativeLayout {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.rlItemBottom)
    RelativeLayout rlItemBottom;

    /**
     * Used when the view is built in code: with no attribute set initData is not run, so the
     * label, icon and background keep what the inflated layout gives them.
     */
    public ItemBottomTab(Context context) {
        super(context);
        inflateView(context);
    }

    public ItemBottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must come before initData, which writes to tvName and imgIcon; until binding they are
        // null.
        inflateView(context);
        initData(context, attrs);
    }

    public ItemBottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
        initData(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ItemBottomTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
        initData(context, attrs);
    }

    private void inflateView(Context context) {
        // Passing this as root attaches the layout's views as children, so bind can then find them
        // by id.
        inflate(context, R.layout.item_bottom_tab, this);
        ButterKnife.bind(this);
    }

    public void setIcon(int res) {
        imgIcon.setImageResource(res);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setName(int resId) {
        tvName.setText(resId);
    }

    public void setBackgroundContent(int color) {
        setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        tvName.setTextColor(color);
    }

    private void initData(Context context, AttributeSet attrs) {
        int bg_tab;
        Integer text_color;
        String text;
        float text_size;
        boolean isAllCap;
        boolean isIconLeft;
        // Indices into the ItemTab styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemTab, 0, 0);
        // Absent attributes fall back to a transparent background, white label text and the
        // ic_blacklist_active icon.
        bg_tab = typedArray.getColor(R.styleable.ItemTab_tab_background, ContextCompat.getColor(context, android.R.color.transparent));
        text_color = typedArray.getColor(R.styleable.ItemTab_tab_text_color, ContextCompat.getColor(context, R.color.color_white));
        int ic = typedArray.getResourceId(R.styleable.ItemTab_tab_icon, R.drawable.ic_blacklist_active);
        text = typedArray.getString(R.styleable.ItemTab_tab_text);

        text_size = typedArray.getDimension(R.styleable.ItemTab_tab_text_size, 0);
        isIconLeft = typedArray.getBoolean(R.styleable.ItemTab_tab_icon_left, true);
        isAllCap = typedArray.getBoolean(R.styleable.ItemTab_tab_all_caps, false);
        typedArray.recycle();

        imgIcon.setImageResource(ic);

        // A size of 0 means the attribute was absent, so the layout's own size stays; the size
        // read is in pixels.
        if (0 != text_size) tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        // Fresh params replace those from the layout, so rules it set on the moved view are lost;
        // with isIconLeft the icon sits at the start of the label, otherwise the label sits at the
        // start of the icon, both centred vertically.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (isIconLeft) {
            params.addRule(RelativeLayout.START_OF, tvName.getId());
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            imgIcon.setLayoutParams(params);
        } else {
            params.addRule(RelativeLayout.START_OF, imgIcon.getId());
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            tvName.setLayoutParams(params);
        }

        tvName.setTextColor(text_color);
        // toUpperCase is only called on non-null text; with tab_all_caps true, "calls" shows as
        // "CALLS", while a missing tab_text is passed on as null.
        if (text != null && isAllCap) {
            tvName.setText(text.toUpperCase());
        } else {
            tvName.setText(text);
        }
        setBackgroundColor(bg_tab);
    }
}
