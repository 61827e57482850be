package com.obralix.blockcallsms.base.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Endless-scroll trigger for a list laid out by a LinearLayoutManager (normal or reverse
 * layout: in both, the end of the data is the highest adapter position).
 * <p>
 * The page given as starting index is the one already loaded; each time the user comes within
 * {@link #VISIBLE_THRESHOLD} rows of the end, {@link #onLoadMore} is called once with the next
 * page (the first call gives startingPageIndex + 1) and no further call is made until the
 * adapter has grown. When rows are removed, the pages already loaded stay counted: the caller
 * shifts its next page by the rows it removed.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Rows left below the last visible one at which the next page is asked for.
     */
    public static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    /**
     * Incremented before each call, so the first request is the starting index + 1.
     */
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    /**
     * Starts true so the first rows seen count as the page already loaded and set the baseline.
     */
    private boolean mLoading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Sets the index of the page already shown; the first load then asks for index + 1.
     */
    public void setStartingPageIndex(int startingPageIndex) {
        this.mCurrentPage = startingPageIndex;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        // Rows were removed: the pages loaded stay loaded.
        if (totalItemCount < mPreviousTotalItemCount) {
            // Only the baseline drops; a pending load stays pending. For example, 40 rows with 5
            // removed gives a baseline of 35.
            mPreviousTotalItemCount = totalItemCount;
        }

        // The page asked for has arrived.
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }

        // NO_POSITION means nothing is laid out yet. With 40 rows, position 36 (36 + 5 = 41 > 40)
        // triggers; 35 does not.
        if (!mLoading && lastVisibleItemPosition != RecyclerView.NO_POSITION
                && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            mCurrentPage++;
            // If the page adds no rows, this stays true and no further call is ever made.
            mLoading = true;
            onLoadMore(mCurrentPage, totalItemCount, view);
        }
    }

    /**
     * Asks for the given page.
     *
     * @param page            the page to load: starting index + 1 for the first call
     * @param totalItemsCount the number of rows the adapter holds now
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
