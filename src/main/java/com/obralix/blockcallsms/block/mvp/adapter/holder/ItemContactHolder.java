/*
 * Binds one Contact to a list row and keeps the row's checkbox in step with the contact's checked
 * flag. bind fills the name, phone and section header, wires the row click that toggles the check,
 * and then loads the avatar. Each Observable.just(...).subscribe here has no scheduler, so it runs
 * at once on the calling thread, and all views are set before bind returns. The check field is
 * shared between bind and the click listener and is reset on every bind, so a recycled holder
 * starts from the new contact's state.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.listener.OnListCheckedChange;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarPlaceholder;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;
import com.obralix.blockcallsms.base.widget.avatarview.GlideLoader;
import com.obralix.blockcallsms.base.widget.avatarview.IImageLoader;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.reactivex.Observable;

public class ItemContactHolder extends BaseHolder<Contact> {
    @BindView(R.id.checkBox) CheckBox  checkBox;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.avatar) AvatarView avatar;
    @BindView(R.id.section_title) TextView tvSection;
    @BindView(R.id.llContentCheck) LinearLayout llContentCheck;
    /**
     * Filled by the generated binding as integer pixels, and passed to AvatarPlaceholder for each
     * contact's avatar.
     */
    @BindDimen(R.dimen._18sdp) int dimenText;

    private AvatarPlaceholder refreshableAvatarPlaceholder;
    private IImageLoader imageLoader;
    /**
     * The holder's working copy of the bound contact's checked state: bind overwrites it and each
     * row click flips it.
     */
    private boolean       check   = false;
    public ItemContactHolder(View itemView) {
        super(itemView);
    }

    /**
     * Fills the row from item; section is the header text, shown only when isFirst is true;
     * checkedChange may be null, and then clicks only update the contact and the checkbox.
     */
    public void bind(Contact item, String section, boolean isFirst, OnListCheckedChange checkedChange) {

        Observable.just(item.getName()).subscribe(name -> {
            // A name equal to "#" hides the name view entirely; any other name is shown, and
            // VISIBLE is set again because a recycled row may have been hidden.
            if (!item.getName()
                    .equals("#")) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
            } else {
                tvName.setVisibility(View.GONE);
            }
        });
        Observable.just(item.getPhone()).subscribe(phone -> tvPhone.setText(item.getPhone()));
        Observable.just(section).subscribe(s -> {
            tvSection.setText(section);
            // Rows that are not first get GONE, so a recycled row never keeps a header from its
            // earlier position.
            tvSection.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        });

        Observable.just(item.isCheck())
                .subscribe(checked -> {
                    check = item.isCheck();
                    checkBox.setChecked( check);
            // The tag is replaced on every bind, so the click handler below always casts back the
            // contact currently shown in this row.
            llContentCheck.setTag(item);
                    llContentCheck.setOnClickListener(v-> {
                        // Example: bound with isCheck() false, the first click sets check, the
                        // contact and the checkbox to true and notifies the listener; a second
                        // click sets all of them back to false.
                        check = !check;
                        Contact data = (Contact) v.getTag();
                        data.setCheck(check);
                        checkBox.setChecked(  check);
                        if(checkedChange!=null) checkedChange.onClickChecked(data);
                });
                });

        setAvatarContact(item);
    }

    @Override
    public void setData(Contact data, int position) {

    }

    /**
     * Builds a new placeholder from the contact's name and dimenText and a new GlideLoader on
     * every call, then asks it to load the contact's uri into the avatar view.
     */
    public void setAvatarContact(Contact item) {
        refreshableAvatarPlaceholder = new AvatarPlaceholder(item.getName(), dimenText);
        imageLoader = new GlideLoader();
        imageLoader.loadImage(avatar, refreshableAvatarPlaceholder,
                item.getUri());
    }
}
