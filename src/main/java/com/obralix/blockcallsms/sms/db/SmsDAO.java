package com.obralix.blockcallsms.sms.db;

import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * SMS provider access; every call except getContactName is deferred and does its work only when
 * subscribed.
 */
public interface SmsDAO {

  /**
   * Insert message to SMS provider
   *
   * @param form message cần insert
   */
  Completable insertMessage(String folder, MessageForm form);

  /**
   * @param messages Danh sách message cần insert
   */
  Completable insertMessages(String folder, List<MessageForm> messages);

  /**
   * page and limit are accepted but the implementation ignores them and returns one item per
   * thread.
   */
  Observable<List<MessageForm>> getConversations(int page, int limit);

  /**
   * Lấy về danh sách message
   *
   * @param page     thứ tự lần query
   */
  Observable<List<MessageForm>> getConversationByAddress(int page, int extraOffset,
      String[] addresses);

  /**
   * update status message
   */
  Completable updateMessageStatus(long timeMillis, int type, int status);

  /**
   * Emits the result of the last row update, or -1 when no unread row matched.
   */
  Observable<Integer> updateReadConversation(String contactNumber);

  /**
   * Xoá 1 message
   */
  Completable deleteMessage(long time);

  /**
   * Emits nothing and completes when no message has that exact date.
   */
  Observable<MessageForm> getMessageByDate(long time);

  /**
   * Xóa hội thoại bằng number contact
   */
  Completable deleteConversationByAddress(String[] addresses);

  /**
   * Xóa hội thoại bằng threadID
   */
  Completable deleteConversationByThreadId(int threadId);

  /**
   * Tìm kiếm tên liên lạc của 1 số điện thoại
   *
   * @return contact name
   */
  String getContactName(String phone);
}
