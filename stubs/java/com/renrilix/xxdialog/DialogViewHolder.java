// Stand-in for com.renrilix.xxdialog.DialogViewHolder (the XXDialog library, which no registry
// serves): finds the views of an XXDialog's layout.
package com.renrilix.xxdialog;

import android.view.View;

public class DialogViewHolder {

    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /** The view with this id in the dialog's layout (null if the layout has none). */
    public <T extends View> T getView(int id) {
        return convertView.findViewById(id);
    }

    public DialogViewHolder setOnClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
