/*
 * Shows a fixed list of family relationships and returns the one the user taps to the calling
 * screen. The base list activity gets the row adapter from getAdapter and the rows from
 * onRefreshData. A tap puts the chosen FamilyRelationShip in the result and closes the screen.
 */
package com.uh.rdsp.ui.jkty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;

import java.util.ArrayList;
import java.util.List;

public class FamilyRelationshipActivity extends BaseRecyViewActivity{


    /**
     * Only builds the intent; the choice comes back only if the caller starts this intent for a
     * result.
     */
    public static Intent callIntent(Context context){
        return new Intent(context,FamilyRelationshipActivity.class);
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.activity_family_relationship_title));
    }

    @Override
    public BaseQuickAdapter getAdapter() {


        return new FamilyRelationshipAdapter();
    }


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyRelationShip item = (FamilyRelationShip) adapter.getItem(position);
        Intent intent = new Intent();
        // Callers read the choice under the key relationship; passing the object this way requires
        // FamilyRelationShip to be Serializable or Parcelable.
        intent.putExtra("relationship",item);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    @Override
    public void onRefreshData() {
        // The eight entries, with ids 1 through 8, are built locally, so no network is involved
        // and every refresh yields the same list.
        List<FamilyRelationShip> list = new ArrayList<>();

        list.add(new FamilyRelationShip("1","配偶"));
        list.add(new FamilyRelationShip("2","子"));
        list.add(new FamilyRelationShip("3","女"));
        list.add(new FamilyRelationShip("4","孙子、孙女或外孙、外孙女"));
        list.add(new FamilyRelationShip("5","父母"));
        list.add(new FamilyRelationShip("6","祖父母或外祖父母"));
        list.add(new FamilyRelationShip("7","兄、弟、姐、妹"));
        list.add(new FamilyRelationShip("8","其他"));
        setData(list,-1);

    }


    class  FamilyRelationshipAdapter extends BaseQuickAdapter<FamilyRelationShip,BaseViewHolder> {
        public FamilyRelationshipAdapter() {
            super(R.layout.adapter_activity_family_relationship);
        }

        @Override
        public void convert(BaseViewHolder helper, FamilyRelationShip item) {
            helper.setText(R.id.adapter_activity_family_relationship_name,item.getKeyname());

        }
    }
}
