/*
 * Shows a paged list whose request, item type and item layout all come from a FragmentParam stored
 * in the fragment arguments. getExtraParam unpacks the param, and getAdapter builds a
 * DataBindingAdapter for the item class named by a string. onRefreshData calls an InterfaceService
 * method chosen by name through reflection, then hands the parsed rows and page count to setData.
 * Item clicks are passed on to an optional ItemClickListener that the host sets.
 */
package com.uh.rdsp.base;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.bean.FragmentParam;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CommonFragmentList extends BaseRecyViewFragment {

    private int itemLayoutId;

    /**
     * recycleview展现的item的class 名称（全路径）比如"com.uh.rdsp.bean.Article"
     */
    private String itemClassName;

    private String requestName;

    private String requestBody;

    private FragmentParam fragmentParam;



    /**
     * 单列列表设置1
     */
    private int gridSpanCount = 2;

	private ItemClickListener itemClickListener;

    /**
     * The param is stored under the key "param", which getExtraParam reads back. A fragment built
     * without this factory has no arguments, so getArguments returns null there.
     */
    public static CommonFragmentList newInstance(FragmentParam param) {
        CommonFragmentList fragment = new CommonFragmentList();
        Bundle args = new Bundle();
        args.putParcelable("param",param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getExtraParam() {
        // fragmentParam is kept as a field because initView later reads its empty message, empty
        // image and paging flag.
        fragmentParam = getArguments().getParcelable("param");
        requestName = fragmentParam.getRequestName();
        requestBody = fragmentParam.getRequestBody();
        itemLayoutId = fragmentParam.getItemLayoutId();
        itemClassName = fragmentParam.getItemClassName();
    }

    @Override
    public void initView() {
        setEmptyView(fragmentParam.getEmptyMsg(),fragmentParam.getEmptyImg());
        //设置是否加载更多
        mAdapter.setEnableLoadMore(fragmentParam.isPage());
    }


    /**
     *创建adapter，此处是创建一个DataBindingAdapter
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        Class cls = null;
        try {
            // Class.forName needs the fully qualified name, such as com.uh.rdsp.bean.Article. If
            // the class is not found, the stack trace is printed and the method returns null.
            cls = Class.forName(itemClassName);
            return (new DataBindingAdapter(itemLayoutId,gridSpanCount,cls));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * listitemClick回调到activity或者fragment
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
         // With no listener set, clicks are ignored.
         if(itemClickListener==null){
             return ;
         }else{
             itemClickListener.onListItemClick(adapter,view,position);
         }
    }



    /**
     * 请求数据，通过反射调用requestName对应的接口方法
     */
    @Override
    public void onRefreshData() {
        // The stored body is parsed again on each refresh, so the current page number goes into a
        // fresh copy. Only a body that already contains currentPageNo is paged. For example,
        // {"currentPageNo":1,"pageSize":10} with mCurrentPageNo 3 is sent as
        // {"currentPageNo":3,"pageSize":10}.
        JsonObject jsonObject = new Gson().fromJson(requestBody, JsonObject.class);
        if (jsonObject.has("currentPageNo")) {
            jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        }
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        try {
            // The parameter type is taken from requestBody, which is a String. So requestName must
            // name an InterfaceService method that takes one String and returns an Observable of
            // JsonObject. The call passes the updated JSON text rather than the stored body.
            Method m = service.getClass().getMethod(requestName, requestBody.getClass());
            Observable<JsonObject> articles = (
                    (Observable<JsonObject>)
                            m.invoke(service, jsonObject.toString()));
            // The request runs on the io scheduler and onSuccess runs on the Android main thread.
            articles.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new JsonSubscriber(getActivity(), this) {
                @Override
                public void onSuccess(JsonObject json) {
                    // The response must hold a "result" object with an integer "totalPageCount"
                    // and an inner "result" array. That array is converted to a list of JsonObject
                    // and passed to setData with the page count.
                    JsonObject object = json.getAsJsonObject("result");
                    int totalPageCount = object.get("totalPageCount").getAsInt();
                    List<JsonObject> result = JsonUtils.fromJson(object.getAsJsonArray("result"));
                    CommonFragmentList.this.setData(result, totalPageCount);

                }
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置条目点击回调接口，由父Activity或者Fragment处调用
     * @param itemClickListener 回调接口
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 条目点击接口，供父Activity或者fragment在adapter点击时回调出去，
     */
    public interface ItemClickListener{
        void onListItemClick(BaseQuickAdapter adapter, View view,int position);
    }




}
