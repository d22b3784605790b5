/*
 * Shows a paged list fetched from a remote order service and keeps it fresh. Every fetch goes
 * through loadData, which posts the page number, page size and user ticket and merges the JSON
 * reply into mList. Fetches start from a swipe refresh, the list's load-more, a retry tap, an
 * auto-refresh after creation, becoming visible again, and a periodic timer. The isRefreshing and
 * isLoading flags ensure only one refresh or load-more is in flight; the response callback or
 * resetLoadState clears them. The timer runs on its own thread and posts back to the main thread;
 * it is cancelled in onDestroyView.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_bzjComplement;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_CompleteItem1 extends Fragment {
    private static String TAG = "Fragment_CompleteItem";
    private Adapter_bzjComplement adapter;
    private DataTimeTask dataTimeTask;
    /**
     * True until the first loadData call. While true, setUserVisibleHint does not refresh, so it
     * never touches views before the first load.
     */
    private boolean isFirstIn = true;
    /**
     * Set while a load-more request is pending; isRefreshing does the same for page-1 reloads.
     * Each trigger checks both flags before starting.
     */
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean isVisible = false;
    private Context mContext;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;
    /**
     * 1-based. Page 1 replaces the list, and higher pages are appended.
     */
    public int currentPage = 1;
    private MyApp mApp;
    private List<JSONObject> mList;
    @Bind(R.id.common_listview)
    MyListView mListView;
    private View mMainView;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * A reply shorter than this marks the list as having no more pages.
     */
    private int pageSize = 10;
    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Timer timer;
    private Handler handler = new Handler();

    /**
     * Runs on the Timer thread, so it posts to the main looper before reading flags or calling
     * loadData. A tick is skipped while any request is in flight.
     */
    class DataTimeTask extends TimerTask {
        DataTimeTask() {
        }

        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (!Fragment_CompleteItem1.this.isLoading && !Fragment_CompleteItem1.this.isRefreshing) {
                        Fragment_CompleteItem1.this.currentPage = 1;
                        Fragment_CompleteItem1.this.isRefreshing = true;
                        Fragment_CompleteItem1.this.loadData();
                    }
                }
            });
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mMainView = inflater.inflate(R.layout.fragment_bzj, container, false);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, this.mMainView);
        this.mList = new ArrayList();
        this.mApp = MyApp.getInstance();
        initView();
        return this.mMainView;
    }

    private void initView() {
        this.timer = new Timer("complete1");
        this.dataTimeTask = new DataTimeTask();
        // The first tick fires after 280000 ms (280 s), then every 300000 ms (5 min). Each new
        // view gets its own timer.
        this.timer.schedule(this.dataTimeTask, 280000, 300000);
        this.swipeRefreshLayout.setColorSchemeResources(new int[]{R.color.bg_blue});
        this.adapter = new Adapter_bzjComplement(this.mContext);
        this.mListView.setAdapter(this.adapter);
        this.mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            public void onLoadMore() {
                // isLoading is set at once, so further bottom-of-list callbacks during the 1 s
                // delay are ignored. The page advances only when the delayed runnable runs; for
                // example, page 2 becomes a request for page 3.
                if (!Fragment_CompleteItem1.this.isLoading && !Fragment_CompleteItem1.this.isRefreshing) {
                    Fragment_CompleteItem1.this.isLoading = true;
                    Fragment_CompleteItem1.this.handler.postDelayed(new Runnable() {
                        public void run() {
                            Fragment_CompleteItem1.this.currentPage = Fragment_CompleteItem1.this.currentPage + 1;
                            Fragment_CompleteItem1.this.loadData();
                        }
                    }, 1000);
                }
            }
        });
        this.onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A refresh always restarts from page 1; loadData's callback then clears and
                // rebuilds mList.
                if (!Fragment_CompleteItem1.this.isRefreshing && !Fragment_CompleteItem1.this.isLoading) {
                    Fragment_CompleteItem1.this.isRefreshing = true;
                    Fragment_CompleteItem1.this.currentPage = 1;
                    Fragment_CompleteItem1.this.loadData();
                }
            }
        };
        this.swipeRefreshLayout.setOnRefreshListener(this.onRefreshListener);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is shown after layout. Calling setRefreshing(true) in code does not invoke
        // the listener, so onRefresh is called directly after 1 s.
        this.swipeRefreshLayout.post(new Runnable() {
            public void run() {
                Fragment_CompleteItem1.this.swipeRefreshLayout.setRefreshing(true);
                Fragment_CompleteItem1.this.swipeRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        Fragment_CompleteItem1.this.onRefreshListener.onRefresh();
                    }
                }, 1000);
            }
        });
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the page becomes visible again after the first load.
        if (isVisibleToUser && !this.isFirstIn) {
            this.swipeRefreshLayout.setRefreshing(true);
            this.swipeRefreshLayout.postDelayed(new Runnable() {
                public void run() {
                    Fragment_CompleteItem1.this.onRefreshListener.onRefresh();
                }
            }, 1000);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Stops future timer ticks so they no longer post loadData once the views are unbound.
        // purge drops the cancelled task from the queue.
        this.timer.cancel();
        this.timer.purge();
        ButterKnife.unbind(this);
    }

    @OnClick({2131427767})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_click_retry_tv:
                this.isFirstIn = true;
                this.currentPage = 1;
                loadData();
                return;
            default:
                return;
        }
    }

    private void loadData() {
        // Timer ticks or delayed runnables can arrive after unbind, so a null list view means
        // there is nothing to update.
        if (this.mListView == null) return; // view destroyed and unbound
        this.isFirstIn = false;
        String token = this.mApp.getUserTicket();
        // With an empty ticket no request is sent. The empty state and retry prompt are shown, and
        // the flags are cleared so triggers still work.
        if (token.equals("")) {
            this.swipeRefreshLayout.setVisibility(View.GONE);
            this.mNoDataLayout.setVisibility(View.VISIBLE);
            this.mClickRetry.setVisibility(View.VISIBLE);
            resetLoadState();
            return;
        }
        String URL = "https://203.0.113.10/busOrder/auth/getMarginList.json";
        HashMap<String, String> pairs = new HashMap<>();
        // All values are sent as strings, for example currentPage "1" and pageSize "10".
        pairs.put("currentPage", this.currentPage + "");
        pairs.put("pageSize", this.pageSize + "");
        pairs.put("token", token);
        pairs.put("orderType", "2");
        pairs.put("listType", "0");
        RemoteDataHandler.asyncPost(URL, pairs, this.mContext, true, new RemoteDataHandler.Callback() {
            public void dataLoaded(ResponseData d) {
                // The reply can arrive after the view is destroyed, and every later line uses
                // bound views.
                if (Fragment_CompleteItem1.this.mListView == null) return; // view destroyed and unbound
                String json = d.getJson();
                if (json != null) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        int status = obj.getInt("status");
                        String message = obj.getString("message");
                        // Only status 1 updates the list. Any other status shows the server
                        // message, then falls through to resetLoadState.
                        if (status == 1) {
                            if (Fragment_CompleteItem1.this.isRefreshing) {
                                Fragment_CompleteItem1.this.mListView.setHasMore(true);
                            }
                            if (Fragment_CompleteItem1.this.currentPage <= 1) {
                                Fragment_CompleteItem1.this.mList.clear();
                                Fragment_CompleteItem1.this.mListView.setHasMore(true);
                            }
                            try {
                                JSONArray array = obj.getJSONArray("data");
                                int size = array.length();
                                if (Fragment_CompleteItem1.this.currentPage == 1) {
                                    Fragment_CompleteItem1.this.mList.clear();
                                    Fragment_CompleteItem1.this.mListView.setHasMore(true);
                                }
                                // With pageSize 10, a reply of 7 items disables load-more. A full
                                // page of 10 keeps it on; if the next page is empty, that reply
                                // turns it off.
                                if (size < Fragment_CompleteItem1.this.pageSize) {
                                    Fragment_CompleteItem1.this.mListView.setHasMore(false);
                                }
                                // New rows follow the rows already in mList, so page 2 follows
                                // page 1.
                                for (int i = 0; i < array.length(); i++) {
                                    Fragment_CompleteItem1.this.mList.add(array.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The empty state depends on the merged list, not this reply. An empty
                            // page 3 still shows the list.
                            if (Fragment_CompleteItem1.this.mList.size() <= 0) {
                                Fragment_CompleteItem1.this.swipeRefreshLayout.setVisibility(View.GONE);
                                Fragment_CompleteItem1.this.mNoDataLayout.setVisibility(View.VISIBLE);
                                Fragment_CompleteItem1.this.mClickRetry.setVisibility(View.VISIBLE);
                            } else {
                                Fragment_CompleteItem1.this.swipeRefreshLayout.setVisibility(View.VISIBLE);
                                Fragment_CompleteItem1.this.mNoDataLayout.setVisibility(View.GONE);
                                Fragment_CompleteItem1.this.mClickRetry.setVisibility(View.GONE);
                            }
                            // The adapter always receives the whole accumulated list, then is told
                            // to redraw.
                            Fragment_CompleteItem1.this.adapter.LoadData(Fragment_CompleteItem1.this.mList);
                            Fragment_CompleteItem1.this.adapter.notifyDataSetChanged();
                            // Clears whichever flag started this request so the next trigger can
                            // run. For load-more, the list view is also told loading has finished.
                            if (Fragment_CompleteItem1.this.isRefreshing) {
                                Fragment_CompleteItem1.this.isRefreshing = false;
                                Fragment_CompleteItem1.this.swipeRefreshLayout.setRefreshing(false);
                            }
                            if (Fragment_CompleteItem1.this.isLoading) {
                                Fragment_CompleteItem1.this.isLoading = false;
                                Fragment_CompleteItem1.this.mListView.onLoadComplete(true);
                                return;
                            }
                            return;
                        }
                        Toast.makeText(Fragment_CompleteItem1.this.mContext, message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached on a null body, a non-1 status or a JSON error. It prevents the flags
                // from staying set and blocking every later fetch.
                Fragment_CompleteItem1.this.resetLoadState();
            }
        });
    }

    /**
     * Stops the spinner and clears both flags. onLoadComplete is called only when a load-more was
     * pending.
     */
    private void resetLoadState() {
        this.isRefreshing = false;
        this.swipeRefreshLayout.setRefreshing(false);
        if (this.isLoading) {
            this.isLoading = false;
            this.mListView.onLoadComplete(true);
        }
    }
}
