/*
 * Shows a list of Contact items for selection. DefaultAdapter inflates item_select_contact for
 * each row and wraps it in a SelectContactHolder. viewType is ignored, so every row uses the same
 * layout and holder.
 */
package com.obralix.blockcallsms.sms.adapter;

import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.sms.holder.SelectContactHolder;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import java.util.List;

public class SelectContactAdapter extends DefaultAdapter<Contact> {

    public SelectContactAdapter(List<Contact> items) {
        super(items);
    }

    @Override
    public BaseHolder<Contact> getHolder(View v, int viewType) {
        return new SelectContactHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_contact;
    }
}
