// Stands in for CustomAdapter (com.custom.vg.list): the adapter of CustomListView, a BaseAdapter
// whose notifyDataSetChanged makes the list rebuild its views.
package com.custom.vg.list;

import android.widget.BaseAdapter;

public abstract class CustomAdapter extends BaseAdapter {
}
