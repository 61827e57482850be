package com.obralix.blockcallsms.base.widget;

/**
 * Holder of the fast-scroll bubble contract: an adapter that implements {@link BubbleTextGetter}
 * tells which text the bubble shows for a position.
 */
public final class RecyclerViewFastScroller {

    /**
     * The private constructor means the class only holds the nested interface.
     */
    private RecyclerViewFastScroller() {
    }

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }
}
