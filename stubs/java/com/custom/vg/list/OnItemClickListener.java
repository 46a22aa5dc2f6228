// Stands in for OnItemClickListener (com.custom.vg.list): told when an item of a CustomListView is
// tapped; the parent argument is null because CustomListView is not an AdapterView.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
