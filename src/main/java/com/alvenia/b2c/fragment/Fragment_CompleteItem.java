/*
 * Lists the auctions still in progress that the user has paid a margin on, page by page, in a list
 * with pull-to-refresh and load-more on scroll. Refresh and load-more both end in loadData, and
 * the isRefreshing and isLoading flags keep the two from overlapping. currentPage is 1 for a
 * refresh and grows by one for each load-more. Each row received starts its own getCurrentPrice
 * request, whose reply is merged into the same JSONObject in mList and redrawn. A Timer triggers a
 * refresh every five minutes by posting back to the main thread, and it is cancelled together with
 * the view.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.AuctionPmAdapter;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.utils.TimeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的拍卖 第一页“竞拍中”：已交保证金、仍在进行的拍卖（getMarginList.json，orderType=2，listType=1），
 * 按页加载；每行的当前价、出价次数、状态和结束时间由 getCurrentPrice 取得，每 5 分钟自动刷新一次
 */
public class Fragment_CompleteItem extends Fragment {

    /**
     * Shown in place of the list by showNoData when there are no rows or no login token.
     */
    LinearLayout mNoDataLayout;
    TextView mClickRetry;
    SwipeRefreshLayout swipeRefreshLayout;
    MyListView mListView;

    private Context mContext;
    private MyApp mApp;
    /**
     * Backing list shared with the adapter through ArrayAdapter's constructor, so adding or
     * clearing rows and then calling notifyDataSetChanged updates the list; rows are the order
     * JSON objects, later changed in place with price fields.
     */
    private List<JSONObject> mList = new ArrayList<>();
    private Adapter_myComplement adapter;
    /**
     * Stays true until the first loadData, so setUserVisibleHint does not reload, or touch
     * swipeRefreshLayout, before the view is bound and the first load has run.
     */
    private boolean isFirstIn = true;
    /**
     * isLoading marks a load-more in flight and isRefreshing a page-1 reload; each blocks the
     * other from starting, and the request callback clears both.
     */
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh and increased before
     * each load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__complete_item, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mApp = MyApp.getInstance();
        timer = new Timer("complete0");
        // The first run and the period are both 5 × 60 × 1000 = 300000 ms; the task runs on the
        // Timer's own thread, so DataTimeTask hops to the main looper before touching views.
        timer.schedule(new DataTimeTask(), 5 * 60 * 1000, 5 * 60 * 1000);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_blue);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        adapter = new Adapter_myComplement();
        mListView.setAdapter(adapter);
        // Load-more is skipped while a refresh or another load is running; otherwise it moves to
        // the next page.
        mListView.setLoadDataListener(() -> {
            if (!isLoading && !isRefreshing) {
                isLoading = true;
                currentPage++;
                loadData();
            }
        });
        // Opens the auction detail for the tapped row by its commodityid, which
        // Activity_AuctionDetail reads from the intent extra of the same name.
        mListView.setOnItemClickListener((parent, v, position, id) -> startActivity(new Intent(mContext,
                Activity_AuctionDetail.class).putExtra("commodityid", mList.get(position).optString("commodityid"))));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the spinner and the first load run after the layout is attached; this is the
        // fragment's first load.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            refresh();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible again, but only after the first load has
        // happened.
        if (isVisibleToUser && !isFirstIn) {
            swipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    private void refresh() {
        // Does nothing while either request is running, so a pull or a timer tick during a load is
        // dropped, not queued.
        if (!isRefreshing && !isLoading) {
            isRefreshing = true;
            currentPage = 1;
            loadData();
        }
    }

    /** 重新加载 */
    public void onClick(View view) {
        // Retry from the no-data layout; unlike refresh, it neither checks nor sets the loading
        // flags.
        currentPage = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the five-minute polling; a tick that was already posted still reaches loadData,
        // which returns early on the null mListView.
        timer.cancel();
        ButterKnife.unbind(this);
    }

    private void loadData() {
        if (mListView == null) return; // view destroyed and unbound
        // Any load, even one that ends for lack of a token, counts as the first load for
        // setUserVisibleHint.
        isFirstIn = false;
        String token = mApp.getUserTicket();
        // No stored login: show the empty layout and end the refresh without sending a request.
        if (token.equals("")) {
            showNoData(true);
            isRefreshing = false;
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        params.put("orderType", "2");
        params.put("listType", "1");
        RemoteDataHandler.asyncPost("https://203.0.113.10/busOrder/auth/getMarginList.json", params, mContext, true, data -> {
            if (mListView == null) return; // view destroyed and unbound
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.getInt("status") == 1) {
                        JSONArray ja = jo.getJSONArray("data");
                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        // A full page means more may follow. With pageSize 10, a page of 10 rows
                        // keeps load-more on and a page of 7 turns it off; a final page of exactly
                        // 10 costs one more request that returns 0 rows.
                        mListView.setHasMore(ja.length() >= pageSize);
                        // One progress dialog is shared by every price request of this page and is
                        // shown only when at least one row arrived; each reply calls dismiss on
                        // it, so it closes at the first reply.
                        MyProcessDialog dialog = new MyProcessDialog(mContext);
                        if (ja.length() > 0) {
                            dialog.show();
                        }
                        for (int i = 0; i < ja.length(); i++) {
                            mList.add(ja.getJSONObject(i));
                            // Prices are fetched row by row; until a reply arrives, the row shows
                            // its order values or the defaults in getView.
                            adapter.getCurrentPrice(dialog, ja.getJSONObject(i).getString("commodityid"));
                        }
                        // Rows from earlier pages count, so an empty later page keeps the list
                        // visible.
                        showNoData(mList.isEmpty());
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a status other than 1, the server's message is shown and mList is
                        // left unchanged.
                        Toast.makeText(mContext, jo.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every outcome, including a null reply or bad JSON, so the spinner stops and
            // load-more unlocks.
            isRefreshing = false;
            swipeRefreshLayout.setRefreshing(false);
            if (isLoading) {
                isLoading = false;
                // Only load-more requests report completion to the list; a refresh just stops the
                // spinner.
                mListView.onLoadComplete(true);
            }
        });
    }

    private void showNoData(boolean noData) {
        swipeRefreshLayout.setVisibility(noData ? View.GONE : View.VISIBLE);
        mNoDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    /**
     * 竞拍中的一行：名称和图片来自保证金订单，当前价等由 getCurrentPrice 并入该行
     */
    class Adapter_myComplement extends ArrayAdapter<JSONObject> {

        Adapter_myComplement() {
            // Resource id 0 is never inflated, because getView inflates its own layout; mList is
            // the adapter's live storage.
            super(mContext, 0, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View recycling: the holder is bound once per inflated row and then reused through
            // the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycomplete_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JSONObject object = getItem(position);
            String state = object.optString("state");
            holder.tv_goodsName_com.setText(object.optString("ordername"));
            // The image comes from the first entry of the row's orderCommodityList.
            ImageLoader.getInstance().displayImage(object.optJSONArray("orderCommodityList").optJSONObject(0)
                    .optString("commoditypicture"), holder.iv_compic_auc);
            // spotprice falls back to 0 until the price reply has been merged in.
            holder.tv_price_com.setText(mContext.getString(R.string.dollarMoney, object.optDouble("spotprice", 0)));
            holder.btn_Complement_num.setText(AuctionPmAdapter.bidCount(mContext, object.optString("swinbox")));
            // State "2", which Activity_AuctionDetail treats as ended, shows rl_flagOut; any other
            // state hides it, which also resets recycled rows.
            holder.rl_flagOut.setVisibility("2".equals(state) ? View.VISIBLE : View.GONE);
            // The countdown is drawn only when the row has an endtime, for example after
            // onCurrentPrice merges one in.
            if (object.has("endtime")) {
                AuctionPmAdapter.showTime(mContext, state, null, object.optString("endtime"), holder.ll_bottom_one,
                        holder.ll_bottom_two, holder.ll_bottom_third, holder.tv_overTime_sc, holder.timetextview_id,
                        holder.dest2, holder.dest3);
            }
            return convertView;
        }

        /** 取该拍卖的当前价、加价幅度、出价次数、状态和结束时间 */
        void getCurrentPrice(MyProcessDialog dialog, String id) {
            // The reply goes to CompleteItemPriceCallback, which carries the dialog and the id on
            // to onCurrentPrice.
            HashMap<String, String> params = new HashMap<>();
            params.put("commodityid", id);
            RemoteDataHandler.asyncPost("http://203.0.113.10/AuctionRanking/getCurrentPrice.json", params, mContext, true,
                    CompleteItemPriceCallback.create(this, dialog, id));
        }

        /**
         * Merges one price reply into every mList row with this commodityid, copying spotprice,
         * swinbox, state and endtime, then redraws; a commodity listed twice gets both rows
         * updated. It dismisses the shared page dialog first, even when the reply is empty.
         */
        void onCurrentPrice(MyProcessDialog dialog, String id, ResponseData data) {
            dialog.dismiss();
            String json = data.getJson();
            // A null reply leaves the rows with their order values.
            if (json == null) {
                return;
            }
            try {
                // The status field is not read; a reply without a data object throws, and the
                // exception is only printed.
                JSONObject price = new JSONObject(json).getJSONObject("data");
                for (JSONObject row : mList) {
                    if (id.equals(row.getString("commodityid"))) {
                        // get throws on a missing key, so an incomplete reply stops the merge
                        // partway: keys already copied stay, and notifyDataSetChanged is skipped.
                        for (String key : new String[]{"spotprice", "swinbox", "state", "endtime"}) {
                            row.put(key, price.get(key));
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Filled by ButterKnife.bind from the row view in the constructor.
         */
        class ViewHolder {
            ImageView iv_compic_auc;
            TextView tv_goodsName_com;
            TextView tv_price_com;
            Button btn_Complement_num;
            RelativeLayout rl_flagOut;
            TextView tv_overTime_sc;
            LinearLayout ll_bottom_one;
            LinearLayout ll_bottom_two;
            LinearLayout ll_bottom_third;
            TimeTextView timetextview_id;
            TextView dest2;
            TextView dest3;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 定时轮询刷新数据
     */
    class DataTimeTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run runs on the Timer thread; the Runnable posted to the main looper calls
            // refreshOnMainThread, so refresh and the view updates happen on the UI thread.
            new Handler(Looper.getMainLooper()).post(CompleteItemRefreshRunnable.create(this));
        }

        void refreshOnMainThread() {
            refresh();
        }
    }
}
