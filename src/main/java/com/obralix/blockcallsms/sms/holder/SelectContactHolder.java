/*
 * Shows one contact row with the contact's name, phone number and a one-letter avatar.
 */
package com.obralix.blockcallsms.sms.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

public class SelectContactHolder extends BaseHolder<Contact> {
    @BindView(R.id.image_avatar)
    TextView mAvatarName;
    @BindView(R.id.text_name)
    TextView mName;
    @BindView(R.id.text_content)
    TextView mContent;


    public SelectContactHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Contact data, int pos) {

        // The avatar is the name's first character in upper case, or 'U' when the name is null or
        // empty; for example, "maria" gives "M".
        mAvatarName.setText(String.valueOf(TextUtils.isEmpty(data.getName()) ? 'U' : data.getName().charAt(0)).toUpperCase());
        mName.setText(data.getName());
        mContent.setText(data.getPhone());
    }
}
