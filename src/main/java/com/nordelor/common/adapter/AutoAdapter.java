/*
 * List adapter that filters its items by case-insensitive substring match and highlights the match
 * in each row. A private copy of the items is the filter source; performFiltering scans it on the
 * filter's worker thread under the adapter lock, which setStrings also takes, and publishResults
 * swaps the filtered list into the displayed data. The last non-empty constraint is kept in a
 * static field that the default ViewHolder reads to color the first occurrence in its row text.
 */
package com.nordelor.common.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.nordelor.common.adapter.viewholder.BaseListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoAdapter<T> extends BaseListSuperAdapter<T> implements Filterable {

    /**
     * Static, so shared by every AutoAdapter instance and every ViewHolder; an empty constraint
     * leaves the previous keyword in place.
     */
    private static String keyword;
    private List<T> strings;
    private Filter filter;

    public AutoAdapter(List<T> strings, Entry... entries) {
        super(strings, entries);
        // Copied so that publishResults replacing the displayed data does not alter the filter
        // source.
        this.strings = new ArrayList<>(strings);
    }

    public AutoAdapter(List<T> strings, @LayoutRes int resId, Class<? extends BaseListViewHolder<T>> clazz) {
        this(strings, new Entry(resId, clazz));
    }

    public AutoAdapter(List<T> strings) {
        this(strings, new Entry(android.R.layout.simple_list_item_1, ViewHolder.class));
    }

    public synchronized void setStrings(List<T> strings) {
        // Stores the given list itself, not a copy; synchronized so the source cannot be swapped
        // in the middle of a scan in performFiltering.
        this.strings = strings;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created once and reused for every filter request.
        if (filter == null) {
            filter = new WifiFilter();
        }
        return filter;
    }

    private class WifiFilter extends Filter {
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            data = (List<T>) results.values;
            // An empty result invalidates the list instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            List<T> rstList = new ArrayList<>();

            // A null or empty constraint yields an empty result, so clearing the text shows no
            // rows at all.
            if (constraint != null && constraint.length() != 0) {
                synchronized (AutoAdapter.this) {
                    for (T str : strings) {
                        // Matching uses each item's toString, lowercased on both sides; e.g.
                        // constraint "ab" matches "Cable".
                        if (str.toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            rstList.add(str);
                        }
                    }
                }

                keyword = constraint.toString();
            }

            results.count = rstList.size();
            results.values = rstList;

            return results;
        }
    }

    public static class ViewHolder extends BaseListViewHolder {

        TextView titleView;

        public ViewHolder() {
        }

        @Override
        public void bind(View itemView) {
            super.bind(itemView);

            titleView = itemView.findViewById(android.R.id.text1);
        }

        @Override
        protected void onInject() {
            if (!TextUtils.isEmpty(keyword)) {
                // Only the first occurrence is highlighted; for "Cable" with keyword "ab", start
                // is 1 and the span covers characters 1 up to 3.
                int start = data.toString().toLowerCase().indexOf(keyword.toLowerCase());
                // The keyword may be stale or come from another adapter, so a row without it falls
                // back to plain text.
                if (start == -1) {
                    titleView.setText(data.toString());
                } else {
                    SpannableString spannableString = new SpannableString(data.toString());

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2889d9"));

                    spannableString.setSpan(colorSpan, start, start + keyword.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(spannableString);
                }
            } else {
                titleView.setText(data.toString());
            }
        }
    }
}
