/*
 * Builds a text row for a tree node from the JSON field addrcountryname, indented 16 dp per tree
 * level, and rewrites its arrow prefix whenever the tree toggles it.
 */
package com.uh.rdsp.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uh.rdsp.util.JsonUtils;
import com.unnamed.b.atv.model.TreeNode;

/** A district row of the community hospital tree: its name, ▸ when closed and ▾ when open. */
public class TreeViewCityGrouptHolder extends TreeNode.BaseNodeViewHolder<JsonObject> {

    private TextView nameView;
    private String name;

    public TreeViewCityGrouptHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, JsonObject value) {
        name = JsonUtils.getString(value, "addrcountryname");
        nameView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The left padding grows with depth: at level 2 and density 3 it is 16 * 3 * 2 = 96 px.
        nameView.setPadding((int) (16 * density * node.getLevel()), (int) (12 * density), 0, (int) (12 * density));
        nameView.setTextSize(16);
        // The first toggle runs only after nameView and name are set, because toggle reads both of
        // them.
        toggle(node.isExpanded());
        return nameView;
    }

    @Override
    public void toggle(boolean active) {
        nameView.setText((active ? "▾ " : "▸ ") + name);
    }
}
