/*
 * Holds the footer row of the history list: the constructor looks up the footer layout once, and
 * setData only makes that layout's background transparent.
 */
package com.obralix.blockcallsms.history.mvp.adapter.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obralix.blockcallsms.R;

public class FooterViewHistory extends RecyclerView.ViewHolder {
    LinearLayout footerView;
    public FooterViewHistory(View itemView) {
        super(itemView);
        footerView = itemView.findViewById(R.id.footerView);
    }

    public void setData(){
        footerView.setBackgroundColor(Color.TRANSPARENT);
    }
}
