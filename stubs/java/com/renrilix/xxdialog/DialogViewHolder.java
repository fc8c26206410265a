// Stand-in for com.renrilix.xxdialog.DialogViewHolder (the XXDialog library, which no registry
// serves): finds the views of an XXDialog's layout.
package com.renrilix.xxdialog;

import android.util.SparseArray;
import android.view.View;

public class DialogViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /** The view with this id in the dialog's layout (null if the layout has none). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public DialogViewHolder setOnClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
