/*
 * Reads, writes and deletes SMS rows in the Android Telephony SMS content provider and maps them
 * to MessageForm objects. Each public operation wraps its provider work in an RxJava Observable or
 * Completable, so nothing runs until something subscribes, and an exception thrown inside a create
 * lambda reaches the subscriber through onError. Address filters are SQL selection text built by
 * createAddressCondition and createQueryByAddress. Each mapped message also gets a contact name
 * from ContentProvideDAO, the first value from NormalizerService.getNationalNumberByNumber, and a
 * separate count of unread inbox rows for the same address.
 */
package com.obralix.blockcallsms.sms.db;

import static com.obralix.blockcallsms.sms.common.SmsConstants.SMS_PER_QUERY;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.text.TextUtils;
import android.util.Log;

import com.obralix.blockcallsms.base.utils.AppUtils;
import com.obralix.blockcallsms.block.db.ContentProvideDAO;
import com.obralix.blockcallsms.block.phonecheck.NormalizerService;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SmsDAOImpl implements SmsDAO {
  private static final String TAG = SmsDAOImpl.class.getSimpleName();
  /**
   * Used for every content resolver lookup; getConversations and deleteConversationByThreadId go
   * through its application context instead.
   */
  private Context mContext;
  private ContentProvideDAO mContentProvideDAO;
  private NormalizerService mNormalizerService;

  @Inject
  public SmsDAOImpl(Context context, ContentProvideDAO contentProvideDAO, NormalizerService normalizerService) {
    this.mContext = context;
    this.mContentProvideDAO = contentProvideDAO;
    this.mNormalizerService = normalizerService;
  }

  @Override
  public Observable<Integer> updateReadConversation(String contactNumber) {
    // Finds the unread rows for the exact address and marks each one read by its _id, one update
    // at a time. The returned value is the row count of the last update, or -1 when no unread row
    // matched or the cursor was null.
    return Observable.fromCallable(() -> {
      ContentResolver contentresolver = mContext.getContentResolver();
      Cursor c = contentresolver.query(Sms.CONTENT_URI, null, "read = 0 and " + createAddressCondition(contactNumber), null, null);

      int result = -1;
      if (c != null && c.moveToFirst()) {
        int count = c.getCount();
        for (int i = 0; i < count; i++) {
          String id = c.getString(c.getColumnIndex("_id"));
          ContentValues values = new ContentValues();
          values.put("read", true);
          result = contentresolver.update(Sms.CONTENT_URI, values, "_id=" + id, null);
          c.moveToNext();
        }
      }
      if (c != null) {
        c.close();
      }
      return result;
    });
  }

  @Override
  public Completable updateMessageStatus(long timemilis, int type, int status) {
    // Finds the row in the sent folder whose date equals timemilis exactly and overwrites its type
    // and status. Only the first matching row is changed, and a missing row still completes
    // normally.
    return Completable.create(e -> {
      try {
        ContentResolver contentResolver = mContext.getContentResolver();
        Uri sms_sent_uri = Uri.parse("content://sms/sent");
        Cursor c = contentResolver.query(sms_sent_uri, null, "date=" + timemilis, null, null);
        if (c != null && c.moveToFirst()) {
          String id = c.getString(c.getColumnIndex("_id"));
          ContentValues values = new ContentValues();
          values.put("type", type);
          values.put("status", status);
          contentResolver.update(sms_sent_uri, values, "_id=" + id, null);
          Log.i(TAG, "updateMessageStatus: " + c.getInt(c.getColumnIndexOrThrow("status")));
        }
        if (c != null) {
          c.close();
        }
        e.onComplete();
      } catch (Exception ex) {
        ex.printStackTrace();
        e.onError(ex);
      }
    });
  }

  @Override
  public Observable<MessageForm> getMessageByDate(long date) {
    // Emits at most one MessageForm, built from the first row with exactly this date, then
    // completes; a null cursor or no match completes without emitting anything.
    return Observable.create(e -> {
      ContentResolver contentResolver = mContext.getContentResolver();
      Cursor cursor = contentResolver.query(Sms.CONTENT_URI, null, "date = " + date, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
          e.onNext(getMessageByCursor(cursor));
        }
      } else {
        Log.i(TAG, "getAllMessageFromProvider: not message to show!");
      }
      if (cursor != null) {
        cursor.close();
      }
      e.onComplete();
    });
  }

  @Override
  public Observable<List<MessageForm>> getConversations(int page, int limit) {
    // Walks the conversation list newest first and, for each thread_id, queries that thread's
    // messages newest first to build one MessageForm from its latest message. Threads whose latest
    // message has an empty or null body are dropped. The whole result is emitted as a single List.
    return Observable.create(e -> {
      List<MessageForm> items = new ArrayList<>();
      ContentResolver contentresolver = mContext.getApplicationContext().getContentResolver();

      Cursor c = contentresolver.query(Sms.Conversations.CONTENT_URI, null, null, null, "date DESC");
      if (c != null) {
        if (c.moveToFirst()) {
          // Column indexes start at -1 and are looked up once, from the first non-empty thread
          // cursor. They are then reused for every later thread, since each thread query runs on
          // the same URI with a null projection.
          int columnSmsID = -1;
          int columnSmsDate = -1;
          int columnAddress = -1;
          int columnMessage = -1;
          int columnTypeMessage = -1;
          int columnStatusMessage = -1;
          int columnStatusRead = -1;

          int count = c.getCount();
          for (int i = 0; i < count; i++) {
            String threadId = c.getString(c.getColumnIndexOrThrow("thread_id"));
            Cursor conversation = contentresolver.query(Sms.CONTENT_URI, null, "thread_id=?", new String[]{threadId + ""}, "date DESC");
            MessageForm item = null;
            if (conversation != null && conversation.getCount() > 0) {
              if (columnSmsID < 0) {
                columnSmsID = conversation.getColumnIndexOrThrow("_id");
                columnSmsDate = conversation.getColumnIndexOrThrow("date");
                columnAddress = conversation.getColumnIndexOrThrow("address");
                columnMessage = conversation.getColumnIndexOrThrow("body");
                columnTypeMessage = conversation.getColumnIndexOrThrow("type");
                columnStatusMessage = conversation.getColumnIndexOrThrow("status");
                columnStatusRead = conversation.getColumnIndexOrThrow("read");
              }
              if (conversation.moveToFirst()) {
                int id = conversation.getInt(columnSmsID);
                long timestamp = conversation.getLong(columnSmsDate);
                String phone = conversation.getString(columnAddress);
                String body = conversation.getString(columnMessage);
                int type = conversation.getInt(columnTypeMessage);
                int status = conversation.getInt(columnStatusMessage);
                boolean readStatus = conversation.getInt(columnStatusRead) > 0;

                String contactName = mContentProvideDAO.getContactName(phone);
                String e164Address = mNormalizerService.getNationalNumberByNumber(phone)[0];
                // unread sms count
                Cursor smsInboxCursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[0], "read = 0 and " + createAddressCondition(phone), null, null);
                int unReadCount = 0;
                if (smsInboxCursor != null) {
                  unReadCount = smsInboxCursor.getCount();
                  smsInboxCursor.close();
                }
                item = new MessageForm.Builder().timestamp(timestamp).addressWithCountyCode(e164Address).address(phone)
                    .contactName(contactName).body(body).type(type).status(status).readed(readStatus).numberOfUnread(unReadCount).build();
              }
            }
            if (conversation != null) {
              conversation.close();
            }
            if (item != null && !TextUtils.isEmpty(item.getBody())) {
              items.add(item);
            }
            c.moveToNext();
          }
        }
        c.close();
      } else {
        Timber.i("getAllMessageFromProvider: not message to show!");
      }
      e.onNext(items);
      e.onComplete();
    });
  }

  /**
   * Skips page * SMS_PER_QUERY + extraOffset rows, then takes SMS_PER_QUERY rows.
   */
  @Override
  public Observable<List<MessageForm>> getConversationByAddress(int page, int extraOffset, String[] addresses) {
    return Observable.create(e -> {
      List<MessageForm> smsForms = new ArrayList<>();
      String selection = createQueryByAddress(addresses);
      ContentResolver contentResolver = mContext.getContentResolver();
      // Example: page 2, extraOffset 5 gives offset 45, so rows 46 to 65 in date order.
      int offset = page * SMS_PER_QUERY + extraOffset;
      // The LIMIT offset,count clause is carried in the sort-order argument, so the provider
      // returns at most SMS_PER_QUERY rows, already ordered newest first.
      String sortOrder = "date desc limit " + offset + "," + SMS_PER_QUERY;
      Cursor cursor = contentResolver.query(Sms.CONTENT_URI, null, selection, null, sortOrder);
      if (cursor != null) {
        int totalSMS = cursor.getCount();
        if (cursor.moveToFirst()) {
          // Each row is mapped by getMessageByCursor, which runs one more inbox query per row, so
          // a full page costs SMS_PER_QUERY extra queries.
          for (int i = 0; i < totalSMS; i++) {
            smsForms.add(getMessageByCursor(cursor));
            cursor.moveToNext();
          }
        }
        cursor.close();
      } else {
        Log.i(TAG, "getAllMessageFromProvider: not message to show!");
      }
      e.onNext(smsForms);
      e.onComplete();
    });
  }

  @Override
  public Completable deleteConversationByAddress(String[] addresses) {
    // Selects every row that matches any of the addresses in either its formatted or raw form,
    // then deletes the rows one _id at a time. The id is read from column 0 of the full-projection
    // cursor.
    return Completable.create(e -> {
      try {
        String selection = createQueryByAddress(addresses);
        ContentResolver contentresolver = mContext.getContentResolver();
        Cursor c = contentresolver.query(Sms.CONTENT_URI, null, selection, null, null);
        if (c != null && c.moveToFirst()) {
          do {
            String id = c.getString(0);
            contentresolver.delete(Sms.CONTENT_URI, "_id=" + id, null);
          } while (c.moveToNext());
        }
        if (c != null) {
          c.close();
        }
        e.onComplete();
      } catch (Exception ex) {
        ex.printStackTrace();
        e.onError(ex);
      }
    });
  }

  @Override
  public Completable deleteConversationByThreadId(int threadId) {
    // Deletes through the conversations URI with a thread_id filter. An exception thrown by the
    // delete is not caught here; Completable.create passes it to onError.
    return Completable.create(e -> {
      mContext.getApplicationContext().getContentResolver()
          .delete(Sms.Conversations.CONTENT_URI, "thread_id=" + threadId, null);
      e.onComplete();
    });
  }

  @Override
  public Completable insertMessage(String folder, MessageForm form) {
    return Completable.create(e -> {
      insertMessageToProvider(folder, form);
      e.onComplete();
    });
  }

  @Override
  public Completable insertMessages(String folder, List<MessageForm> forms) {
    // Inserts in list order, one provider call per form. If one insert throws, the rest are
    // skipped, the earlier inserts stay, and the error goes to onError.
    return Completable.create(e -> {
      for (MessageForm form : forms) {
        insertMessageToProvider(folder, form);
      }
      e.onComplete();
    });
  }

  @Override
  public String getContactName(String phone) {
    return mContentProvideDAO.getContactName(phone);
  }

  @Override
  public Completable deleteMessage(long timemilis) {
    // Deletes only the first row whose date equals timemilis exactly. Other rows with the same
    // timestamp stay, and no match completes without error.
    return Completable.create(e -> {
      try {
        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor c = contentResolver.query(Sms.CONTENT_URI, null, "date=" + timemilis, null, null);
        if (c != null && c.moveToFirst()) {
          String id = c.getString(c.getColumnIndex("_id"));
          contentResolver.delete(Sms.CONTENT_URI, "_id=" + id, null);
        }
        if (c != null) {
          c.close();
        }
        e.onComplete();
      } catch (Exception ex) {
        ex.printStackTrace();
        e.onError(ex);
      }
    });
  }

  private void insertMessageToProvider(String folder, MessageForm form) {
    ContentValues cv = new ContentValues();
    cv.put("address", form.getAddress());
    cv.put("body", form.getBody());
    cv.put("read", form.isReaded() ? 1 : 0);
    cv.put("status", form.getStatus());
    if (form.getTimestamp() > 0) {
      cv.put("date", form.getTimestamp());
    }
    mContext.getContentResolver().insert(Uri.parse("content://sms/" + folder), cv);
  }

  /**
   * Maps the row the cursor is currently on without moving the cursor, so callers must position it
   * first. Column indexes are looked up by name on each call, and a missing column makes
   * getColumnIndexOrThrow throw IllegalArgumentException.
   */
  private MessageForm getMessageByCursor(Cursor c) {
    long timestamp = c.getLong(c.getColumnIndexOrThrow("date"));
    String phone = c.getString(c.getColumnIndexOrThrow("address"));
    String body = c.getString(c.getColumnIndexOrThrow("body"));
    int type = c.getInt(c.getColumnIndexOrThrow("type"));
    int status = c.getInt(c.getColumnIndexOrThrow("status"));
    boolean readStatus = c.getInt(c.getColumnIndexOrThrow("read")) > 0;

    // unread sms count
    Cursor smsInboxCursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[0], "read = 0 and " + createAddressCondition(phone), null, null);
    int unReadCount = 0;
    if (smsInboxCursor != null) {
      unReadCount = smsInboxCursor.getCount();
      smsInboxCursor.close();
    }
    String e164Address = mNormalizerService.getNationalNumberByNumber(phone)[0];
    return new MessageForm.Builder()
        .contactName(mContentProvideDAO.getContactName(phone)).timestamp(timestamp)
        .addressWithCountyCode(e164Address)
        .address(phone).body(body).type(type).status(status).readed(readStatus)
        .numberOfUnread(unReadCount).build();
  }

  /**
   * String.valueOf turns a null address into the text null, so the condition then matches the
   * literal 'null'. For example, O'Neil becomes address = 'O''Neil'.
   */
  private String createAddressCondition(String address) {
    // escape quotes so the value stays a single SQL string literal
    return "address = '" + String.valueOf(address).replace("'", "''") + "'";
  }

  /**
   * Builds an OR chain with two conditions per address: the AppUtils.formatNumber form first, then
   * the raw form. For example, addresses a and b give formatted a OR a OR formatted b OR b. The
   * separator goes only between addresses, so there is no trailing OR, and an empty array returns
   * an empty string.
   */
  private String createQueryByAddress(String[] addresses) {
    StringBuilder builder = new StringBuilder();

    for (int i = 0; i < addresses.length; i++) {
      builder.append(createAddressCondition(AppUtils.formatNumber(addresses[i])));
      builder.append(" OR ").append(createAddressCondition(addresses[i]));

      if (i < (addresses.length - 1)) {
        builder.append(" OR ");
      }
    }
    return builder.toString();
  }
}
