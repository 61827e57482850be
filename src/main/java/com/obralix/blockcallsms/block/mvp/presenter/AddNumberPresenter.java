/*
 * Drives the screen that adds a phone number or number pattern to the blacklist or whitelist. init
 * reads the target list from the intent and sets the title. setTypeNumberAdd must be called before
 * validateInputNumber, because both the input check and the lookup of existing entries depend on
 * the match type. validateInputNumber checks the input, collects matching stored entries, and
 * either asks the view to confirm or goes straight to addNumber. addNumber removes those entries
 * and hands the number, type, list flag and view to BlackListWrapper. The keyboard helpers use
 * InputMethodManager and are separate from this flow.
 */
package com.obralix.blockcallsms.block.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.mvp.BasePresenter;
import com.obralix.blockcallsms.block.common.TypeNumberAdd;
import com.obralix.blockcallsms.block.db.BlackAndWhiteDAO;
import com.obralix.blockcallsms.block.mvp.contract.AddNumberContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockObject;
import com.obralix.blockcallsms.block.phonecheck.BlackListWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNumberPresenter extends BasePresenter<AddNumberContract.Model, AddNumberContract.View> {
    private Context context;
    private boolean isShowKeyBoard = false;
    private boolean isBlacklist;
    private TypeNumberAdd typeNumberAdd;
    private String number;
    private List<BlockObject> listContactExist;//Danh sách các số điện thoại tồn tại trong list. Khi thêm một số chỉ lấy ra full number và mảng sẽ chỉ có 1 phần tử. Khi xóa tất cả contact trong list chứa trong mảng
    private BlackAndWhiteDAO blackAndWhiteDAO;
    private BlackListWrapper blackListWrapper;

    @Inject
    AddNumberPresenter(AddNumberContract.Model model, AddNumberContract.View rootView, Context context, BlackListWrapper blackListWrapper, BlackAndWhiteDAO blackAndWhiteDAO) {
        super(model, rootView);
        this.context = context;
        this.blackListWrapper = blackListWrapper;
        this.blackAndWhiteDAO = blackAndWhiteDAO;
    }

    public void init(Intent intent) {
        // A missing "blacklist" extra defaults to true, so the screen adds to the blacklist unless
        // the caller passes false explicitly.
        isBlacklist = intent.getBooleanExtra("blacklist", true);
        String title = isBlacklist ? context.getString(R.string.action_add_to_blacklist) : context.getString(R.string.action_add_to_whitelist);
        mRootView.setTitle(title);
    }

    public void validateInputNumber(String number) {
        // The number is stored before the check so that addNumber, which may run later from the
        // confirmation path, uses the same value.
        this.number = number;
        if (blackListWrapper.checkUserInput(number, typeNumberAdd)) {
            // The lookup result is kept in the field because addNumber deletes exactly these
            // entries.
            listContactExist = listContactExist(number);
            if (listContactExist.size() > 0) {
                // Nothing is deleted or added yet when matches exist; that is left to the
                // confirmation path.
                mRootView.showDialogConfirm();
            } else {
                addNumber();
            }
        } else {
            mRootView.showMessage(context.getResources().getString(R.string.error_input_number));
        }

    }

    /**
     * Relies on number and listContactExist having been set by validateInputNumber, and on
     * typeNumberAdd having been set through setTypeNumberAdd.
     */
    public void addNumber() {
        mRootView.startProgress(context.getResources().getString(R.string.find_number));
        // Matching entries are deleted before the add. For a begin-with or end-with pattern this
        // can remove several stored contacts at once.
        blackAndWhiteDAO.deleteListContact(listContactExist);
        blackListWrapper.addNumberToBlackOrWhiteList(number, typeNumberAdd, isBlacklist(), mRootView);
    }

    /**
     * Tìm ra các số tồn tại
     *
     * @param phoneNumber
     * @return Nếu không tồn tại contact nào thì trả về danh sách rỗng, trường hợp exist chỉ có một số BlockObject là phần tử của array,
     * trường hợp xóa sẽ có nhiều contact trả về là phần tử của array
     */
    private List<BlockObject> listContactExist(String phoneNumber) {
        // Starts empty, so a null or empty DAO result and an unrecognised or null typeNumberAdd
        // all return an empty list and lead straight to addNumber.
        List<BlockObject> contactExist = new ArrayList<>();
        if (typeNumberAdd == TypeNumberAdd.TYPE_FULL_NUMBER) {
            // The DAO gets the inverted list flag. For example, adding to the blacklist (true)
            // queries with false.
            BlockObject contact = blackAndWhiteDAO.getContactInBlackOrWhitelist(phoneNumber, !isBlacklist());
            if (contact != null) {
                contactExist.add(contact);
            }
        } else if (typeNumberAdd == TypeNumberAdd.TYPE_BEGIN_WITH) {
            List<BlockObject> listContact = blackAndWhiteDAO.listContactBeginWithInBlackOrWhitelist(phoneNumber, !isBlacklist());
            if (listContact != null && listContact.size() > 0) {
                contactExist.addAll(listContact);
            }
        } else if (typeNumberAdd == TypeNumberAdd.TYPE_END_WITH) {
            List<BlockObject> listContact = blackAndWhiteDAO.listContactEndWithInBlackOrWhitelist(phoneNumber, !isBlacklist());
            if (listContact != null && listContact.size() > 0) {
                contactExist.addAll(listContact);
            }
        }
        return contactExist;
    }

    public void setTypeNumberAdd(TypeNumberAdd typeNumberAdd) {
        this.typeNumberAdd = typeNumberAdd;
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already showing this call
        // can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // The window token comes from the focused view. With no focus there is no token, so
        // nothing is hidden.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public boolean isBlacklist() {
        return isBlacklist;
    }

    public void setShowKeyBoard(boolean showKeyBoard) {
        isShowKeyBoard = showKeyBoard;
    }
}
