package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.obralix.blockcallsms.R;

/**
 * A search box: one single-line text field (built in code) whose edits and IME search action
 * are reported to an {@link OnQueryTextListener}. Its hint is "Search".
 */
public class MaterialSearchView extends FrameLayout {
    private EditText mSearchText;
    private OnQueryTextListener mListener;

    public MaterialSearchView(Context context) {
        super(context);
        init(context);
    }

    public MaterialSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaterialSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.setHint(R.string.search_view_hint);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mListener != null) {
                    // Forwards TextWatcher's raw arguments before the edit is applied.
                    mListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    // Reports the whole new text on each edit, not only the changed range. The
                    // listener's return value is ignored.
                    mListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or a hardware Enter key. Only its key-down counts, so
            // one press is not submitted twice.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (!search) {
                // Other actions are left to the default handling.
                return false;
            }
            // A listener returning true keeps the keyboard up. False, or no listener, hides it.
            // Either way the action is consumed.
            if (mListener != null && mListener.onQueryTextSubmit(getQuery())) {
                return true;
            }
            hideKeyboard();
            return true;
        });
        addView(mSearchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.mListener = listener;
    }

    private String getQuery() {
        return mSearchText.getText().toString();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
        }
    }

    /**
     * Told about the query as it is edited and when it is submitted.
     */
    public interface OnQueryTextListener {
        /**
         * The user submitted the query (IME search action).
         *
         * @return true if the listener handled it; false lets the view close the keyboard
         */
        boolean onQueryTextSubmit(String query);

        /**
         * The query text changed to {@code newText}.
         */
        boolean onQueryTextChange(String newText);

        /**
         * Before an edit: {@code count} characters from {@code start} are about to be replaced
         * by {@code after} new ones (count 0: an insertion; after 0: a deletion), as
         * TextWatcher reports it.
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }
}
