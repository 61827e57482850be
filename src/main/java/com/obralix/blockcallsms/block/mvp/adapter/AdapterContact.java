/*
 * Binds Contact rows onto ItemContactHolder with letter section headers, a fast-scroll bubble
 * letter and a SectionIndexer. fillSections maps each first letter to the index of its first row
 * in the displayed list, and a row shows a header only when it is that first row. The constructor
 * and every published filter result rebuild this map. getSections builds a separate position list
 * that getPositionForSection reads, so it must run first. setAllSelected writes each contact's
 * check flag inside its own Realm transaction.
 */
package com.obralix.blockcallsms.block.mvp.adapter;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.base.listener.OnListCheckedChange;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.base.widget.RecyclerViewFastScroller;
import com.obralix.blockcallsms.block.mvp.adapter.holder.ItemContactHolder;
import com.obralix.blockcallsms.splash.mvp.model.entity.Contact;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AdapterContact extends DefaultAdapter<Contact> implements Filterable, SectionIndexer, RecyclerViewFastScroller.BubbleTextGetter {

    private List<Contact> contactList;
    private List<Contact> contactListOrigin;
    private OnListCheckedChange onListCheckedChange;
    private ArrayList<String> mSectionList;
    /**
     * Uppercased first letter mapped to the index of the first displayed row starting with it, in
     * insertion order.
     */
    private LinkedHashMap<String, Integer> mMapIndex;
    /**
     * Sorted array of the letters in mMapIndex.
     */
    private String[] mSections;

    /**
     * Row index of each section's first row, in the order getSections found them.
     */
    private ArrayList<Integer> mSectionPositions;

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public AdapterContact(List<Contact> contactList) {
        super(contactList);
        this.contactList = contactList;
        this.contactListOrigin = contactList;
        fillSections();
    }

    /**
     * Must rerun whenever contactList changes. For example, names "anna", "Bob", "alex" give A to
     * 0 and B to 1, and "alex" adds nothing because A already exists. Empty names are skipped.
     */
    private void fillSections() {
        mMapIndex = new LinkedHashMap<>();
        for (int i = 0; i < contactList.size(); i++) {
            final String item = contactList.get(i).getName();
            if (item.length() < 1) {
                continue;
            }
            String ch = item.substring(0, 1);
            ch = ch.equals("#") ? ch : ch.toUpperCase();
            if (!mMapIndex.containsKey(ch)) {
                mMapIndex.put(ch, i);
            }
        }
        final Set<String> sectionLetters = mMapIndex.keySet();
        mSectionList = new ArrayList<>(sectionLetters);
        // "#" sorts ahead of the letters because its character code is lower.
        Collections.sort(mSectionList);
        mSections = new String[mSectionList.size()];
        mSectionList.toArray(mSections);
    }

    @Override
    public BaseHolder<Contact> getHolder(View v, int viewType) {
        return new ItemContactHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<Contact> holder, int position) {
        ItemContactHolder itemHolder = (ItemContactHolder) holder;
        if (contactList.size() > 0) {
            final Contact contact = contactList.get(position);
            String section = getSection(contact.getName());
            // For the example above, rows 0 and 1 head their sections and row 2 does not. An empty
            // name gives "", which is not in the map, so that row never heads a section.
            itemHolder.bind(contact, section, Integer.valueOf(position).equals(mMapIndex.get(section)), onListCheckedChange);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_contact;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Contact> filteredResults;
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
                // Sections are rebuilt before the redraw so header flags match the filtered list.
                fillSections();
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Case-insensitive substring match on name, phone or normalized number over the full list,
     * with order kept.
     */
    public List<Contact> getFilteredResults(String constraint) {
        String constraintNoAccent = StringUtils.removeAccents(constraint.trim().toLowerCase());

        List<Contact> results = new ArrayList<>();
        for (Contact item : contactListOrigin) {
            String name = StringUtils.removeAccents(item.getName().trim().toLowerCase());
            String phoneNumberNoAccent = StringUtils.removeAccents(item.getPhone().trim().toLowerCase());
            String normalizePhoneNoAccent = StringUtils.removeAccents(item.getNormalizedNumber().trim().toLowerCase());

            if (name.contains(constraintNoAccent) || phoneNumberNoAccent.contains(constraintNoAccent) || normalizePhoneNoAccent.contains(constraintNoAccent))
                results.add(item);
        }
        return results;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        mSectionPositions = new ArrayList<>();
        for (int i = 0, size = contactList.size(); i < size; i++) {
            // Empty names add no section, as in fillSections.
            if (contactList.get(i).getName().isEmpty()) {
                continue;
            }
            String section = String.valueOf(contactList.get(i).getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex indexes the list from the last getSections call. An index outside it makes
        // get throw.
        return mSectionPositions.get(sectionIndex);
    }

    /**
     * An empty name has the empty section, which no row heads.
     */
    private String getSection(String name) {
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // The bubble shows the same uppercased first letter used for the row's header.
        return getSection(contactList.get(pos).getName());
    }

    /**
     * Each contact's flag changes in its own transaction on the default Realm instance. Any
     * exception stops the loop and is only logged, so earlier contacts keep the new value and no
     * redraw happens.
     */
    public void setAllSelected(boolean isSelected) {
        try {
            for (Contact contact : contactList) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                contact.setCheck(isSelected);
                realm.commitTransaction();
                realm.close();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debugInfo("setAllSelected", e.getMessage());
        }
    }

    public void setOnListCheckedChange(OnListCheckedChange onListCheckedChange) {
        this.onListCheckedChange = onListCheckedChange;
    }

    public List<Contact> getContactList() {
        return contactList;
    }
}
