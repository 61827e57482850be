/*
 * Binds a list of Contact rows from a single layout onto ItemCallLogHolder, using a call-log
 * binding or an SMS-history binding as chosen at construction. A Filter replaces the displayed
 * list with contacts whose name, phone or normalized number contains the search text, always
 * searching the unfiltered list. setAllSelected marks every displayed contact and redraws. The
 * checked-change listener is passed to each row on bind.
 */
package com.obralix.blockcallsms.block.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.listener.OnListCheckedChange;
import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.block.mvp.adapter.holder.ItemCallLogHolder;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class AdapterCallLog extends DefaultAdapter<Contact> implements Filterable {

    /**
     * Displayed contacts. This starts as the same object as contactListOrigin and is replaced by
     * filter results.
     */
    private List<Contact> contactList;
    private List<Contact> contactListOrigin;
    private Context context;
    private OnListCheckedChange onListCheckedChange;
    /**
     * Chosen once, it decides for every row whether bindCallLog or bindSmsHistory runs.
     */
    private boolean isCalllog;

    public AdapterCallLog(List<Contact> contactList, Context context, boolean isCalllog) {
        // The base class gets the initial list, while filtering replaces only this class's field,
        // which getItemCount and binding read.
        super(contactList);
        this.contactList = contactList;
        this.contactListOrigin = contactList;
        this.context = context;
        this.isCalllog = isCalllog;
    }

    @Override
    public BaseHolder<Contact> getHolder(View v, int viewType) {
        return new ItemCallLogHolder(v, context);
    }

    @Override
    public void onBindViewHolder(BaseHolder<Contact> holder, int position) {
        // The base bind runs first, then the call-log or SMS binding below.
        super.onBindViewHolder(holder, position);
        ItemCallLogHolder itemHolder = (ItemCallLogHolder) holder;
        if (contactList.size() > 0) {
            Contact contact = contactList.get(position);
            if (isCalllog) {
                itemHolder.bindCallLog(contact, onListCheckedChange);
            } else {
                itemHolder.bindSmsHistory(contact, onListCheckedChange);
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_call_log;
    }

    /**
     * Only the currently displayed, possibly filtered, contacts change.
     */
    public void setAllSelected(boolean isSelected) {
        for (Contact contact : contactList) {
            contact.setCheck(isSelected);
        }
        notifyDataSetChanged();
    }

    public void setOnListCheckedChange(OnListCheckedChange onListCheckedChange) {
        this.onListCheckedChange = onListCheckedChange;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Contact> filteredResults;
                // Empty text restores the full list, and other text is lowercased before matching.
                if (charSequence.length() == 0) {
                    filteredResults = contactListOrigin;
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                contactList = (List<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Any one of the three fields containing the trimmed, lowercased text keeps the contact, in
     * original order.
     */
    private List<Contact> getFilteredResults(String constraint) {
        String constraintNoAccent = StringUtils.removeAccents(constraint.trim().toLowerCase());
        List<Contact> filteredList = new ArrayList<>();
        for (Contact contact : contactListOrigin) {
            String name = StringUtils.removeAccents(contact.getName().trim().toLowerCase());
            String phoneNumberNoAccent = StringUtils.removeAccents(contact.getPhone().trim().toLowerCase());
            String normalizePhoneNoAccent = StringUtils.removeAccents(contact.getNormalizedNumber().trim().toLowerCase());

            if (name.contains(constraintNoAccent) || phoneNumberNoAccent.contains(constraintNoAccent) || normalizePhoneNoAccent.contains(constraintNoAccent))
                filteredList.add(contact);
        }
        return filteredList;
    }

    @Override
    public int getItemCount() {
        // No footer row, so the count equals the displayed list size.
        return contactList.size();
    }
}
