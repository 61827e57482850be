/*
 * Binds one history record into a list row. It formats the record's time into separate date and
 * time labels, takes the name, number and photo thumbnail either from a contacts cursor or from
 * the record, and writes the chosen name back into the record inside a Realm transaction. Tap and
 * long press are passed to the adapter's callbacks with the bound position. The avatar is drawn
 * last, from the chosen name and thumbnail.
 */
package com.obralix.blockcallsms.history.mvp.adapter.holder;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.base.widget.ExpandableTextView;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarPlaceholder;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;
import com.obralix.blockcallsms.base.widget.avatarview.GlideLoader;
import com.obralix.blockcallsms.base.widget.avatarview.IImageLoader;
import com.obralix.blockcallsms.history.mvp.adapter.AdapterHistory;
import com.obralix.blockcallsms.history.mvp.model.entity.History;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class ItemHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.avatar)
    AvatarView avatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    ExpandableTextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindDimen(R.dimen._18sdp)
    int dimenText;
    private AdapterHistory.OnLongClickItem onLongClickItem;
    private AvatarPlaceholder refreshableAvatarPlaceholder;
    private IImageLoader imageLoader;
    private AdapterHistory.OnClickMore onClickMore;
    private Context context;
    /**
     * The contact lookup of the last bind, disposed by the adapter when the holder is bound again.
     */
    public Disposable contactLookup;

    public ItemHistoryViewHolder(View itemView, Context context, AdapterHistory.OnClickMore onClickMore, AdapterHistory.OnLongClickItem onLongClickItem) {
        super(itemView);
        this.context = context;
        this.onClickMore = onClickMore;
        this.onLongClickItem = onLongClickItem;

        ButterKnife.bind(this, itemView);
    }

    /**
     * Takes ownership of the cursor and closes it on every path, so the caller must not read it
     * afterwards. A cursor with at least one row overrides the record's phone and name, while a
     * null or empty cursor leaves the record's own values in use.
     */
    public void setData(Cursor cursor, History history, int position) {
        tvPhone.setMaxLines(10);
        String sms = history.getMessage();
        String phone = null;
        String date = history.getTime();
        // The time string goes through Long.valueOf, so a non-numeric value throws
        // NumberFormatException. The formatted text must contain a line break, with the date
        // before it and the time after it, or reading result[1] fails.
        String strDate = DateTimeUtils.getSystemDateTimeFormat(context, Long.valueOf(date));
        String[] result = strDate.split("\n");
        String datePart = result[0];
        String time = result[1];
        String name =null;
        String uri = null;

        if(cursor != null && cursor.getCount() > 0){
            if (cursor.moveToFirst()){
                String number = null;
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    Cursor phoneCursor = context.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Each phone row overwrites number and uri, so the values from the last row
                    // returned are kept. Spaces are removed from the number.
                    while (phoneCursor != null && phoneCursor.moveToNext()) {
                        number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll(" ", "");
                        uri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    }
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }
                // phone stays null when the contact reports no phone number.
                phone = number;
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            phone = history.getDisplayPhone();
            name = history.getName();
        }

        // For example, a numberCall of 3 appends " (3)" to the phone text, while a count of 1 adds
        // nothing.
        if(history.getNumberCall() > 1){
            phone += " ("+history.getNumberCall()+")" ;
        }

        // The chosen name, which may be null, is written to the record. The write is wrapped in a
        // transaction, which Realm requires for changes to a managed object, and the instance is
        // closed straight after.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        history.setName(name);
        realm.commitTransaction();
        realm.close();

        tvName.setText(name);
        tv_date.setText(datePart);
        tv_time.setText(time);
        // The message takes priority: the phone is shown only when the message is null or empty.
        if(!TextUtils.isEmpty(sms)){
            tvPhone.setText(sms);
        }  else {
            tvPhone.setText(phone);
        }

        // The tag carries the record so the tap listener can read it back, and both listeners use
        // the position captured at this bind.
        rootView.setTag(history);
        rootView.setOnLongClickListener(view -> {
            if (null != onLongClickItem) {
                onLongClickItem.onLongClick(position);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
        rootView.setOnClickListener(view -> {
            History myitem = (History) view.getTag();
            if (null != onClickMore) {
                onClickMore.onClickMore(myitem, position);
            }
        });

        setAvatarContact(name, uri);
    }

    /**
     * A new placeholder and Glide loader are made on each call. The placeholder gets the name and
     * the text size dimenText, and imgUrl may be null when no thumbnail was found.
     */
    public void setAvatarContact(String displayName, String imgUrl) {
        refreshableAvatarPlaceholder = new AvatarPlaceholder(displayName, dimenText);
        imageLoader = new GlideLoader();
        imageLoader.loadImage(avatar, refreshableAvatarPlaceholder, imgUrl);
    }
}
