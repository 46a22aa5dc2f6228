/*
 * Shows a two-pane area picker: cities in one list and, for the selected city, its districts in
 * another, behind a header row that stands for the whole city. init fetches the cities;
 * analyzeCity fills the city list, remembers the first city in cityid and loads its districts, and
 * each city tap repeats that district load for the tapped city. Both requests go to
 * MyUrl.SEARCH_AREA and return Base64-encoded body and head fields that analyzeCity and
 * analyzeArea decode the same way. Tapping the header or a district opens HospitalActivity with
 * either cityid or that district's Areaid.
 */
package com.uh.rdsp.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.AreaAdapter;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;
import com.uh.rdsp.adapter.AreaDetailAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.hospital.HospitalActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AreaActivity extends BaseActivity {

    private final String TAG = "AreaActivity";

    private ListView listView;

    private AreaAdapter areaAdapter;

    private RelativeLayout imageView_back;

    /**
     * Starts as the list handed to areaAdapter; analyzeCity reassigns it and passes the new one to
     * the adapter, so list.get(position) in the click handler matches the row tapped.
     */
    private List<AreaResult> list = new ArrayList<AreaResult>();

    /**
     * Districts in the right list sit one position after their ListView index because the header
     * takes position 0.
     */
    private List<AreaResult> list_child = new ArrayList<AreaResult>();

    private ListView child_ListView;

    View head;

    private AreaDetailAdapter subAdapter;

    View head_container;
    /**
     * Index of the last tapped city, handed to each new AreaDetailAdapter; 0 until a tap.
     */
    private int selectedCityPosition = 0;
    
    /**
     * Areaid of the selected city, sent when the header row is tapped; empty until the city reply
     * arrives.
     */
    private String cityid = "";

    @Override
    public void init(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.listView);
        imageView_back = (RelativeLayout) findViewById(R.id.srea_back);
        child_ListView = (ListView) findViewById(R.id.subListView);
        // 子医院listview的头文件加载
        head = LayoutInflater.from(this).inflate(R.layout.child_listview_head,
                null, true);
        head_container = head
                .findViewById(R.id.child_listview_head_container);
        // Header content stays hidden until some city returns a non-empty district list.
        head_container.setVisibility(View.GONE);

        areaAdapter = new AreaAdapter(this, list);
        listView.setAdapter(areaAdapter);
        // loadCity only starts the request; selectDefult runs right after, so both lists are set
        // up empty and filled when replies come in.
        loadCity();
        selectDefult();

    }

    @Override
    public void setListener() {
        // Relies on init having assigned listView and imageView_back.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                cityid = list.get(position).getAreaid();
                areaAdapter.setSelectedPosition(position);
                // notifyDataSetInvalidated makes the list rebuild its rows so the new selected
                // position is drawn.
                areaAdapter.notifyDataSetInvalidated();
                selectedCityPosition = position;
                // The district list changes only when this reply succeeds with at least one
                // district; otherwise the previous city's districts stay while cityid already
                // names the tapped city.
                loadArea(list.get(position).getAreaid());

            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // 进入默认选中第一项
    private void selectDefult() {
        areaAdapter.setSelectedPosition(0);
        areaAdapter.notifyDataSetInvalidated();
        subAdapter = new AreaDetailAdapter(getApplicationContext(), list_child,
                0);
        // The header is added before setAdapter, which older Android versions require, and takes
        // position 0.
        child_ListView.addHeaderView(head);
        child_ListView.setAdapter(subAdapter);
        child_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent(AreaActivity.this,
                        HospitalActivity.class);
                // 第0项为列表头，代表整个城市
                if (0 == position) {
                    intent.putExtra("cityid", cityid);    
                } else {
                    // Tapping position 3 reads list_child index 2, since the header holds position
                    // 0.
                    intent.putExtra("Areaid", list_child.get(position - 1).getAreaid());
                }
                startActivity(intent);
            }
        });
    }

    private void loadCity() {
        // With no connection the user gets a toast and no request is sent; nothing retries later.
        if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
            UIUtil.showToast(this, R.string.netiswrong);
        } else {
            BaseTask baseTask = new BaseTask(this,
                    JSONObjectUtil.getJSONObjectUtil(activity)
                            .SearchAreaFormBodyJson(null), MyUrl.SEARCH_AREA) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                };

                @Override
                protected void onPostExecute(String result) {
                    try {
                        // super runs inside the try, so if it throws, analyzeCity is skipped and
                        // the exception is only printed.
                        super.onPostExecute(result);
                        analyzeCity(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            baseTask.execute();
        }
    }

    /**
     * Sends the city id through SearchDepartmentFormBodyJson to the same SEARCH_AREA endpoint used
     * for cities.
     */
    private void loadArea(String id) {
        DebugLog.debug(TAG, id);
        if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
            UIUtil.showToast(this, R.string.netiswrong);
        } else {
            BaseTask baseTask = new BaseTask(this,
                    JSONObjectUtil.getJSONObjectUtil(activity)
                            .SearchDepartmentFormBodyJson(id), MyUrl.SEARCH_AREA) {
                @Override
                protected void onPostExecute(String result) {
                    try {
                        super.onPostExecute(result);
                        analyzeArea(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            baseTask.execute();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_area1_5);
        MyApplication myApplication = (MyApplication) getApplication();
        // Registers this activity in the application's activityList; nothing in this class removes
        // it.
        myApplication.activityList.add(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume here and StatService.onPause below are paired so the statistics SDK
        // can time each visit to this screen.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Decodes the Base64 body into JSON, checks code against DOWN_RESULT_SUCC, and on success maps
     * the same decoded text onto AreaResultListBean with Gson. JSON and decoding failures
     * propagate to the catch in onPostExecute.
     */
    private void analyzeCity(String result) throws JSONException,
            UnsupportedEncodingException, IOException {
        JSONTokener jsonParser = new JSONTokener(result);
        JSONObject reply = (JSONObject) jsonParser.nextValue();
        String body = reply.getString("body");
        String head = reply.getString("head");
        DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
        DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

        JSONTokener jsonBody = new JSONTokener(new String(
                Base64.decode(body), "UTF-8"));
        JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
        String bodyCode = jsonObjectBody.getString("code");
        DebugLog.debug(TAG, bodyCode);

        if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
            Gson gson = new Gson();
            AreaResultListBean area = gson.fromJson(
                    new String(Base64.decode(body), "UTF-8"),
                    AreaResultListBean.class);
            DebugLog.debug(TAG, String.valueOf(area.getCode()));
            // An empty city list changes nothing: no districts are requested and cityid keeps its
            // value.
            if(area.getResult().size() > 0) {
                list = area.getResult();
                cityid = list.get(0).getAreaid();
                areaAdapter.setList(list);
                areaAdapter.notifyDataSetChanged();
                // 加载第一个城市的区县
                loadArea(list.get(0).getAreaid());
            }
        } else {
            // On failure the body is read as FailBody so the server's own message is shown.
            Gson gson = new Gson();
            FailBody failBody = gson.fromJson(
                    new String(Base64.decode(body), "UTF-8"), FailBody.class);
            UIUtil.showToast(this, failBody.getMsg());
        }

    }

    /**
     * Parses the district response for the selected city. A new adapter replaces the old one so it
     * receives selectedCityPosition.
     */
    private void analyzeArea(String result) throws JSONException,
            UnsupportedEncodingException, IOException {
        JSONTokener jsonParser = new JSONTokener(result);
        JSONObject reply = (JSONObject) jsonParser.nextValue();
        String body = reply.getString("body");
        String head = reply.getString("head");
        DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
        DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

        JSONTokener jsonBody = new JSONTokener(new String(
                Base64.decode(body), "UTF-8"));
        JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
        String bodyCode = jsonObjectBody.getString("code");
        DebugLog.debug(TAG, bodyCode);

        if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
            Gson gson = new Gson();
            AreaResultListBean area = gson.fromJson(
                    new String(Base64.decode(body), "UTF-8"),
                    AreaResultListBean.class);
            DebugLog.debug(TAG, String.valueOf(area.getCode()));
            // An empty result leaves the header visibility and the previous districts untouched.
            if(area.getResult().size() > 0) {
                head_container.setVisibility(View.VISIBLE);
                list_child = area.getResult();
                subAdapter = new AreaDetailAdapter(this, list_child,
                        selectedCityPosition);
                child_ListView.setAdapter(subAdapter);
            }
          
        } else {
            // Unlike analyzeCity, a failure here shows a fixed string rather than the server's
            // message.
            UIUtil.showToast(this, R.string.download_hint);
        }

    }

}
