/*
 * Renders a call log or SMS history entry in a checkable row. bindCallLog and bindSmsHistory each
 * push fields through Observable.just, whose subscribers run at once on the calling thread, to set
 * the name, the phone or last message, the date line, the check state and the avatar. bindCallLog
 * adds call-direction icons and colors through setDir, while bindSmsHistory colors the text by SMS
 * status. The check field is shared with the click listener and reset from the Contact on every
 * bind, and each click writes the toggled state back into the tagged Contact before notifying the
 * OnListCheckedChange.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.listener.OnListCheckedChange;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarPlaceholder;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;
import com.obralix.blockcallsms.base.widget.avatarview.GlideLoader;
import com.obralix.blockcallsms.base.widget.avatarview.IImageLoader;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

public class ItemCallLogHolder extends BaseHolder<Contact> {

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.avatar)
    AvatarView avatar;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.ivTypeCall)
    ImageView ivTypeCall;

    @BindView(R.id.tv_num_phone_and_date)
    TextView tv_num_phone_and_date;

    @BindView(R.id.iv_message_error)
    ImageView iv_message_error;

    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    @BindColor(R.color.colorMessageError)
    int colorMessageError;

    /**
     * Bound from colorTextSecondary and used as the normal color for secondary text and for
     * delivered or pending messages.
     */
    @BindColor(R.color.colorTextSecondary)
    int colorMessageComplete;

    @BindColor(R.color.colorTextPrimary)
    int colorTextPrimary;

    /**
     * Pixel size of the warning drawable's square bounds.
     */
    @BindDimen(R.dimen._12sdp)
    int mDrawableSize;

    /**
     * Pixel size of the square bounds of the three call-type drawables.
     */
    @BindDimen(R.dimen._15sdp)
    int mDrawableSizeTypeCall;

    @BindDimen(R.dimen._18sdp)
    int dimenText;

    @BindDrawable(R.drawable.ic_warning)
    Drawable drawableWarning;

    @BindDrawable(R.drawable.ic_mis_call)
    Drawable drawableMissCall;

    @BindDrawable(R.drawable.ic_incoming)
    Drawable drawableIncoming;

    @BindDrawable(R.drawable.ic_outgoing)
    Drawable drawableOutcoming;

    /**
     * Check state of the bound Contact, toggled by row clicks. It is loaded from contact.isCheck()
     * on each bind, so a reused holder does not keep the previous row's state.
     */
    private boolean check = false;
    private Context context;

    private IImageLoader imageLoader;
    private AvatarPlaceholder refreshableAvatarPlaceholder;

    /**
     * The bound drawables and sizes must already be set when the superclass constructor returns,
     * since they are used right after it. Bounds are set once here because setCompoundDrawables
     * draws a drawable at its existing bounds.
     */
    public ItemCallLogHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        drawableWarning.setBounds(0, 0, mDrawableSize, mDrawableSize);
        drawableMissCall.setBounds(0, 0, mDrawableSizeTypeCall, mDrawableSizeTypeCall);
        drawableIncoming.setBounds(0, 0, mDrawableSizeTypeCall, mDrawableSizeTypeCall);
        drawableOutcoming.setBounds(0, 0, mDrawableSizeTypeCall, mDrawableSizeTypeCall);
    }

    /**
     * Left empty; the views are filled only by bindCallLog or bindSmsHistory.
     */
    @Override
    public void setData(Contact contact, int position) {
    }

    /**
     * name must be non-null, since it is compared with equals below. change may be null, in which
     * case clicks only toggle the check.
     */
    public void bindCallLog(Contact contact, OnListCheckedChange change) {
        String name = contact.getName();
        String phone = contact.getPhone();
        String dir = contact.getDir();
        Observable.just(name).subscribe(s -> tvName.setText(name));
        Observable.just(phone).subscribe(s -> {
            // Both branches show phone as it is, so the unknown-contact comparison does not change
            // the text.
            if (name.equals(context.getResources().getString(R.string.contact_unknown))) {
                tvPhone.setText(phone);
            } else {
                tvPhone.setText(phone);
            }
        });
        Observable.just(contact.isCheck()).subscribe(aBoolean -> {
            check = contact.isCheck();
            checkBox.setChecked(check);
            rlContent.setTag(contact);
            // A click flips check, stores it on the tagged Contact and on the checkbox, then
            // reports that Contact. For example, an unchecked row becomes checked and
            // onClickChecked receives it with check set to true.
            rlContent.setOnClickListener(view -> {
                check = !check;
                Contact data = (Contact) view.getTag();
                data.setCheck(check);
                checkBox.setChecked(check);
                if (change != null) {
                    change.onClickChecked(data);
                }
            });
        });

        // Observable.just refuses null, so a missing direction is passed on as "".
        Observable.just(dir == null ? "" : dir).subscribe(dir1 -> setDir(dir, contact));

        setAvatarContact(contact);
    }

    /**
     * Suppresses lint for the concatenated text and for the Disposable that each subscribe returns
     * and that is ignored. name must be non-null, because Observable.just refuses null.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void bindSmsHistory(Contact contact, OnListCheckedChange change) {
        String name = contact.getName();
        int status = contact.getStatus();
        String lasmessage = contact.getLasmessage();
        String callDate = contact.getCallDate();

        // Hidden because this method never sets a call-type icon.
        ivTypeCall.setVisibility(View.GONE);
        Observable.just(name).subscribe(s -> tvName.setText(s));
        // Observable.just refuses null, so a missing message or date is passed on as "".
        Observable.just(lasmessage == null ? "" : lasmessage).subscribe(s -> {
            // An empty message clears tvPhone, so text from an earlier bind of a reused holder
            // does not remain.
            if (TextUtils.isEmpty(s)) {
                tvPhone.setText("");
            } else {
                tvPhone.setText(s);
            }
        });

        Observable.just(callDate == null ? "" : callDate).subscribe(s -> {
            if (TextUtils.isEmpty(s)) {
                tv_num_phone_and_date.setText("");
            } else {
                // Reads callDate again rather than s. It must parse as a decimal long, e.g.
                // "1500000000000", which is then formatted with the system date-time format;
                // otherwise Long.valueOf throws.
                tv_num_phone_and_date.setText(DateTimeUtils.getSystemDateTimeFormat(context, Long.valueOf(callDate)));
            }
        });

        Observable.just(contact.isCheck()).subscribe(aBoolean -> {
            check = contact.isCheck();
            checkBox.setChecked(check);
            rlContent.setTag(contact);
            rlContent.setOnClickListener(view -> {
                check = !check;
                Contact data = (Contact) view.getTag();
                data.setCheck(check);
                checkBox.setChecked(check);
                if (change != null) {
                    change.onClickChecked(data);
                }
            });
        });


        // Statuses NONE (-1), COMPLETE (0) and PENDING (32) are shown normally. Any other status,
        // e.g. STATUS_FAILED (64), gets colorMessageError and the warning icon at the text's left.
        Observable.just(status).subscribe(integer -> {
            switch (integer) {
                case Telephony.TextBasedSmsColumns.STATUS_NONE:
                case Telephony.TextBasedSmsColumns.STATUS_COMPLETE:
                case Telephony.TextBasedSmsColumns.STATUS_PENDING:
                    tvPhone.setTextColor(colorMessageComplete);
                    tvPhone.setCompoundDrawables(null, null, null, null);
                    break;
                default:
                    tvPhone.setTextColor(colorMessageError);
                    tvPhone.setCompoundDrawables(drawableWarning, null, null, null);
                    break;

            }
        });

        setAvatarContact(contact);
    }

    /**
     * Sets the icon, colors and date line for three direction strings; an empty dir or any other
     * string leaves these views as they are. Each case needs a non-null callDate that parses as a
     * long, because Observable.just refuses null and Long.valueOf parses the value.
     */
    private void setDir(String dir, Contact contact) {
        if (!TextUtils.isEmpty(dir)) {
            switch (dir) {
                case "outgoing":
                    ivTypeCall.setBackground(drawableOutcoming);
                    tvName.setTextColor(colorTextPrimary);
                    tv_num_phone_and_date.setTextColor(colorMessageComplete);
                    tvPhone.setTextColor(colorMessageComplete);
                    // The line reads the bracketed getNumberCall value followed by the date and
                    // time, e.g. a value of 3 gives "(3) " plus the formatted date and time.
                    Observable.just(contact.getCallDate()).subscribe(s -> {
                        tv_num_phone_and_date.setText("(" + contact.getNumberCall() + ") " + DateTimeUtils.getSystemDateTimeFormat(context, Long.valueOf(contact.getCallDate())));
                    });
                    break;
                case "incoming":
                    ivTypeCall.setBackground(drawableIncoming);
                    tvName.setTextColor(colorTextPrimary);
                    tv_num_phone_and_date.setTextColor(colorMessageComplete);
                    tvPhone.setTextColor(colorMessageComplete);
                    Observable.just(contact.getCallDate()).subscribe(s -> {
                        tv_num_phone_and_date.setText("(" + contact.getNumberCall() + ") " + DateTimeUtils.getSystemDateTimeFormat(context, Long.valueOf(contact.getCallDate())));
                    });
                    break;
                case "missed":
                    ivTypeCall.setBackground(drawableMissCall);
                    // Missed calls color the name and phone with colorMessageError instead of the
                    // primary and secondary colors.
                    tvName.setTextColor(colorMessageError);
                    tvPhone.setTextColor(colorMessageError);
                    Observable.just(contact.getCallDate()).subscribe(s -> {
                        // Builds HTML with the bracketed value and the date inside a colored font
                        // tag, then a line break and the time. Html.fromHtml turns this into
                        // spans, which the TextView keeps as SPANNABLE.
                        String missCall = "<font color='#E45059'>" + "(" + contact.getNumberCall() + ") " + DateTimeUtils.getSystemDateFormat(context, Long.valueOf(contact.getCallDate())) + "</font>" + "<br>" + (DateTimeUtils.getSystemTimeFormat(context, Long.valueOf(contact.getCallDate())));
                        tv_num_phone_and_date.setText(Html.fromHtml(missCall), TextView.BufferType.SPANNABLE);
                    });
                    break;
            }
        }
    }

    /**
     * Creates a new placeholder and GlideLoader on each bind, then loads contact.getUri() into
     * avatar using the placeholder built from the name and dimenText.
     */
    public void setAvatarContact(Contact contact) {
        refreshableAvatarPlaceholder = new AvatarPlaceholder(contact.getName(), dimenText);
        imageLoader = new GlideLoader();
        imageLoader.loadImage(avatar, refreshableAvatarPlaceholder, contact.getUri());
    }
}
