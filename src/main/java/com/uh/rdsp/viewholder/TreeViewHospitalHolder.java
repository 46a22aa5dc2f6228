/*
 * Builds a text row for a Hospital tree node, indented 16 dp per tree level, with the hospital
 * name and, on a second line, its address.
 */
package com.uh.rdsp.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.Hospital;
import com.unnamed.b.atv.model.TreeNode;

/** A hospital row of the community hospital tree: its name and address. */
public class TreeViewHospitalHolder extends TreeNode.BaseNodeViewHolder<Hospital> {

    public TreeViewHospitalHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, Hospital value) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At level 3 and density 2 the left padding is 16 * 2 * 3 = 96 px.
        view.setPadding((int) (16 * density * node.getLevel()), (int) (10 * density), 0, (int) (10 * density));
        String address = value.getAddress();
        // A null or empty address leaves only the name, with no trailing line break.
        view.setText(address == null || address.length() == 0 ? value.getHospitalname()
                : value.getHospitalname() + "\n" + address);
        return view;
    }
}
