/*
 * Footer row for the message list. Binding ignores the message and position and only sets the
 * footer layout's background to transparent.
 */
package com.obralix.blockcallsms.sms.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

public class SmsFooter extends BaseHolder<MessageForm> {

    @BindView(R.id.footerView)
    LinearLayout mFooterView;

    public SmsFooter(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(MessageForm data, int pos) {
        // This runs on every bind, so the footer stays transparent whatever background it had
        // before.
        mFooterView.setBackgroundColor(Color.TRANSPARENT);
    }
}
