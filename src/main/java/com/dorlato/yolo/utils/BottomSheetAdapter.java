/*
 * Keeps the full list as given and shows filteredList, which starts as the same list object and is
 * swapped for each filter result. Items are compared by their string form for both bolding and
 * selection. performFiltering builds the matching list off the main thread, and publishResults
 * installs it and redraws on the main thread.
 */
package com.dorlato.yolo.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dorlato.yolo.ui.listener.ItemEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a bottom-sheet picker: one text line per item (its toString), filterable by a
 * case-insensitive substring. A tap records the value in selectedList and passes it to the listener,
 * which owns dismissing the sheet.
 */
public class BottomSheetAdapter<T> extends RecyclerView.Adapter<BottomSheetAdapter.RowHolder> implements Filterable {

    private final Activity activity;
    private final List<T> list;
    private List<T> filteredList;
    /**
     * Stored by reference, so values added on tap are seen by whoever passed the list in.
     */
    private final ArrayList<String> selectedList;
    private final ItemEventListener itemEventListener;

    public BottomSheetAdapter(Activity activity, BottomSheetDialog bottomSheetDialog, List<T> list, ArrayList<String> selectedList, ItemEventListener itemEventListener) {
        this.activity = activity;
        this.list = list;
        this.filteredList = list;
        this.selectedList = selectedList;
        this.itemEventListener = itemEventListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain text views built here, so the picker needs no row layout.
        TextView textView = new TextView(activity);
        // 14 dp in pixels for the device density; for example, 28 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(textView);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // String.valueOf turns a null item into the text "null" instead of throwing.
        final String value = String.valueOf(filteredList.get(position));
        holder.textView.setText(value);
        holder.textView.setTypeface(null, selectedList.contains(value) ? Typeface.BOLD : Typeface.NORMAL);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value is added only once however often it is tapped, but the listener fires on
                // every tap.
                if (!selectedList.contains(value)) {
                    selectedList.add(value);
                }
                // Nothing is redrawn here, so the bold style appears when the row is next bound.
                itemEventListener.onItemEventFired(value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or blank constraint gives an empty query, which keeps every item; " PH "
                // becomes "ph".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<T> result = new ArrayList<>();
                // Always filters the full list, not the previous result, so widening the query
                // brings items back. With items Peru and Japan, the query "pe" keeps only Peru.
                for (T item : list) {
                    if (query.isEmpty() || String.valueOf(item).toLowerCase().contains(query)) {
                        result.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the new result; list itself is never changed.
                filteredList = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        RowHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
