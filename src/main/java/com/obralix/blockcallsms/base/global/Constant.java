/*
 * Collects shared string keys, boolean selectors and integer codes in one place, so code that
 * sends a value and code that checks it refer to the same constant.
 */
package com.obralix.blockcallsms.base.global;

public class Constant {
    public static final String ACTION_NOTIFY = "ACTION_NOTIFY";

    public static final String CONTACT_DEVICE = "contact_device";
    public static final String BLACK_LIST = "blacklist";
    public static final String PERMISSION = "permission";
    public static final String UPDATE_BLACK_WHITE_LIST = "update_black_white";
    public static final String UPDATE_WARNING = "update_warning";
    public static final String UPDATE_WARNING_MAIN = "update_warning_main";
    public static final String UPDATE_HISTORY = "update_history";
    public static final String CONTACT_CALL_LOG = "contact_call_log";
    public static final String FRAGMENT_TITLE = "fragment_title";
    public static final String CONTACT_SMS_HISTORY = "contact_sms_history";
    /**
     * These four booleans form two pairs over the same two values, so SELECT_WHITELIST equals
     * SELECT_SMS_HISTORY and SELECT_BLACKLIST equals SELECT_CALL_HISTORY. A flag's meaning
     * therefore depends on which pair the reading code expects.
     */
    public static final boolean SELECT_BLACKLIST = true;
    public static final boolean SELECT_WHITELIST = false;
    public static final boolean SELECT_SMS_HISTORY = false;
    public static final boolean SELECT_CALL_HISTORY = true;
    public static final String NO_CALL_HISTORY_MESSAGE = "no_call_history";
    public static final String STATE_CHANGE_MESSAGE = "state_change_message";
    /**
     * BLACKLIST is 0 and WHITELIST is 1, the same values as ENABLE_SCHEDULE_BLACKLIST and
     * ENABLE_SCHEDULE_WHITELIST below, so an int on its own does not tell these groups apart.
     */
    public static final int BLACKLIST = 0;
    public static final int WHITELIST= 1;
    public static final String NO_SMS_HISTORY_MESSAGE = "no_call_history";
    public static final String BLOCKED_TYPE = "block";
    public static final String REJECTED_TYPE = "reject";
    public static final String VOICEMAIL_TYPE = "voicemail";
    public static final String INCOMING = "incoming";
    public static final String OUTGOING = "outgoing";
    public static final String MISSED = "missed";
    public static final String DELETE_HISTORY = "delete_history";
    /**
     * Message codes 10 to 14 differ from each other and from the 111 to 555 codes below, so one
     * switch can dispatch on all of them.
     */
    public static final int UPDATE_BLACK_WHITE_LIST_MESSAGE=10;
    public static final int UPDATE_HISTORY__CALL = 11;
    public static final int UPDATE_HISTORY__MESSAGE = 12;
    public static final int UPDATE_WARNING_MESSAGE = 13;
    public static final int UPDATE_WARNING_MESSAGE_MAIN = 14;
    public static final int DELETE_CALL_HISTORY = 111;
    public static final int DELETE_SMS_HISTORY = 222;
    public static final int NO_HISTORY = 333;
    public static final int HAVE_HISTORY = 444;
    public static final int STATE_CHANGE = 555;
    public static final long DOUBLE_PRESS_INTERVAL = 500;
    public static final int ENABLE_SCHEDULE_BLACKLIST = 0;
    public static final int ENABLE_SCHEDULE_WHITELIST= 1;
    public static final int BLACKLIST_AND_UNKNOWN = 3;
    public static final int WHITELIST_AND_CONTACTS = 2;

    /**
     * STATUS_COMPLETE shares the value 0 with BLACKLIST and ENABLE_SCHEDULE_BLACKLIST, so status
     * codes must not be compared in the same check as those groups.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_PENDING = 32;
    public static final int STATUS_FAILED = 64;


}
