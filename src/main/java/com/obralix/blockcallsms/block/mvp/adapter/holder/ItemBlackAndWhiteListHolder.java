/*
 * Shows one blocked or allowed number as a contact row with avatar, name and phone, and passes
 * taps to adapter callbacks. setData takes a contacts cursor for the entry. When the cursor has
 * rows, the first row's id drives a second query on the phone table for the number and photo, and
 * the cursor is closed afterwards. When it is null or empty, the row falls back to the
 * unknown-contact label and the entity's stored phone. Both paths tag rl_content with the entity,
 * wire click and long-click listeners, and end in setAvatarContact.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarPlaceholder;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;
import com.obralix.blockcallsms.base.widget.avatarview.GlideLoader;
import com.obralix.blockcallsms.base.widget.avatarview.IImageLoader;
import com.obralix.blockcallsms.block.mvp.adapter.AdapterBlackAndWhiteList;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;

import io.reactivex.disposables.Disposable;

public class ItemBlackAndWhiteListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    AvatarView avatar;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    private IImageLoader imageLoader;
    private AvatarPlaceholder refreshableAvatarPlaceholder;

    /**
     * Pixel size resolved from _18sdp at bind time and handed to AvatarPlaceholder along with the
     * name.
     */
    @BindDimen(R.dimen._18sdp)
    int dimenText;
    private AdapterBlackAndWhiteList.OnDeleteBlackWhiteList deleteBlackWhiteList;
    private Context context;
    private AdapterBlackAndWhiteList.OnLongClickItem onLongClickItem;
    private NormalizerService normalizerService;
    /**
     * The contact lookup of the last bind, disposed by the adapter when the holder is bound again.
     */
    public Disposable contactLookup;

    /**
     * Keeps both callbacks and the context. onLongClickItem may be null, which the long-click
     * listener checks, while deleteBlackWhiteList must be non-null because the click listener
     * calls it directly. One NormalizerService is made per holder and reused on every bind.
     */
    public ItemBlackAndWhiteListHolder(View itemView, Context context, AdapterBlackAndWhiteList.OnDeleteBlackWhiteList deleteBlackWhiteList, AdapterBlackAndWhiteList.OnLongClickItem onLongClickItem) {
        super(itemView);
        this.deleteBlackWhiteList = deleteBlackWhiteList;
        this.onLongClickItem = onLongClickItem;
        this.context = context;
        normalizerService = new NormalizerService(context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Closes cursor when it has rows, so the caller must not use it after this call. position is
     * captured by the listeners at bind time and passed back unchanged on every click.
     */
    public void setData(Cursor cursor, BlockEntity contact, int position) {
        if (cursor != null && cursor.getCount() > 0) {
            String id = null;
            String photoThumbUri = null;
            String name = null;
            String phoneNo = null;
            // Only the first contact row is read. If moveToFirst fails, id, name and phone stay
            // null, and the row shows a null name with the entity's normalized number.
            if (cursor.moveToFirst()) {

                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                // get the user's name
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // HAS_PHONE_NUMBER is read as a string and parsed: a value such as "1" triggers
                // the phone query, while "0" skips it and leaves phoneNo null.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // Selects the phone rows whose CONTACT_ID equals id, with the id written into
                    // the selection text rather than passed as an argument.
                    Cursor pCur = context.getApplicationContext().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    // Each phone row overwrites phoneNo and photoThumbUri, so when a contact has
                    // two numbers the last row returned wins. Spaces are stripped, e.g. "+1 555
                    // 0100" becomes "+15550100".
                    while (pCur != null && pCur.moveToNext()) {
                        phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneNo = phoneNo.replaceAll(" ", "");
                        photoThumbUri = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    }
                    if (pCur != null) {
                        pCur.close();
                    }
                }
            }

            tvName.setText(name);
            // When the normalizer yields more than one form, element 2 of its result is shown
            // instead of the raw number. The normalizer runs twice on the same input.
            if (phoneNo != null && normalizerService.normalizeUserInput(phoneNo).length > 1)
                phoneNo = normalizerService.normalizeUserInput(phoneNo)[2];
            if (phoneNo != null) {
                tvPhone.setText(phoneNo);
            } else {
                // With no phone found, the entity's normalized number is shown instead.
                tvPhone.setText(contact.getNormalizedNumber());
            }
            // Writes the contact name back into the entity, so the object later handed to onDelete
            // carries it. The name may be null at this point.
            contact.setName(name);

            rl_content.setTag(contact);
            // Returning true consumes the long press, so no click follows it.
            rl_content.setOnLongClickListener(view -> {
                if (onLongClickItem != null) {
                    onLongClickItem.onLongClick(view, position);
                }
                return true;
            });

            rl_content.setOnClickListener(view -> {
                // The entity comes from the view tag set above, so the callback gets the object of
                // the latest bind.
                deleteBlackWhiteList.onDelete((BlockEntity) view.getTag(), position);
            });

            setAvatarContact(name, photoThumbUri);

            cursor.close();

        } else {
            // In this branch the entity's raw phone is shown, not the normalized one used above,
            // and a null URI is passed to the avatar loader.
            String name = context.getResources().getString(R.string.contact_unknown);
            tvName.setText(name);
            tvPhone.setText(contact.getPhone());
            rl_content.setTag(contact);

            rl_content.setOnLongClickListener(view -> {
                if (onLongClickItem != null) {
                    onLongClickItem.onLongClick(view, position);
                }
                return true;
            });
            rl_content.setOnClickListener(view -> {
                deleteBlackWhiteList.onDelete((BlockEntity) view.getTag(), position);
            });
            setAvatarContact(name, null);
        }
    }

    /**
     * Builds a fresh placeholder from the name and the bound text size, plus a new GlideLoader, on
     * every call, then asks the loader to load uri into avatar. Both objects are stored in fields
     * but used only within this call.
     */
    public void setAvatarContact(String name, String uri) {
        refreshableAvatarPlaceholder = new AvatarPlaceholder(name, dimenText);
        imageLoader = new GlideLoader();
        imageLoader.loadImage(avatar, refreshableAvatarPlaceholder, uri);
    }
}
