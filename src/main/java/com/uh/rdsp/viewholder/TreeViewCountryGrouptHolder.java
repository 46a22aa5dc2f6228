package com.uh.rdsp.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.unnamed.b.atv.model.TreeNode;

/** A county row of the community hospital tree: a district row in a smaller text. */
public class TreeViewCountryGrouptHolder extends TreeViewCityGrouptHolder {

    public TreeViewCountryGrouptHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, JsonObject value) {
        // The parent builds the row, its text and its indent; only the text size changes, from 16
        // to 15 sp.
        TextView nameView = (TextView) super.createNodeView(node, value);
        nameView.setTextSize(15);
        return nameView;
    }
}
