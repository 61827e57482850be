/*
 * Carries one SMS message's data between the screens and, as a Parcelable, across Android
 * components. Instances come from the no-argument constructor plus setters, or from Builder, whose
 * build() copies each Builder field through the private constructor. writeToParcel and the Parcel
 * constructor must handle the fields in one shared order. CREATOR is how Android rebuilds an
 * instance from a Parcel.
 */
package com.obralix.blockcallsms.sms.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represent model entity with support get and set data to View
 */
public class MessageForm implements Parcelable {
    /**
     * A Builder that never sets type yields 0, which matches none of these codes.
     */
    public static final int MESSAGE_TYPE_INBOX = 1;
    public static final int MESSAGE_TYPE_SENT = 2;
    public static final int MESSAGE_TYPE_DRAFT = 3;
    public static final int MESSAGE_TYPE_FAILED = 5; // for failed outgoing messages
    public static final int MESSAGE_TYPE_QUEUED = 6; // for sms queued to send later

    /**
     * A Builder that never sets status yields 0, which reads as STATUS_COMPLETE.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_PENDING = 32;
    public static final int STATUS_FAILED = 64;

    /**
     * Date time stamp in milliseconds from epoch
     */
    private long timestamp;
    private String address;
    private String contactName;
    private String body;
    /**
     * No setter exists, so this is filled only by Builder or when read from a Parcel; the
     * no-argument constructor leaves it null.
     */
    private String addressWithCountyCode;

    /**
     * Message type from 1 -> 6
     * a) {@link #MESSAGE_TYPE_INBOX} - received messages
     * b) {@link #MESSAGE_TYPE_SENT} - sent messages
     * c) {@link #MESSAGE_TYPE_DRAFT} - saved but not sent
     * d) {@link #MESSAGE_TYPE_FAILED} - failed outgoing messages
     * e) {@link #MESSAGE_TYPE_QUEUED} - to be sent later
     */
    private Integer type;

    /**
     * For messages that are being sent:
     * a) {@link #STATUS_NONE} - normal condition
     * b) {@link #STATUS_COMPLETE} - the other party received it
     * c) {@link #STATUS_PENDING} - failed without permanent error but we still keep trying
     * d) {@link #STATUS_FAILED} - transmission failed
     */

    private Integer status;
    private boolean readed;
    private int numberOfUnread;

    /**
     * Leaves the boxed type and status null. Call setType and setStatus before getType, getStatus
     * or writeToParcel, because those unbox the fields and would throw NullPointerException.
     */
    public MessageForm() {
    }

    /**
     * Android looks this field up by the name CREATOR; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<MessageForm> CREATOR = new Creator<MessageForm>() {
        @Override
        public MessageForm createFromParcel(Parcel in) {
            return new MessageForm(in);
        }

        @Override
        public MessageForm[] newArray(int size) {
            return new MessageForm[size];
        }
    };

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAddressWithCountyCode() {
        return this.addressWithCountyCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getNumberOfUnread() {
        return numberOfUnread;
    }

    public void setNumberOfUnread(int numberOfUnread) {
        this.numberOfUnread = numberOfUnread;
    }

    /**
     * addressWithCountyCode is assigned directly because it has no setter. type and status are
     * boxed from the Builder's ints, so built instances never hold null for them.
     */
    private MessageForm(Builder builder) {
        setTimestamp(builder.timestamp);
        setAddress(builder.address);
        addressWithCountyCode = builder.addressWithCountyCode;
        setContactName(builder.contactName);
        setBody(builder.body);
        setType(builder.type);
        setStatus(builder.status);
        setReaded(builder.readed);
        setNumberOfUnread(builder.numberOfUnread);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these values in the same order; adding or moving a field here
     * without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.address);
        parcel.writeString(this.addressWithCountyCode);
        parcel.writeString(this.contactName);
        parcel.writeString(this.body);
        parcel.writeInt(this.type);
        parcel.writeInt(this.status);
        parcel.writeByte(this.readed ? (byte) 1 : 0);
        parcel.writeInt(this.numberOfUnread);
    }

    /**
     * Reads in the same order as writeToParcel; address and addressWithCountyCode come back as
     * separate values.
     */
    protected MessageForm(Parcel in) {
        // Each read takes the next value writeToParcel wrote, so dropping or swapping one line
        // misaligns every field after it.
        this.timestamp = in.readLong();
        this.address = in.readString();
        this.addressWithCountyCode = in.readString();
        this.contactName = in.readString();
        this.body = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        // Any nonzero byte counts as read, matching the 1 or 0 written by writeToParcel.
        this.readed = in.readByte() != 0;
        this.numberOfUnread = in.readInt();
    }

    /**
     * Each setter stores one value and returns the same Builder for chaining; fields left unset
     * keep the Java defaults of 0, false or null.
     */
    public static final class Builder {
        private long timestamp;
        private String address;
        private String addressWithCountyCode;
        private String contactName;
        private String body;
        private int type;
        private int status;
        private boolean readed;
        private int numberOfUnread;

        public Builder() {
        }

        public Builder timestamp(long val) {
            timestamp = val;
            return this;
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public Builder addressWithCountyCode(String val) {
            addressWithCountyCode = val;
            return this;
        }

        public Builder contactName(String val) {
            contactName = val;
            return this;
        }

        public Builder body(String val) {
            body = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder readed(boolean val) {
            readed = val;
            return this;
        }

        public Builder numberOfUnread(int val) {
            numberOfUnread = val;
            return this;
        }

        /**
         * Each call makes a new MessageForm from the current values, so one Builder can produce
         * several instances.
         */
        public MessageForm build() {
            return new MessageForm(this);
        }
    }

}
