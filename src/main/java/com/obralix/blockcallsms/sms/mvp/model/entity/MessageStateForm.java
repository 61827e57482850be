package com.obralix.blockcallsms.sms.mvp.model.entity;

/**
 * Event payload posted by SendSmsBroadcastReceiver under its TAG_UPDATE_ERROR_MESSAGE tag once the
 * send result of an outgoing message has been stored. The message is identified by its timestamp,
 * the same key the stored row and the sent-status receiver use.
 */
public class MessageStateForm {
    /**
     * Date time stamp in milliseconds from epoch of the sent message.
     */
    private long timestamp;

    /**
     * Error code reported with the send result; the receiver passes 0.
     */
    private int errorCode;

    /**
     * Stored status of the message: {@link MessageForm#STATUS_FAILED} on failure, or
     * {@link android.app.Activity#RESULT_OK} (-1, the same value as {@link MessageForm#STATUS_NONE})
     * on success.
     */
    private int status;

    /**
     * The arguments are timestamp, errorCode, status. The two int parameters could be swapped
     * without any compile error, so keep this order.
     */
    public MessageStateForm(long timestamp, int errorCode, int status) {
        this.timestamp = timestamp;
        this.errorCode = errorCode;
        this.status = status;
    }

    /**
     * Subscribers match the stored message by this value, so it must be the exact millisecond
     * stamp the row was saved with.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
