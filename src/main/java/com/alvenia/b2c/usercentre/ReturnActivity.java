/*
 * Shows a paged list of records fetched from the server for the signed-in user's ticket, with
 * pull-to-refresh, load-more and an empty-state panel. onCreate binds the views, and initView
 * builds the adapter over the shared lists and installs the refresh, retry and load-more
 * listeners. Each of those listeners sets currentPage (and, for refresh and load-more, a busy
 * flag) before calling loadData. loadData posts the page request, and its callback merges the
 * returned items into lists, switches between the list and the empty panel, and clears the busy
 * flag. isRefreshing and isLoadMore keep a refresh and a load-more from running at the same time.
 */
package com.alvenia.b2c.usercentre;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.ReturnCommodityAdapter;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnActivity extends Activity{

    @Bind(R.id.common_listview)
    MyListView mListview;
    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @Bind(R.id.common_no_data_iv)
    ImageView mNoDataIv;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetryTv;
    @Bind(R.id.ll_return_back)
    LinearLayout llReturnBack;
    @Bind(R.id.common_no_data_layout)
    LinearLayout noDataLayout;

    //****************列表刷新状态********************
    /**
     * ListView的Adapter
     */
    private ReturnCommodityAdapter adapter;

    /**
     * Page numbers start at 1; a page-1 response replaces the list, and any later page is appended
     * to it.
     */
    public int currentPage = 1;
    /**
     * Also the end-of-data threshold: a page with fewer than 10 items turns load-more off.
     */
    private int pageSize = 10;
    /**
     * At most one of these two flags is set while a request is outstanding, because each listener
     * checks both before starting a load.
     */
    private boolean isRefreshing = false;
    private boolean isLoadMore;
    private boolean isFirstIn = true;
    private MyProcessDialog dialog;
    private MyApp myApp;
    /**
     * The same list object is handed to the adapter and is only ever cleared and appended to,
     * never replaced, so notifyDataSetChanged sees the new rows.
     */
    private List<JSONObject> lists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        myApp = MyApp.getInstance();
        dialog = new MyProcessDialog(this);
        lists = new ArrayList<JSONObject>();
        adapter = new ReturnCommodityAdapter(this,lists);
        mListview.setAdapter(adapter);

        mSwiperefresh.setColorSchemeResources(R.color.swipeRefresh_color);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while either kind of load is in progress; a refresh always restarts from
                // page 1.
                if (!isRefreshing && !isLoadMore) {
                    isRefreshing = true;
                    currentPage = 1;
                    loadData();
                }
            }
        });

        mClickRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty panel restarts at page 1 without setting a busy flag, so
                // its result neither stops a spinner nor rolls back a page.
                isFirstIn = true;
                currentPage = 1;
                loadData();
            }
        });

        mListview.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // 没有正在加载的Task
                if (!isLoadMore && !isRefreshing) {
                    isLoadMore = true;
                    // The page is advanced before the request, and the callback steps it back on
                    // failure. For example, if page 3 fails, currentPage returns to 2 and the next
                    // scroll asks for 3 again.
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    /*****************获取网络数据*****************************/
    private void loadData(){
        if(isFirstIn){
            isFirstIn = false;
        }
        // Without a non-empty user ticket, no request is sent.
        final String token = myApp.getUserTicket();

        if(!token.equals("")){

        String url = "https://203.0.113.1/busOrder/auth/busApplyList.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage",currentPage+"");
        params.put("pageSize",pageSize+"");
        params.put("token", token);

        RemoteDataHandler.asyncTokenPost(url, ReturnActivity.this, true, params, new RemoteDataHandler.Callback() {

            @Override
            public void dataLoaded(ResponseData data) {
                String jsonString = data.getJson();

                // An empty body or the literal text "null" skips parsing and falls through to the
                // cleanup below.
                if(jsonString != null && !"".equals(jsonString) && !"null".equals(jsonString)){
                    try{
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String status = jsonObject.getString("status");
                        // The value is discarded, but a body without a message key throws here and
                        // lands in the catch.
                        jsonObject.getString("message");

                        // Any status other than "1" leaves the list untouched and is handled only
                        // by the cleanup below.
                        if(status.equals("1")){
                                JSONArray array = jsonObject.getJSONArray("data");
                                int len = array.length();
                                // Worked example with pageSize 10: page 1 returns 10 items, so the
                                // list is cleared, hasMore stays true and the list holds 10. Page
                                // 2 then returns 4, which is below 10, so hasMore becomes false
                                // and the list holds 14.
                                if (currentPage == 1) {
                                    lists.clear();
                                    mListview.setHasMore(true);
                                }
                                if (len < pageSize) {
                                    mListview.setHasMore(false);
                                }

                                for (int i = 0; i < array.length(); i++) {
                                    lists.add(array.getJSONObject(i));
                                }

                        // The empty panel is shown only when the accumulated list is empty, for
                        // example when page 1 returned no items.
                        if(lists.size()<=0){
                            mSwiperefresh.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }else{
                            mSwiperefresh.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                        }
                                adapter.notifyDataSetChanged();
                                if (isRefreshing) {
                                    isRefreshing = false;
                                    mSwiperefresh.setRefreshing(false);
                                }
                                // Clearing isLoadMore here on success is what keeps the cleanup
                                // below from decrementing currentPage.
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    mListview.onLoadComplete(true);
                                }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ReturnActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached after every response. After a success both flags are already false, so
                // this only acts on an empty body, a status other than "1" or a parse error, where
                // it stops the spinner or undoes the page advance made by onLoadMore.
                if (isRefreshing) {
                    isRefreshing = false;
                    mSwiperefresh.setRefreshing(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    currentPage--;
                    mListview.onLoadComplete(true);
                }
            }
        });
        }
    }

    /*****************返回************************************/
    @OnClick(R.id.ll_return_back)
    public void onClick() {
        // Closes the screen when the back row is tapped.
        finish();
    }
}
