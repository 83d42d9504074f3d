package com.dorlato.yolo.coreadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list the caller hands in; the list is used as is, not copied.
 */
public abstract class AbstractRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> list;

    public AbstractRecycleViewAdapter(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void onAdded();

    public abstract void onRemoved();

    public void addItem(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
        onAdded();
    }

    /**
     * Replaces the item that equals this one, or adds it at the end when there is none.
     */
    public void addUpdateItem(T item) {
        int index = list.indexOf(item);
        if (index == -1) {
            addItem(item);
        } else {
            list.set(index, item);
            notifyItemChanged(index);
        }
    }

    /**
     * Removes the item that equals this one, if any.
     */
    public void removeItem(T item) {
        int index = list.indexOf(item);
        if (index != -1) {
            list.remove(index);
            notifyItemRemoved(index);
            onRemoved();
        }
    }
}
