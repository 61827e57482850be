/*
 * Holds the list footer row: binding finds the LinearLayout with id footerView, and setData clears
 * its background to transparent so whatever lies behind the row shows through.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.blockcallsms.R;

public class FooterView extends RecyclerView.ViewHolder {

    @BindView(R.id.footerView)
    LinearLayout footerView;

    public FooterView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData() {
        footerView.setBackgroundColor(Color.TRANSPARENT);
    }
}
