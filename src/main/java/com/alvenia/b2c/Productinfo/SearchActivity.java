/*
 * A search screen that sends the user to product results or auction results, chosen by the
 * "product" extra ("0" or "1") and changeable through a popup picker. onCreate binds the views,
 * sets up adapters and listeners in initView and then loads hot-search tags from the server. Each
 * edit of the search box requests matching names for the suggestion list, and that list replaces
 * the main layout while text is present. Submitting by keyboard or button saves the keyword to
 * SharedPreferences history and opens the results activity, while tags and history rows open it
 * directly.
 */
package com.alvenia.b2c.Productinfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.modle.SearchAutoData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.AutoNextLineLinearlayout;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.SpinerPopWindow;
import com.alvenia.b2c.FilterActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.AbstractSpinerAdapter;
import com.alvenia.b2c.adapter.CharterAdapter;
import com.alvenia.b2c.adapter.HistoryAdapter;
import com.alvenia.b2c.adapter.PopWindowAdapter;
import com.alvenia.b2c.adapter.SimilarityCommodityAdapter;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.bean.HotSearchEntity;
import com.alvenia.b2c.bean.SimilarityEntity;
import com.alvenia.b2c.setting.Activity_searchGoods;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class SearchActivity extends BaseActivity {
	@Bind(R.id.tv_product_pm)//收索哪个产品
	TextView tv_product_pm;
	@Bind(R.id.ll_search)
	LinearLayout ll_search;
	@Bind(R.id.lin)
	LinearLayout mRoot;//总布局
	@Bind(R.id.tag_lin)
	AutoNextLineLinearlayout mTagContainer;//热门搜索
	@Bind(R.id.history_list)
	ListView mHistoryListView;//历史搜索列表
	@Bind(R.id.search_et)
	CustomClearEditText mSearchEditText;//搜索输入框
	@Bind(R.id.common_no_data_layout)
	LinearLayout mNoDataLayout;
	@Bind(R.id.common_click_retry_tv)
	TextView mClick_try;//重新加载数据按钮
	@Bind(R.id.similarityCommodity)
	ListView mSimilarityCommodity;//联想商品

	/**
	 * Picker labels in fixed order, with index 0 the product label and index 1 the auction label;
	 * the popup reports positions into this list.
	 */
	private List populist;
	private SpinerPopWindow mSpinerPopWindow;
	private PopWindowAdapter popWindowAdapter;
	/**
	 * Search type, "0" for products and "1" for auctions; each navigation reads it at tap time, so
	 * a change made in the picker also redirects hot tags and history rows.
	 */
	private String product; 

    private CharterAdapter adapter;
    private HistoryAdapter his_adapter;
    private MyProcessDialog dialog;
    private String title;
    public String areaId = "0";
    public int currentPage = 1; // 页面卷标
    private int pageSize = 10; // 页面大小

    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean IsFirstIn = true;
    private boolean loadFlag = true;

    private JSONArray jsonArrays = new JSONArray();
    private Handler handler = new Handler();
	public static final String SEARCH_HISTORY = "search_history";
	public static SearchActivity mInstance;// 保存本类实例
	private static final String TAG = "SearchActivity";
	private SimilarityCommodityAdapter similarityAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_main);
		// Binding has to come before initView, which uses the bound views straight away.
		ButterKnife.bind(this);
		
		initView();
		getHotSearch();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 清空搜索框
		mSearchEditText.setText("");
		// Clearing the text above also fires the TextWatcher, which sends an empty suggestion
		// query and brings the root layout back. A new HistoryAdapter, built the same way as in
		// initView, then replaces the old one.
		his_adapter = new HistoryAdapter(SearchActivity.this, -1, null);
		mHistoryListView.setAdapter(his_adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference set in initView so the destroyed activity is no longer
		// reachable through mInstance.
		mInstance = null;
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			// The popup is sized from the picker's width, which is only non-zero after layout has
			// run, so it is built when the window gains focus rather than in onCreate; click on
			// tv_product_pm depends on this having happened. It is rebuilt on every focus gain.
			int width=tv_product_pm.getWidth();
			mSpinerPopWindow = new SpinerPopWindow<String>(this);
			mSpinerPopWindow.refreshData(populist,width);
			
		}
	}

	private void initView(){
		populist = new ArrayList();
		populist.add(getResources().getString(R.string.Product));
		populist.add(getResources().getString(R.string.title_auction));
		product = getIntent().getStringExtra("product");//0是商品搜索，1是拍卖搜索
		if ("0".equals(product)) {
			tv_product_pm.setText(getString(R.string.Product));
		} else if ("1".equals(product)) {
			tv_product_pm.setText(getString(R.string.title_auction));
		}
		mInstance = this;
		dialog = new MyProcessDialog(SearchActivity.this);
		// 初始化历史搜索adapter
		his_adapter = new HistoryAdapter(SearchActivity.this, -1, null);
		mHistoryListView.setAdapter(his_adapter);
		// The suggestion adapter receives the search type when it is constructed, which is why the
		// picker recreates it after changing product.
		similarityAdapter = new SimilarityCommodityAdapter(this, R.layout.item_similaritycommodity_layout, product);
		mSimilarityCommodity.setAdapter(similarityAdapter);
		mSimilarityCommodity.setVisibility(View.GONE);
		
		// Opens results for the stored keyword using the type selected at the moment of the tap,
		// not the type in force when the entry was saved.
		mHistoryListView.setOnItemClickListener((parent, view, position, id) -> {
			SearchAutoData data = his_adapter.getItem(position);
			String content = data.getContent();
			//注意此处要写if，else if
			Intent intent = null;
			if ("0".equals(product)) {
				intent = new Intent(this, Activity_searchGoods.class).putExtra("data", content).putExtra("product", product);
			} else if ("1".equals(product)) {
				intent = new Intent(this, FilterActivity.class).putExtra("data", content).putExtra("product", product);
			}
			startActivity(intent);
		});
		//搜索框添加text监听器，主要都是负责联想搜索数据的显示
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int len = s.length();
				// Keeps the cursor at the end after every change. A query goes out for each edit,
				// even an empty one; for the text "  " the length is 2, so the suggestion list is
				// shown while the request carries an empty name.
				mSearchEditText.setSelection(len, len);
				String trim = mSearchEditText.getText().toString().trim();
				getSimilarityCommodity(trim);
				if (len > 0) {
					mSimilarityCommodity.setVisibility(View.VISIBLE);
					mRoot.setVisibility(View.GONE);
				} else {
					mSimilarityCommodity.setVisibility(View.GONE);
					mRoot.setVisibility(View.VISIBLE);
				}
			}
		});
		//监听软键盘的搜索键
		mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
			// Spaces are removed from the keyword sent to the results screen, so "red shoe" is
			// searched as "redshoe", while saveSearchHistory reads the field again with trim only
			// and stores "red shoe".
			title = mSearchEditText.getText().toString().trim().replaceAll(" ", "");
			if (title.length() <= 0) {
				Toast.makeText(SearchActivity.this, R.string.please_enter_keyword, Toast.LENGTH_SHORT).show();
			} else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				saveSearchHistory();
				Intent intent = null;
				if ("0".equals(product)) {
					intent = new Intent(this, Activity_searchGoods.class).putExtra("data", title).putExtra("product", product);
				} else if ("1".equals(product)) {
					intent = new Intent(this, FilterActivity.class).putExtra("data", title).putExtra("product", product);
				}
				startActivity(intent);
			}
			// Returning false lets the editor go on with its default action handling. An empty
			// keyword shows the toast for any editor action, not just search.
			return false;
		});
	}

	@OnClick({R.id.tv_product_pm, R.id.ll_search, R.id.ll_back_search, R.id.common_click_retry_tv})
    public void click(View v) {
		switch (v.getId()) {
			case R.id.ll_back_search://返回键
				finish();
				break;
			case R.id.tv_product_pm://选择搜索商品或拍卖
				popWindowAdapter = new PopWindowAdapter(this);
				// A new adapter is attached on every tap. The picker maps the chosen position back
				// to a label and compares it with the resource strings to set product to "0" or
				// "1".
				mSpinerPopWindow.setAdatper(popWindowAdapter);
				popWindowAdapter.refreshData(populist);
				mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
					@Override
					public void onItemClick(int pos) {
						String nature = (String) populist.get(pos);
						if (getString(R.string.Product).equals(nature)) {
							product = "0";
							tv_product_pm.setText(getString(R.string.Product));
						}else if (getString(R.string.title_auction).equals(nature)) {
							product = "1";
							tv_product_pm.setText(getString(R.string.title_auction));
						}
						// Suggestions open the results of the type now chosen.
						similarityAdapter = new SimilarityCommodityAdapter(SearchActivity.this, R.layout.item_similaritycommodity_layout, product);
						mSimilarityCommodity.setAdapter(similarityAdapter);
					}
				});
				mSpinerPopWindow.showAsDropDown(tv_product_pm);
				break;
			case R.id.ll_search://搜索按钮
				// Follows the same path as the keyboard search action, without the action-id
				// check.
				title = mSearchEditText.getText().toString().trim().replaceAll(" ", "");
				if (title.length() <= 0) {
					Toast.makeText(SearchActivity.this, R.string.please_enter_keyword, Toast.LENGTH_SHORT).show();
				} else {
					saveSearchHistory();
					Intent intent = null;
					if("0".equals(product)){
						intent = new Intent(this, Activity_searchGoods.class).putExtra("data", title).putExtra("product", product);
					} else if("1".equals(product)){
						intent = new Intent(this, FilterActivity.class).putExtra("data",title).putExtra("product", product);//商品拍卖
					}
					startActivity(intent);
				}
				break;
			case R.id.common_click_retry_tv://重新加载按钮
				// Takes the untrimmed text and resets currentPage to 1; this branch sends no
				// request.
				title=mSearchEditText.getText().toString();
				if (title == null && title.equals("")) {
					title = "";
				}
				currentPage = 1;
				break;
			default:
				break;
		}
    }

	// 保存搜索存入sp
	private void saveSearchHistory() {
		// Reads the field again, trimmed but with inner spaces kept. History is one
		// comma-separated string, newest first, with a comma after each entry.
		title = mSearchEditText.getText().toString().trim();
		if (title.length() >= 1) {
			SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
			String longhistory = sp.getString(SEARCH_HISTORY, "");
			// Drops the keyword's earlier entry only, not the end of a longer keyword.
			String replaceAll = ("," + longhistory).replace("," + title + ",", ",").substring(1);
			// Example: stored "a,b," with title "b" becomes ",a,b," then ",a," then "a,", giving
			// "b,a,"; on first use "" becomes "" after the substring, giving "b,". commit writes
			// synchronously.
			String newStr = title + "," + replaceAll;
			sp.edit().putString(SEARCH_HISTORY, newStr).commit();
		}
	}
	
	//获取热门搜索
	private void getHotSearch(){
		String url = "http://203.0.113.10/commodity/selectByLanguage.json";
		HashMap<String, String> map = new HashMap<>();
		map.put("language", LanguageSettings.getInsagnce().getLanguage());
		// The callback parses the body as a BaseBean wrapping a list of hot-search entries; an
		// empty body leaves the tag area untouched.
		RemoteDataHandler.asyncPost(url,map,this,true,data -> {
			String json = data.getJson();
			if (!TextUtils.isEmpty(json)) {
				Gson gson = new Gson();
				Type type = new TypeToken<BaseBean<List<HotSearchEntity>>>(){}.getType();
				BaseBean<List<HotSearchEntity>> baseBean = gson.fromJson(json, type);
				List<HotSearchEntity> hotSearchen = baseBean.getData();
				bindData2View(hotSearchen);
								
			}
		});
	}
	
	//热门搜索数据绑定到view
	private void bindData2View(List<HotSearchEntity> hotSearchen){
		LayoutInflater inflater = LayoutInflater.from(this);
		// The decor view serves only as the parent for layout parameters: attachToRoot is false,
		// and each tag is added to mTagContainer instead. Tags are appended and never cleared, and
		// this method runs only from getHotSearch.
		ViewGroup parent = (ViewGroup)getWindow().getDecorView();
		for(HotSearchEntity hotSearchEntity:hotSearchen){
			String hotsearchname = hotSearchEntity.getHotsearchname();
			TextView tvTag = (TextView)inflater.inflate(R.layout.search__hottag_item, parent, false);
			tvTag.setText(hotsearchname);
			mTagContainer.addView(tvTag);
			tvTag.setOnClickListener(view -> {
				Intent intent = null;
				if ("0".equals(product)) {
					intent = new Intent(this, Activity_searchGoods.class).putExtra("data", hotsearchname).putExtra("product", product);
				} else if ("1".equals(product)) {
					intent = new Intent(this, FilterActivity.class).putExtra("data", hotsearchname).putExtra("product", product);
				}
				startActivity(intent);
			});
		}
	}
	//根据输入的关键字获取联想对象列表
	private void getSimilarityCommodity(String name){
			String url = "http://203.0.113.10/commodity/selectCommodityName.json";
			HashMap<String, String> map = new HashMap<>();
			map.put("name", name);
			map.put("language", LanguageSettings.getInsagnce().getLanguage());
			// Sends the current search type, "0" or "1", along with the typed name and the
			// language.
			map.put("commodityType", product);
			RemoteDataHandler.asyncPost(url,map,this,true,data -> {
				String json = data.getJson();
				if (!TextUtils.isEmpty(json)) {
					Gson gson = new Gson();
					Type type = new TypeToken<BaseBean<List<SimilarityEntity>>>(){}.getType();
					BaseBean<List<SimilarityEntity>> baseBean = gson.fromJson(json, type);
					List<SimilarityEntity> similarities = baseBean.getData();
					for (SimilarityEntity similarity : similarities) {
						Log.d(TAG, "similarity: " + similarity.toString());
					}
					// clear followed by addAll replaces the whole suggestion list with the entries
					// from this response.
					similarityAdapter.clear();
					similarityAdapter.addAll(similarities);
				}
			});
		}
	}
