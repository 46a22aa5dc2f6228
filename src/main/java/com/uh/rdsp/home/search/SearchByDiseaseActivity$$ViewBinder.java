/*
 * Connects the disease search screen's eleven view fields to views found by resource id. bind
 * fetches each one with findRequiredView, which is given a field description for the error when
 * the view is missing, and casts it to the field's declared type. unbind sets the same eleven
 * fields back to null.
 */
package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.ButterKnife;

public class SearchByDiseaseActivity$$ViewBinder<T extends com.uh.rdsp.home.search.SearchByDiseaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493583, "field 'tv_people'");
    target.tv_people = finder.castView(view, 2131493583, "field 'tv_people'");
    view = finder.findRequiredView(source, 2131493585, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, 2131493585, "field 'tv_sex'");
    view = finder.findRequiredView(source, 2131493587, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, 2131493587, "field 'tv_disease'");
    view = finder.findRequiredView(source, 2131493582, "field 'linear_people'");
    target.linear_people = finder.castView(view, 2131493582, "field 'linear_people'");
    view = finder.findRequiredView(source, 2131493584, "field 'linear_sex'");
    target.linear_sex = finder.castView(view, 2131493584, "field 'linear_sex'");
    // listView is declared as a KJListView, so the cast produces that type.
    view = finder.findRequiredView(source, 2131493410, "field 'listView'");
    target.listView = finder.castView(view, 2131493410, "field 'listView'");
    view = finder.findRequiredView(source, 2131493588, "field 'linear_water'");
    target.linear_water = finder.castView(view, 2131493588, "field 'linear_water'");
    view = finder.findRequiredView(source, 2131492973, "field 'title'");
    target.title = finder.castView(view, 2131492973, "field 'title'");
    view = finder.findRequiredView(source, 2131493579, "field 'layout_search'");
    target.layout_search = finder.castView(view, 2131493579, "field 'layout_search'");
    view = finder.findRequiredView(source, 2131493580, "field 'et_searchDisease'");
    target.et_searchDisease = finder.castView(view, 2131493580, "field 'et_searchDisease'");
    // popwindowBgView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131493287, "field 'popwindowBgView'");
    target.popwindowBgView = view;
  }

  /**
   * After this call the activity holds no references to the views, and none of these fields may be
   * used.
   */
  @Override public void unbind(T target) {
    target.tv_people = null;
    target.tv_sex = null;
    target.tv_disease = null;
    target.linear_people = null;
    target.linear_sex = null;
    target.listView = null;
    target.linear_water = null;
    target.title = null;
    target.layout_search = null;
    target.et_searchDisease = null;
    target.popwindowBgView = null;
  }
}
