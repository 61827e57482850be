/*
 * Confirmation dialog shown before contacts are added to a blacklist or whitelist. It is built
 * through newInstance rather than fragment arguments. The caller's title is shown as given. The
 * message is either the given text or, when that is empty, a sentence assembled from string
 * resources that names both lists. Both buttons pass the click to one caller listener, which tells
 * them apart by view id, and then close the dialog.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.BaseDialog;

public class DialogConfirmAddContact extends BaseDialog {
    @BindView(R.id.text_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;

    private String message;

    private String title;
    private boolean isBlacklist;
    /**
     * One listener serves both buttons and may be null, in which case the buttons only dismiss.
     */
    private View.OnClickListener onClickListener;

    /**
     * Values go into plain fields, not an arguments bundle. If the system recreates the fragment,
     * the title, message and listener are lost.
     */
    public static DialogConfirmAddContact newInstance(boolean isBlacklist, String title, String message, View.OnClickListener onClickListener) {

        DialogConfirmAddContact fragment = new DialogConfirmAddContact();
        fragment.isBlacklist = isBlacklist;
        fragment.onClickListener = onClickListener;
        fragment.message = message;
        fragment.title = title;
        return fragment;
    }


    @Override
    protected void initViews(Bundle savedInstanceState, View rootView) {
        tv_title.setText(title);

        // A null or empty message falls through to the default text.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        } else {
            String blackList = getResources().getString(R.string.blacklist2);
            String whilteList = getResources().getString(R.string.whilelist2);
            StringBuilder messageBuilder = new StringBuilder(getResources().getString(R.string.confirm_add_contact));
            messageBuilder.append(" ");
            // With isBlacklist true the text is confirm_add_contact, a space, whilelist2,
            // confirm_add_contact_2, a space, blacklist2 and " ?". The first list named is the
            // opposite one and the second is the target; with false they swap.
            messageBuilder.append(isBlacklist ? whilteList : blackList);
            messageBuilder.append(getResources().getString(R.string.confirm_add_contact_2));
            messageBuilder.append(" ");
            messageBuilder.append(isBlacklist ? blackList : whilteList);
            messageBuilder.append(" ?");
            tv_message.setText(messageBuilder.toString());
        }
    }

    @OnClick(R.id.btn_no)
    public void onClickNo(View view) {
        // The caller's listener runs before dismiss, so ContactActivity can save and finish while
        // the dialog is still attached.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        dismiss();
    }

    @OnClick(R.id.btn_yes)
    public void onClickYes(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        dismiss();
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.dialog_confirm_add_contact;
    }
}
