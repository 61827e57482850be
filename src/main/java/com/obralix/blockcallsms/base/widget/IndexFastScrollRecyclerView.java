/*
 * Draws a column of section labels over the right 20dp of a RecyclerView and turns touches there
 * into jumps to each section's first row. It also keeps an EmptyView and the select controls in
 * step with whether the adapter has rows. Every adapter change goes through onDataChanged, which
 * drops the cached sections, re-checks emptiness and redraws. draw paints the labels over the
 * list. onInterceptTouchEvent claims a down on the bar, and onTouchEvent then keeps handling that
 * gesture through mTrackingIndexBar until up or cancel.
 */
package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

/**
 * RecyclerView with an index bar of section letters along its right edge, taken from an adapter
 * that implements {@link SectionIndexer}; touching a letter jumps to its section. The bar can be
 * switched off ({@link #showFastScrollView(boolean)}), and is not drawn for other adapters.
 * <p>
 * It also shows an {@link EmptyView} while the adapter has no rows, hiding the views that only
 * make sense over rows (the select-all controls) in the meantime.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    /**
     * Index bar state: the user's on/off switch, the sections cached from the adapter (null until
     * first needed or after a data change), the label paint and the bar width in pixels.
     */
    private boolean mShowIndexBar = true;
    private Object[] mSections;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mBarWidth;

    private EmptyView mEmptyView;
    /**
     * Never null, so the loop in checkIfEmpty can iterate it without checking the array itself.
     */
    private View[] mViewsHiddenWhenEmpty = new View[0];

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 20dp converted to pixels for this screen's density; it sets both where the labels are
        // drawn and how wide the touch zone is.
        mBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Clears sections cached from the previous adapter and updates the empty view for the new
        // one.
        onDataChanged();
    }

    /**
     * Shows or hides the index bar.
     */
    public void showFastScrollView(boolean show) {
        mShowIndexBar = show;
        invalidate();
    }

    /**
     * @param emptyView    shown while the adapter has no rows
     * @param selectView   hidden while the adapter has no rows, shown again when it has some
     * @param checkAllView likewise
     */
    public void setEmptyView(EmptyView emptyView, ImageView selectView, LinearLayout checkAllView) {
        this.mEmptyView = emptyView;
        // Either view may be null; checkIfEmpty skips null entries.
        this.mViewsHiddenWhenEmpty = new View[]{selectView, checkAllView};
        checkIfEmpty();
    }

    private void onDataChanged() {
        // Sections may differ after a data change, so they are fetched again lazily on the next
        // draw or touch.
        mSections = null;
        checkIfEmpty();
        invalidate();
    }

    private void checkIfEmpty() {
        Adapter adapter = getAdapter();
        if (mEmptyView == null || adapter == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        for (View view : mViewsHiddenWhenEmpty) {
            if (view != null) {
                view.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }

    private boolean isIndexBarShown() {
        // An empty adapter shows no bar, so touches on the right edge then go to the list as
        // usual.
        return mShowIndexBar && getAdapter() instanceof SectionIndexer && getAdapter().getItemCount() > 0;
    }

    private Object[] getSections() {
        if (mSections == null && getAdapter() instanceof SectionIndexer) {
            mSections = ((SectionIndexer) getAdapter()).getSections();
        }
        return mSections;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!isIndexBarShown()) {
            return;
        }
        Object[] sections = getSections();
        if (sections == null || sections.length == 0) {
            return;
        }
        // Example: height 520px and 26 sections give each label a 20px cell, with label i centred
        // at 20*i+10.
        float cellHeight = (float) getHeight() / sections.length;
        // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down by half the text height, which centres the glyphs vertically in their cell.
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2f;
        // Labels are centred horizontally within the bar, which is aligned to the view's right
        // edge.
        float x = getWidth() - mBarWidth / 2f;
        for (int i = 0; i < sections.length; i++) {
            float y = cellHeight * i + cellHeight / 2f - textOffset;
            canvas.drawText(String.valueOf(sections[i]), x, y, mPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Claiming the down here keeps child rows from receiving a press that starts on the bar.
        if (isOnIndexBar(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // isOnIndexBar only matches down events, so moves, ups and cancels are taken here through
        // the tracking flag, even after the finger leaves the bar.
        if (isOnIndexBar(e) || (e.getActionMasked() != MotionEvent.ACTION_DOWN && mTrackingIndexBar)) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                mTrackingIndexBar = true;
                scrollToSectionAt(e.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTrackingIndexBar = false;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * True from a down on the bar until the matching up or cancel.
     */
    private boolean mTrackingIndexBar;

    private boolean isOnIndexBar(MotionEvent e) {
        return e.getActionMasked() == MotionEvent.ACTION_DOWN && isIndexBarShown()
                && e.getX() >= getWidth() - mBarWidth;
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = getSections();
        if (sections == null || sections.length == 0) {
            return;
        }
        // Example: y 250 of height 500 with 26 sections gives 0.5*26 = 13; the clamp keeps drags
        // above the top or below the bottom on the first or last section.
        int index = (int) (y / getHeight() * sections.length);
        index = Math.max(0, Math.min(sections.length - 1, index));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(index);
        LayoutManager layoutManager = getLayoutManager();
        // An offset of 0 puts the section's first row at the top, while plain scrollToPosition
        // only brings it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
