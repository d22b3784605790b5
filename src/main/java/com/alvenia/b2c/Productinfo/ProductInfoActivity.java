/*
 * Shows one product's detail page, identified by the "commodityid" intent extra. Each resume
 * fetches the product detail, fills the price, sales, comment and guarantee views, and records the
 * product in browsing history. A bottom dialog loads the product's property groups; the user's
 * picks arrive through EventBus subscribers into propertyMap and propertyMapId. Those picks build
 * the cart id and the property text that the add-to-cart paths use. A cart add goes to the local
 * ShopingCarUtils store when there is no token, and through the presenter when logged in. Async
 * callbacks check isDistroy before they touch views; Shopentity, the stock counters and etNumber
 * are shared across all these paths.
 */
package com.alvenia.b2c.Productinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.AdModle;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.CustomViewPager;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.MyToast;
import com.renlavex.widget.NetUtils;
import com.renlavex.widget.ObservableScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.LoginUtils;
import com.alvenia.b2c.MainActivity;
import com.alvenia.b2c.Productinfo.productinfo_fragment.ChengjiaoFragment;
import com.alvenia.b2c.Productinfo.productinfo_fragment.InfoFragment;
import com.alvenia.b2c.Productinfo.productinfo_fragment.PingLunFragment;
import com.alvenia.b2c.Productinfo.productinfo_fragment.TuiJianFragment;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.FragmentAdapter;
import com.alvenia.b2c.adapter.ListAddressAdapter;
import com.alvenia.b2c.adapter.ProductDialogAdapter;
import com.alvenia.b2c.adapter.ServerAutoAdapter;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.bean.PropertiesEntity;
import com.alvenia.b2c.bean.Property;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.ShippingAddressActivity;
import com.alvenia.b2c.shopingcar.ShopingCarPresenterAdd;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.alvenia.b2c.utils.AddressUtils;
import com.alvenia.b2c.utils.HistoryUtils;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.TelHotNumber;
import com.alvenia.b2c.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements four interfaces: OnClickListener routes the four tab headers, Callbacks drives the
 * sticky tab bar from scrolling, TextWatcher clamps the quantity field, and the presenter View
 * receives cart-count results.
 */
public class ProductInfoActivity extends FragmentActivity implements OnClickListener, ObservableScrollView.Callbacks, TextWatcher, ShopingCarPresenterAdd.View{
	
	@Bind(R.id.image_top)
	ImageView image_top;
	
	@Bind(R.id.tv_message_read)
	TextView tv_message_read;
	
	@Bind(R.id.scrollview)
	ObservableScrollView scrollview;

	@Bind(R.id.product_in_market_price)
	TextView product_in_market_price;

	@Bind(R.id.product_fanhui)
	LinearLayout product_fanhui;

	@Bind(R.id.tv_address_info)
	TextView tv_address_info;

	/**
	 * Shared by the spec dialog and the address dialog; whichever opened last is the one
	 * getAddressEntity dismisses.
	 */
	private Dialog dialog = null;
	private int a = 1008;
	boolean isLoading = false;
	boolean isRefreshing = false;
	private int currentPage = 1;
	private int maxAmount = 200;
	/**
	 * Last quantity parsed from the quantity field in afterTextChanged.
	 */
	private int amount = 1;
	private boolean isDialogColor = true;
	private boolean isDialogAddress = true;
	/**
	 * Count of distinct property keys picked since the spec dialog last opened; the confirm button
	 * compares it with the number of property groups.
	 */
	int ProMapnewcount = 0;

	@Bind(R.id.iv_shoucang)
	ImageView iv_shoucang;

	@Bind(R.id.tv_shoucang)
	TextView tv_shoucang;

	@Bind(R.id.ll_pro_info_icon_top)
	LinearLayout ll_pro_info_icon_top;

	@Bind(R.id.ll_pro_info_icon_bot)
	LinearLayout ll_pro_info_icon_bot;

	@Bind(R.id.tv_fahuo)
	TextView tv_fahuo;

	@Bind(R.id.tv_yunfei)
	TextView tv_yunfei;

	@Bind(R.id.ll_kongkong)
	LinearLayout ll_kongkong;

	@Bind(R.id.tv_addshop)
	TextView tv_addshop;

	@Bind(R.id.product_info_tv_chengjiaoc_count)
	TextView product_info_tv_chengjiaoc_count;

	@Bind(R.id.product_info_tv_pinglun_count)
	TextView product_info_tv_pinglun_count;
	/**
	 * Passed to every ImageLoader call so a freshly loaded image gets the first-display animation.
	 */
	private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();


	@Bind(R.id.ll_shopping)
	LinearLayout ll_shopping;

	@Bind(R.id.ll_shoucang)
	LinearLayout ll_shoucang;

	@Bind(R.id.ll_kefu)
	LinearLayout ll_kefu;


	@Bind(R.id.tv_yunfei_price)
	TextView tv_yunfei_price;

	@Bind(R.id.rl_product_info_dizhi)
	RelativeLayout rl_product_info_dizhi;

	@Bind(R.id.rl_product_info_selector_sp)
	RelativeLayout rl_product_info_selector_sp;

	@Bind(R.id.ll_content)
	LinearLayout ll_content;

	@Bind(R.id.ll_parent)
	LinearLayout ll_parent;

	@Bind(R.id.view_tab)
	ImageView view_tab;

	@Bind(R.id.product_info_price)
	TextView product_info_price;

	@Bind(R.id.product_info_tv_info)
	LinearLayout product_info_tv_info;
	@Bind(R.id.product_info_tv_pinglun)
	LinearLayout product_info_tv_pinglun;
	@Bind(R.id.product_info_tv_chengjiao)
	LinearLayout product_info_tv_chengjiao;
	@Bind(R.id.product_info_tv_tuijian)
	LinearLayout product_info_tv_tuijian;

	@Bind(R.id.product_fragment_viewpager)
	CustomViewPager product_fragment_viewpager;

	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;
	private FragmentAdapter fragmentadapter;
	@Bind(R.id.product_info_piece)
	TextView product_info_piece;
	@Bind(R.id.product_info_name)
	TextView product_info_name;
	@Bind(R.id.product_info_yixuan)
	TextView product_info_yixuan;
	private Fragment productInfo;
	private Fragment productPingLun;
	private Fragment productChengjiao;
	private Fragment productTuijian;
	/**
	 * List order sets the ViewPager page index: 0 info, 1 comments, 2 deals, 3 recommendations.
	 */
	private List<Fragment> fragments;
	private Fragment[] mFragments;
	/**
	 * Tab header views in the same index order as fragments, so mTexts[i] is the header of page i.
	 */
	private LinearLayout[] mTexts;
	/**
	 * Index of the page whose header is currently marked selected; both onClick and onPageSelected
	 * update it.
	 */
	private int currentfragmentIndex;
	/**
	 * Rebound by AmountViewisShow each time a spec dialog is inflated, so these point at the most
	 * recent dialog's controls.
	 */
	private EditText number;
	private ImageView sub;
	private ImageView add;
	private ServerAutoAdapter serverAutoAdapter;
	private ProductDialogAdapter prodiaAdapter;
	private AutoListView productdialoglistview;
	private AutoListView server_AutoListView;

	private ListAddressAdapter adapter_ad;
	private ListView listview_ad;
	private TextView tv_address;
	private LinearLayout ll_dialog_tanhao;
	private DisplayImageOptions options;
	/**
	 * Quantity chosen in the spec dialog; it starts at 1 and outlives the dialog, because
	 * AmountViewisShow seeds each new dialog's field with it.
	 */
	private int etNumber = 1;
	private int etNumbernew;
	private String commodityid;
	/**
	 * Stock as an int. It is 0 until the detail loads, and becomes 200 when the detail's stock
	 * value counts as null for StringUtils.isNull.
	 */
	private int Commoditynumber = 0;
	/**
	 * Raw stock string from the detail response; it is re-parsed into Commoditynumber before each
	 * stock check.
	 */
	private String commoditynumber;
	private MyApp myApp;
	private String token;
	private HoneAdapterEntity Shopentity;
	private String commodityprice;
	private String userid;
	private String commodityidentifier;
	private String commoditypicture;
	private String salesmode;
	private HoneAdapterEntity entity;
	private MyProcessDialog mdialog;
	private String iscollection;
	/**
	 * Set in onDestroy; the network callbacks test it so they do not write to views that have been
	 * unbound.
	 */
	private boolean isDistroy;
	List<ShippingAddress> addresstList;
	List<String> list;
	List<PropertiesEntity> PropertiesEntityList;
	List<Property> PropertyList;
	List<PropertiesEntity> prolistnewsize;
	List<AdModle> ads;
	private String addressinfo;
	private String postageprice;
	private int mScrollY = 0;
	/**
	 * Picked property values keyed by the keys sent in getProHsMap events; it is cleared each time
	 * the spec dialog opens.
	 */
	private HashMap<String,String> propertyMap = new HashMap<String,String>();
	/**
	 * Picked property ids keyed the same way; sorted by id they form valuecar.
	 */
	private HashMap<String, Integer> propertyMapId = new HashMap<String,Integer>();
	/**
	 * Picked property ids joined with underscores in ascending order, for example "3_7"; it stays
	 * empty until getProHsMapId runs, and while empty the cart id sent to the server is empty.
	 */
	private String valuecar = "";
	/**
	 * Picked properties as "key:value" pairs joined with commas, sent as commoditypropertyname.
	 */
	private String valuecarPro;
	private ShopingCarPresenterAdd presenter;
	private String count;
	private List<String> listValue;
	StringBuffer buf = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_info);

		// Options for the dialog's product image: a placeholder for an empty URI or a failed load,
		// a loading image while downloading, and both memory and disk caching.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.zanwu)// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnLoading(R.mipmap.loading)// 设置图片在下载期间显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)
				.cacheOnDisk(true)
				.build();
		mdialog = new MyProcessDialog(this);
		isDistroy = false;
		presenter = new ShopingCarPresenterAdd(this, this);
		presenter.getCarNum();
		myApp = MyApp.getInstance();
		// Token snapshot used by the favourite and address requests; onResume refreshes it.
		token = myApp.getUserTicket();
		ButterKnife.bind(this);
		tv_message_read.setVisibility(View.INVISIBLE);
		EventBus.getDefault().register(this);
		// Default address is fetched once per creation, while the product detail is fetched on
		// every resume.
		getLastInfo();
		GetAddressdefaUltInfo();
		initviews();
		initListener();
	}

	/**
	 * Reads the product id from the intent, broadcasts it, and creates the Shopentity that the
	 * detail callback and the property subscribers fill in later.
	 */
	public void getLastInfo() {
		commodityid = getIntent().getStringExtra("commodityid");
		sendCommodityBroadcast(commodityid);
		Shopentity = new HoneAdapterEntity();
	}

	/**
	 * The detail is re-fetched on every resume, so the favourite state and the numbers reflect
	 * changes made on other screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		myApp = MyApp.getInstance();
		token = myApp.getUserTicket();
		getProductInfoData();
		// A token counts as logged in only if it is non-null, not the literal text "null" and not
		// empty; otherwise the badge count comes from the local cart store.
		if (token != null && !"null".equals(token) && !"".equals(token)){
			//            从服务端
			presenter.getCarNum();
		}else {
			//			获取本地数据库小红点显示
			ShopingCarUtils.getSum(new ShopingCarUtils.Callback() {
				@Override
				public void callBack(int sum) {
					//  小红点数据处理
					GetNumber(sum);
				}
			});
		}
		// Making the content non-focusable before scrollTo(0, 0) keeps a focusable child from
		// pulling the page away from the top.
		ll_content.setFocusable(false);
		ll_content.setFocusableInTouchMode(false);
		scrollview.scrollTo(0, 0);
	}

	/**
	 * Badge rule: a sum of 0 or less hides the badge with GONE, 1 to 99 shows the number, and
	 * anything above 99 shows "99+"; for example 150 shows "99+".
	 */
	private void GetNumber(int sum) {
		if (sum > 0){
			tv_message_read.setVisibility(View.VISIBLE);
			tv_message_read.setText(""+sum);
			if (sum > 99){
				tv_message_read.setText("99+");
			}else {
				tv_message_read.setText("" + sum);
			}
		}else {
			tv_message_read.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows a local progress dialog and posts language, commodity id and token; the callback below
	 * runs the parsing and view updates.
	 */
	private void getProductInfoData() {
		final MyProcessDialog myProcessDialog = new MyProcessDialog(this);
		myProcessDialog.show();

		String url = "https://203.0.113.10/commodity/getCommodityDetail.json";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("language", LanguageSettings.getInsagnce().getLanguage());
		params.put("commodityid",commodityid);
		params.put("token",myApp.getUserTicket());
		RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {

			// Dismisses the progress dialog before any check. It ignores a null or "null" body and
			// any response after destroy; only status "1" fills views. getString throws
			// JSONException for a missing key, so one absent field stops all the view updates
			// after it.
			@Override
			public void dataLoaded(ResponseData data) {
				myProcessDialog.dismiss();
				String json = data.getJson();
				if (json != null && !"null".equals(json) && !isDistroy) {
					try {
						final JSONObject object = new JSONObject(json);
						String status = object.getString("status");
						object.getString("message");
						if ("1".equals(status)) {
							JSONObject obj = object.getJSONObject("data");
							// This local copy shadows the field; the commodityid field keeps the
							// value read from the intent.
							final String commodityid = obj.getString("commodityid");
							final String commodityname = obj.getString("commodityname");
							String commodityguarantee = obj.getString("commodityguarantee");
							commodityprice = obj.getString("commodityprice");
							commoditynumber = obj.getString("commoditynumber");
							// For example, a stock string that StringUtils.isNull accepts yields
							// 200, and "15" yields 15.
							Commoditynumber = StringUtils.isNull(commoditynumber) ? 200 : Integer.valueOf(commoditynumber);
							String marketprice = obj.getString("marketprice");
							commodityidentifier = obj.getString("commodityidentifier");
							commoditypicture = obj.getString("commoditypicture");
							postageprice = obj.getString("postageprice");
							String commoditydesc = obj.getString("commoditydesc");
							// Hands the description text to the info page through EventBus tag
							// "getProductInfoFragment".
							EventBus.getDefault().post(commoditydesc, "getProductInfoFragment");     //    介绍

							String salenumber = obj.getString("salenumber");
							String commentnumber = obj.getString("commentnumber");

							final String brandname = obj.getString("brandname");
							salesmode = obj.getString("salesmode");
							String isrecommend = obj.getString("isrecommend");
							String typeid = obj.getString("typeid");
							iscollection = obj.getString("iscollection");
							//CommodityPic表
							if(obj.getJSONArray("commodityPic") != null){
								obj.getJSONArray("commodityPic");
							}

							if (!"null".equals(commodityname) && commodityname != null){
								product_info_name.setText(commodityname);                   //  name
							}else {
								product_info_name.setText("");
							}

							if (salenumber != null && !"null".equals(salenumber)){
								product_info_tv_chengjiaoc_count.setText(salenumber);       //  销量
							}else {
								product_info_tv_chengjiaoc_count.setText("0");
							}

							if (commentnumber != null && !"null".equals(commentnumber)){
								product_info_tv_pinglun_count.setText(commentnumber);             //  评论
							}else {
								product_info_tv_pinglun_count.setText("0");
							}

							// A missing or "null" postage is treated as 0 here, but it yields an
							// empty display string below.
							double price = (postageprice != null && !"null".equals(postageprice)) ? Double.parseDouble(postageprice) : 0;
							double comprice = Double.parseDouble(commodityprice);

							// This pattern has no grouping and no trailing zeros: 12.50 formats as
							// "12.5" and 8.0 as "8". It uses the device locale's decimal
							// separator.
							DecimalFormat decimalFormat=new DecimalFormat("###################.###########");
							String yfprice = (postageprice != null && !"null".equals(postageprice)) ? decimalFormat.format(price) : "";
							// Three cases: a postage that formats to something other than "0"
							// shows with the dollar prefix; one that formats to "0" (for example
							// "0.00") shows the free-freight text; a missing postage shows
							// nothing.
							if (postageprice != null && !"null".equals(postageprice) && !"0".equals(yfprice)){
								tv_yunfei_price.setText(getResources().getString(R.string.dollar)+yfprice);                  //  运费
							}else if ("0".equals(yfprice)){

								tv_yunfei_price.setText(getResources().getString(R.string.freight_free));                        //   运费
							}else {

								tv_yunfei_price.setText("");
							}

							// The price is formatted and then parsed back before it goes through
							// the dollar_dobule format string; for example 19.90 becomes "19.9",
							// then 19.9.
							String commodiprice =  decimalFormat.format(comprice);
							if (!TextUtils.isEmpty(commodiprice) && !"null".equals(commodiprice)){
								double commodipricenew = Double.valueOf(commodiprice);
								product_info_price.setText(getResources().getString(R.string.dollar_dobule,commodipricenew));             //  商店价格
							}else {
								product_info_price.setText("");
							}

							if (!TextUtils.isEmpty(marketprice) && !"null".equals(marketprice)){
								double marketpricenew = Double.valueOf(marketprice);
								product_in_market_price.setText(getResources().getString(R.string.dollar_dobule,marketpricenew));   //  市场价格
							}else {
								product_in_market_price.setText("");
							}

							// An iscollection value of 1 or more shows the filled icon with white
							// text, and lower values show the grey style. A "null" value leaves
							// the icon that initviews set.
							if (!"null".equals(iscollection)){
								int collection = Integer.parseInt(iscollection);
								if (collection >= 1){
									iv_shoucang.setImageResource(R.drawable.product_info_sc1);
									tv_shoucang.setTextColor(Color.parseColor("#ffffff"));
								}else {
									tv_shoucang.setTextColor(Color.parseColor("#666666"));
									iv_shoucang.setImageResource(R.drawable.product_info_sc);
								}
							}

							// A non-empty guarantee list is spread across the two icon rows; a
							// missing or empty one hides both rows.
							if (commodityguarantee != null && !"null".equals(commodityguarantee) && !"".equals(commodityguarantee)){

								SplitCommodityguarantee(commodityguarantee);

							}else {
								ll_pro_info_icon_top.setVisibility(View.INVISIBLE);
								ll_pro_info_icon_bot.setVisibility(View.INVISIBLE);
							}

							// Shopentity carries every detail field into history and the cart. Its
							// property JSON here is whatever propertyMap holds, and getProHsMap
							// replaces it later.
							Shopentity.setCommodityid(commodityid);
							Shopentity.setMarketprice(marketprice);
							Shopentity.setCommodityguarantee(commodityguarantee);

							Shopentity.setCommoditynumber(commoditynumber);
							Shopentity.setCommodityprice(commodityprice);
							Shopentity.setCommodityname(commodityname);
							Shopentity.setPostageprice(postageprice);
							Shopentity.setCommoditydesc(commoditydesc);
							Shopentity.setSalenumber(salenumber);
							Shopentity.setCommentnumber(commentnumber);
							Shopentity.setBrandname(brandname);
							Shopentity.setSalesmode(salesmode);
							Shopentity.setIsrecommend(isrecommend);
							Shopentity.setTypeid(typeid);
							Shopentity.setCommodityidentifier(commodityidentifier);
							Shopentity.setCommoditypicture(commoditypicture);
							Shopentity.setProtity(new Gson().toJson(propertyMap));

							// Smaller entity posted to the recommendation page when page 3 is
							// selected; it stays null until a detail load succeeds.
							entity = new HoneAdapterEntity();
							entity.setSalesmode(salesmode);
							entity.setIsrecommend(isrecommend);
							entity.setCommodityid(commodityid);
							entity.setTypeid(typeid);

							// Runs on each successful load, so every resume inserts into history
							// again.
							HistoryUtils.insert(Shopentity);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// Splits on commas and drops empty pieces, keeping the result in the list field that
			// the spec dialog's service list also uses. For example "A,B,,C" becomes [A, B, C],
			// which shows "A  B" on the top row and "C" on the bottom row.
			private void SplitCommodityguarantee(String commodityguarantee) {

				String [] str= commodityguarantee.split(",");
				list = new ArrayList<String>();
				for (String st:str){
					String s = st.replaceAll("^,|,$", "");
					if (s.length() > 0) {
						list.add(s);
					}
				}
				// Counts 1 to 8 fill one or both rows. Zero items, which a value of only commas
				// produces, or more than 8 items hides both rows and the spacer.
				if (list.size() == 1){

					// With a single item only the top row is made visible; the bottom row keeps
					// its earlier visibility.
					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					tv_fahuo.setText(list.get(0));

				}else if (list.size() == 2){

					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0));
					tv_yunfei.setText(list.get(1));

				}else if (list.size() == 3){

					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0)+"  "+list.get(1));
					tv_yunfei.setText(list.get(2));

				}else if (list.size() == 4) {

					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0)+"  "+list.get(1));
					tv_yunfei.setText(list.get(2)+"  "+list.get(3));

				}else if (list.size() == 5) {
					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0)+"  "+list.get(1)+" "+list.get(2));
					tv_yunfei.setText(list.get(3)+" "+list.get(4));

				}else if (list.size() == 6) {

					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0)+"  "+list.get(1)+" "+list.get(2));
					tv_yunfei.setText(list.get(3)+" "+list.get(4)+" "+list.get(5));    

				}else if (list.size() == 7) {
					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);
					// The spacer layout is removed only for 7 or 8 items.
					ll_kongkong.setVisibility(View.GONE);                //    空隙layout

					tv_fahuo.setText(list.get(0)+"  "+list.get(1)+" "+list.get(2)+list.get(3));
					tv_yunfei.setText(list.get(4)+" "+list.get(5)+" "+list.get(6));

				}else if (list.size() == 8) {
					ll_kongkong.setVisibility(View.GONE);
					ll_pro_info_icon_top.setVisibility(View.VISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.VISIBLE);

					tv_fahuo.setText(list.get(0)+"  "+list.get(1)+" "+list.get(2)+" "+list.get(3));
					tv_yunfei.setText(list.get(4)+" "+list.get(5)+" "+list.get(6)+" "+list.get(7));

				}else {                  //  表示之前空值 隐藏
					ll_pro_info_icon_top.setVisibility(View.INVISIBLE);
					ll_pro_info_icon_bot.setVisibility(View.INVISIBLE);
					ll_kongkong.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * Wires the spec row, the address row and the scroll callbacks.
	 */
	private void initListener() {

		rl_product_info_selector_sp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled on tap; CheckProductInfo, which SelectorShoP calls before building the
				// dialog, enables it again.
				rl_product_info_selector_sp.setEnabled(false);
				SelectorShoP();
			}
		});

		rl_product_info_dizhi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AddressDialog();
			}
		});

		// Registers this activity's onScrollChanged with the custom scroll view.
		scrollview.setCallbacks(this);
		ViewTreeObserver vto = scrollview.getViewTreeObserver();
		// Reapplies the sticky-bar position after every layout pass as well as on scroll, so the
		// bar stays correct when page heights change without any scrolling.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				onScrollChanged(scrollview.getScrollY());
			}
		});
	}

	/**
	 * Each opening clears propertyMap and the pick count, so every property must be chosen again
	 * before confirming. The property groups are requested here and reach the dialog's adapter
	 * when the response arrives.
	 */
	protected void SelectorShoP() {

		ProMapnewcount = 0;
		propertyMap.clear();           //  清楚Map 集合属性

		CheckProductInfo();
		dialog = new Dialog(this, R.style.AlertDialogStyle);
		dialog.setCancelable(true);
		View localView = LayoutInflater.from(this).inflate(R.layout.product_info_shop_dialog, null);
		// 找控件

		ImageView image_dis = (ImageView) localView.findViewById(R.id.iv_dialog_dis);
		image_dis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});                // 关闭dialog

		TextView tv_price = (TextView) localView.findViewById(R.id.tv_price);
		// Same trailing-zero-free pattern as the detail price, with the dollar prefix; a missing
		// price shows nothing.
		if (commodityprice != null && !"null".equals(commodityprice)) {
			double price = Double.parseDouble(commodityprice);
			DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
			String commprice = decimalFormat.format(price);
			tv_price.setText(getResources().getString(R.string.dollar)+commprice);
		}else {
			tv_price.setText("");
		}

		final EditText et_number = (EditText) localView.findViewById(R.id.number);

		TextView tv_code = (TextView) localView.findViewById(R.id.tv_code);
		if (commodityidentifier != null && !"null".equals(commodityidentifier)) {
			tv_code.setText(commodityidentifier);
		}
		ImageView iv_image = (ImageView) localView.findViewById(R.id.iv_image);
		if (commoditypicture != null){
			ImageLoader.getInstance().displayImage(commoditypicture, iv_image, options, animListener);
		}

		TextView tv_kucun = (TextView) localView.findViewById(R.id.tv_dialog_kucun_number);
		// A missing, "null" or non-positive stock shows "0".
		if (!TextUtils.isEmpty(commoditynumber)&&!"null".equals(commoditynumber)){
			int number = Integer.valueOf(commoditynumber);
			if (number <= 0){
				tv_kucun.setText("0");
			}else {
				tv_kucun.setText(number+"");
			}
		}else {
			tv_kucun.setText("0");
		}
		productdialoglistview = (AutoListView) localView.findViewById(R.id.product_dialog_info);
		prodiaAdapter = new ProductDialogAdapter(this);
		productdialoglistview.setAdapter(prodiaAdapter);

		server_AutoListView = (AutoListView) localView.findViewById(R.id.server_AutoListView);
		serverAutoAdapter = new ServerAutoAdapter(this);
		server_AutoListView.setAdapter(serverAutoAdapter);
		if (list != null || !"null".equals(list)) {
			serverAutoAdapter.loadData(list);
		}

		TextView add_shop_dialog_text = (TextView) localView.findViewById(R.id.add_shop_dialog_text);
		// The confirm tap does nothing until the property groups have loaded. It requires one pick
		// per group, then checks stock and adds to the cart.
		add_shop_dialog_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PropertiesEntityList != null) {
					if (PropertiesEntityList.size() == ProMapnewcount) {
						if (PropertiesEntityList.size() == ProMapnewcount){
							if (!"null".equals(commoditynumber) && commoditynumber != null && !"".equals(commoditynumber)) {
								Commoditynumber = Integer.parseInt(commoditynumber);
							}
							// afterTextChanged rewrites an empty field to "1", so the text is
							// normally numeric here.
							String Etnumber = et_number.getText().toString().trim();
							etNumber = Integer.parseInt(Etnumber);
							int commodityNum = ShopingCarUtils.findByCommodityId(Shopentity.getCommodityid());
							// Stock counts what the local cart already holds for this product. For
							// example, with stock 10, 8 already in the cart and 3 chosen, 11 > 10
							// shows the warning.
							if ((commodityNum + etNumber) > Commoditynumber){
								MyToast.makeImgAndTextToast(ProductInfoActivity.this, getResources().getDrawable(R.mipmap.img_toast_warn),"超出库存数量", 2000).show();
							}else {
								Shopentity.setEtnumber(Etnumber);
								Shopentity.setNum(etNumber);
								long currentTime =System.currentTimeMillis();
								Shopentity.setCreatetime("" + currentTime);

								// Builds the "selected" summary from each picked value followed by
								// a full-width comma, then the quantity with 件. For example Red
								// and XL with 2 gives "Red，XL，2件"; the value order follows HashMap
								// iteration.
								StringBuffer sb = new StringBuffer();
								Set<Map.Entry<String,String>> entries = propertyMap.entrySet();
								for (Map.Entry<String,String> entry : entries){
									String value = entry.getValue();
									sb.append(value);
									sb.append("，");
								}
								sb.append(Etnumber + "件");
								product_info_yixuan.setText(sb.toString());
								// Logged-out adds go to the local store, whose callback updates
								// the badge and toasts on success. Logged-in adds only refresh the
								// count here; SaveUpdataShopCar then posts to the server.
								if ("".equals(token) || "null".equals(token) || token == null) {
									ShopingCarUtils.insert(Shopentity, new ShopingCarUtils.Callback() {
										@Override
										public void callBack(int sum) {
											if (sum > 0){
												tv_message_read.setVisibility(View.VISIBLE);
												if (sum > 99){
													tv_message_read.setText("99+");
												}else {
													tv_message_read.setText("" + sum);
												}
												Toast.makeText(ProductInfoActivity.this, "添加购物车成功", Toast.LENGTH_SHORT).show();
											}else {
												tv_message_read.setVisibility(View.GONE);
											}
										}
									});
								}else {
									presenter.getCarNum();
								}

								SaveUpdataShopCar();
								dialog.dismiss();
							}
						}
					} else {
						ToastUtils.show(ProductInfoActivity.this, "商品属性未选择全!");
					}
				}
			}
		});

		// Binds the quantity controls of this dialog and seeds them with the current etNumber.
		AmountViewisShow(localView);


		// Bottom-anchored with an animation; size and content are applied after show(), with the
		// height at 70% of the display and the full width.
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		WindowManager.LayoutParams wl = window.getAttributes();
		dialog.show();
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
		params.width = d.getWidth(); // 宽度设置为屏幕宽度
		dialog.getWindow().setAttributes(params);
		window.setContentView(localView);
	}

	/**
	 * Enables the spec row and the add button again, then requests the property groups. A failed
	 * parse of the outer JSON leaves status null, which skips the rest.
	 */
	private void CheckProductInfo() {

		mdialog.show();
		rl_product_info_selector_sp.setEnabled(true);
		tv_addshop.setEnabled(true);
		String url = "http://203.0.113.10/commodity/getTypeProperty.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("language", LanguageSettings.getInsagnce().getLanguage());
		params.put("commodityid",commodityid);
		RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				mdialog.dismiss();
				if (json != null && !"null".equals(json) && !isDistroy) {
					JSONObject object = null;
					String status = null;
					try {
						object = new JSONObject(json);
						status = object.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if ("1".equals(status)) {
						try {
							// Replaced on each response; its size is the number of picks the
							// confirm paths require.
							PropertiesEntityList = new ArrayList<PropertiesEntity>();
							JSONArray array;
							String message = object.getString("message");
							array = object.getJSONArray("data");
							for (int i = 0; i < array.length(); i++){
								JSONObject objone = array.getJSONObject(i);
								String bigpropertyid = objone.getString("bigpropertyid");
								String bigpropertyname = objone.getString("bigpropertyname");
								String language = objone.getString("language");
								JSONArray arytwo = objone.getJSONArray("property");

								PropertiesEntity proEntity = new PropertiesEntity();
								proEntity.setBigpropertyname(bigpropertyname);

								PropertyList = new ArrayList<Property>();

								// setProperty runs inside this loop, so a group whose property
								// array is empty is added without a list set.
								for (int j = 0; j < arytwo.length(); j++){

									JSONObject objtwo = arytwo.getJSONObject(j);
									String smallpropertyid = objtwo.getString("smallpropertyid");
									String bigpropertyid2 = objtwo.getString("bigpropertyid");
									String propertymodel = objtwo.getString("propertymodel");

									Property entity = new Property();
									entity.setPropertymodel(propertymodel);
									entity.setSmallpropertyid(smallpropertyid);
									PropertyList.add(entity);
									proEntity.setProperty(PropertyList);
								}
								PropertiesEntityList.add(proEntity);
							}
							// Fills the adapter of the dialog that is currently open.
							prodiaAdapter.LoadData(PropertiesEntityList);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * Binds the quantity controls inside a freshly inflated dialog. Every setText below also
	 * passes through afterTextChanged, which clamps the value to a positive stock.
	 */
	private void AmountViewisShow(View localView){
		sub = (ImageView)localView.findViewById(R.id.sub);
		add = (ImageView)localView.findViewById(R.id.add);
		number = (EditText)localView.findViewById(R.id.number);
		number.setText(""+etNumber);

		// Minus never goes below 1: a field holding 1 stays at 1.
		sub.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				etNumber = Integer.parseInt(number.getText().toString());
				if (etNumber > 1) {
					etNumber = etNumber -1;
					number.setText("" + etNumber);
				}
				number.clearFocus();
				presenter.getCarNum();
			}
		});

		// The current value is read first, then the field is reset to "0" with both buttons
		// disabled when stock is 0, or to "1" otherwise. It is then stepped up to the stock. For
		// example, with stock 5 the field goes 3 to 4, and 5 stays 5.
		add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				etNumber = Integer.parseInt(number.getText().toString());
				if (commoditynumber != null) {
					Commoditynumber = Integer.parseInt(commoditynumber);
					if (Commoditynumber == 0) {
						add.setEnabled(false);
						sub.setEnabled(false);
						number.setText("0");
					} else {
						add.setEnabled(true);
						sub.setEnabled(true);
						number.setText("1");
					}
				}
				if (Commoditynumber > 1) {
					if (etNumber < Commoditynumber) {
						etNumber = etNumber + 1;
						number.setText("" + etNumber);
					} else {
						number.setText("" + Commoditynumber);
					}
				}else {
					if (etNumber < 200) {
						etNumber = etNumber + 1;
						number.setText("" + etNumber);
					} else {
						number.setText("200");
					}
				}
				presenter.getCarNum();
				number.clearFocus();
			}
		});

		showKeyboard(number);
		// Removing before adding keeps this activity registered only once as a watcher on the
		// field.
		number.removeTextChangedListener(this);
		number.addTextChangedListener(this);
		number.requestFocus();
	}

	/**
	 * Posts the cart entry only when a user ticket exists and is non-empty; otherwise the local
	 * insert made earlier is the only record.
	 */
	private void SaveUpdataShopCar(){
		//   访问网络 -->更新购物车

		if (myApp.getUserTicket() != null && !"".equals(myApp.getUserTicket())) {
			if (myApp.getUserTicket() != null) {
				presenter.SaveOrUpdateShoppingCar(getNewShopCarParams(), this);
			}
		}
	}
	/**
	 * Builds carid as commodityid + "_" + ids + "-" + postage. For example, id 88, valuecar "3_7"
	 * and postage "5.50" give "88_3_7-5.5", and with no postage "88_3_7-0". With no picked ids,
	 * carid is empty.
	 */
	private HashMap<String, String> getNewShopCarParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		String carid = "";
		if (valuecar != null && !"".equals(valuecar)) {
			String yfprice = "0";
			if (postageprice != null && !"null".equals(postageprice) && !"".equals(postageprice)){
				double price =Double.parseDouble(postageprice);
				// US symbols make the decimal separator a dot whatever the device locale, unlike
				// the detail screen's formatter.
				DecimalFormat decimalFormat=new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));
				yfprice = decimalFormat.format(price);
			}
			carid = commodityid+"_"+valuecar+"-"+yfprice;
		}
		params.put("token", myApp.getUserTicket());
		params.put("carid", carid);
		params.put("commoditypropertyname",valuecarPro);
		params.put("commodityid", commodityid);
		params.put("commoditynum", etNumber + "");
		params.put("language", LanguageSettings.getInsagnce().getLanguage());
		return params;
	}
	/**
	 * Makes the field focusable, focuses it and asks the input method to show the keyboard; a null
	 * field is ignored.
	 */
	private void showKeyboard(EditText number) {
		if(number!=null){
			number.setFocusable(true);
			number.setFocusableInTouchMode(true);
			number.requestFocus();
			InputMethodManager imm=(InputMethodManager)number.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(number, 0);
		}
	}

	/**
	 * Butter Knife click routing for back, hotline, favourite, cart and add-to-cart.
	 */
	@OnClick({R.id.product_fanhui, R.id.ll_kefu, R.id.ll_shoucang, R.id.ll_shopping, R.id.tv_addshop})
	void onClickView(View view) {
		Intent intent;
		String sel_sp_yixuan;
		switch (view.getId()) {
			case R.id.product_fanhui:
				this.finish();
				break;
			case R.id.ll_kefu:
				TelHotNumber tel = new TelHotNumber(this);
				tel.TelNumber();
				break;
			case R.id.ll_shoucang:
				// Favourite toggling needs a login and a known state; a value of 1 or more means
				// already favourited, so the tap cancels it.
				if (LoginUtils.checkLogin(this) && iscollection != null && !"null".equals(iscollection)){
					if (Integer.parseInt(iscollection) >= 1){
						ShouCangProductCancel();
					}else{
						ShouCangProduct();
					}
				}
				break;
			case R.id.ll_shopping:    //   购物车
				// Opens the main screen with the SHOPCAR extra and finishes this page.
				intent = new Intent(this,MainActivity.class).putExtra("SHOPCAR", "SHOPCAR");
				startActivity(intent);
				ProductInfoActivity.this.finish();

				break;
			case R.id.tv_addshop:       //   加入购物车
				sel_sp_yixuan = product_info_yixuan.getText().toString().trim();
				// Adds directly only when every group has a pick. propertyMap is cleared on each
				// spec dialog opening, so the dialog must have been completed since it last
				// opened.
				if (PropertiesEntityList != null && PropertiesEntityList.size() == propertyMap.size()) {
					if (NetUtils.isNet(this)) {
						int commodityNum = ShopingCarUtils.findByCommodityId(Shopentity.getCommodityid());
						// Adds the quantity to what the local cart already holds before the stock
						// comparison.
						commodityNum = commodityNum+etNumber;

						if (commodityNum > Commoditynumber){

							MyToast.makeImgAndTextToast(ProductInfoActivity.this, getResources().getDrawable(R.mipmap.img_toast_warn),"超出库存数量", 0).show();
						}else {
							Shopentity.setNum(etNumber);
							long currentTime = System.currentTimeMillis();
							Shopentity.setCreatetime("" + currentTime);

							if ("".equals(token) || token == null || "null".equals(token)) {
								ShopingCarUtils.insert(Shopentity, new ShopingCarUtils.Callback() {
									@Override
									public void callBack(int sum) {
										if (sum > 0){
											tv_message_read.setVisibility(View.VISIBLE);
											if (sum > 99){
												tv_message_read.setText("99+");
											}else {
												tv_message_read.setText("" + sum);
											}
										}else {
											tv_message_read.setVisibility(View.GONE);
										}
									}
								});
							}else {
								//  从服务器
								presenter.getCarNum();
							}

							SaveUpdataShopCar();
						}

					} else {
						// Without a network the button is disabled; CheckProductInfo is what
						// enables it again.
						tv_addshop.setEnabled(false);
					}

				} else {
					// Incomplete picks disable the button and open the spec dialog, whose property
					// request enables it again.
					tv_addshop.setEnabled(false);
					SelectorShoP();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends salesmode as the type together with the id and token. On status "1", iscollection
	 * becomes "1", so the next tap cancels; any other status shows the server's message.
	 */
	private void ShouCangProduct() {
		mdialog.show();
		String url = "https://203.0.113.10/commodity/auth/saveCollect.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", salesmode);
		params.put("commodityId", commodityid);
		params.put("token", token);
		RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				mdialog.dismiss();
				if (json != null && !"null".equals(json) && !isDistroy) {
					try {
						JSONObject obj = new JSONObject(json);
						String status = obj.getString("status");
						String message = obj.getString("message");

						if ("1".equals(status)) {
							iscollection = "1";
							iv_shoucang.setImageResource(R.drawable.product_info_sc1);
							tv_shoucang.setTextColor(Color.parseColor("#ffffff"));
							//   收藏成功图标
							MyToast.makeImgAndTextToast(ProductInfoActivity.this, getResources().getDrawable(R.mipmap.img_toast_yes),getString(R.string.collection_success), 2000).show();
						} else {
							MyToast.makeImgAndTextToast(ProductInfoActivity.this, getResources().getDrawable(R.mipmap.img_toast_warn),message, 2000).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Only for logged-in users. The address list request starts first and fills the dialog's list
	 * when it returns. The dialog is sized after show() to half the display height and the full
	 * width.
	 */
	protected void AddressDialog() {
		if (LoginUtils.checkLogin(this)){
			GetUserAddress();
			dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
			dialog.setCancelable(true);
			View localView = LayoutInflater.from(this).inflate(R.layout.product_info_address_dialog, null);
			listview_ad = (ListView) localView.findViewById(R.id.address_dialog_listView);
			ll_dialog_tanhao = (LinearLayout)localView.findViewById(R.id.ll_dialog_tanhao);
			tv_address = (TextView)localView.findViewById(R.id.address_dialog_text);
			adapter_ad = new ListAddressAdapter(this);
			listview_ad.setAdapter(adapter_ad);

			listview_ad.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

					// Positions match addresstList because the adapter is loaded from that same
					// list in GetUserAddress.
					addressinfo = addresstList.get(position).getAddressinfo();                  //  地址
					String addrid = addresstList.get(position).getShippingaddrid();             //  id
					String addressname = addresstList.get(position).getShippingname();                //  namme
					String number = addresstList.get(position).getShippingphonenum();         //  number

					adapter_ad.notifyDataSetChanged();
					ShippingAddress shippAddEntity = new ShippingAddress();

					shippAddEntity.setShippingaddrid(addrid);
					shippAddEntity.setShippingname(addressname);
					shippAddEntity.setShippingphonenum(number);
					shippAddEntity.setAddressinfo(addressinfo);

					// Stores the chosen address locally, shows it on the page, and closes the
					// dialog.
					AddressUtils.insert(shippAddEntity);                               // 添加address
					tv_address_info.setText(addressinfo);

					dialog.dismiss();
				}
			});
			// Opens the address screen with the Pro_info_Tag extra "1" and leaves this dialog
			// open; a later getAddressEntity event is what dismisses it.
			tv_address.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(ProductInfoActivity.this, ShippingAddressActivity.class).putExtra("Pro_info_Tag", "1");
					startActivity(intent);
				}
			});
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
			window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
			WindowManager.LayoutParams wl = window.getAttributes();
			dialog.show();
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay();  //获取屏幕宽、高度
			WindowManager.LayoutParams params =dialog.getWindow().getAttributes();
			params.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
			params.width = d.getWidth(); //宽度设置为屏幕宽度
			dialog.getWindow().setAttributes(params);
			window.setContentView(localView);
		}
	}

	/**
	 * Loads the user's addresses into addresstList and the dialog's adapter. The response is
	 * ignored after destroy.
	 */
	private void GetUserAddress() {
		String url = "https://203.0.113.10/mbShoppingaddr/auth/getUserAddrList.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);

		RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				if (json != null && !"null".equals(json)){
					if (isDistroy)
						return;
					JSONObject object = null;
					String status = null;
					try {
						object = new JSONObject(json);
						status = object.getString("status");
						String message = object.getString("message");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if ("1".equals(status)) {
						JSONArray array = null;
						try {
							addresstList = new ArrayList<ShippingAddress>();
							array = object.getJSONArray("data");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						for (int i = 0; array != null && i < array.length(); i++) {
							String shippingname = null;
							String shippingphonenum = null;
							String shippingisdefault = null;
							String provincename = null;
							String cityname = null;
							String districname = null;
							String shippingaddrdetail = null;
							String shippingaddrid = null;
							// A JSONException here leaves the remaining fields null; the entry is
							// still added, and null address parts become empty strings below.
							try {
								JSONObject obj = array.getJSONObject(i);
								shippingname = obj.getString("shippingname");   //  收获人；
								shippingphonenum = obj.getString("shippingphonenum");//  收获电话；
								shippingisdefault = obj.getString("shippingisdefault");
								provincename = obj.getString("provincename");
								cityname = obj.getString("cityname");
								districname = obj.getString("districname");
								shippingaddrid = obj.getString("shippingaddrid");
								shippingaddrdetail = obj.getString("shippingaddrdetail");

							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (provincename == null||"null".equals(provincename)){
								provincename = "";
							}
							if (cityname == null || "null".equals(cityname)){
								cityname = "";
							}
							if (districname == null || "null".equals(districname)){
								districname = "";
							}
							if (shippingaddrdetail == null || "null".equals(shippingaddrdetail)){
								shippingaddrdetail = "";
							}
							// Parts are joined with single spaces, so an empty part leaves a
							// double space; for example, province P with no city gives "P  D X".
							String addressinfo = provincename + " " +cityname+ " " + districname+ " " +shippingaddrdetail;

							ShippingAddress addressEntity = new ShippingAddress();

							addressEntity.setAddressinfo(addressinfo);                //   地址详情；
							addressEntity.setShippingname(shippingname);            //   收货人；
							addressEntity.setShippingphonenum(shippingphonenum);     //  收货电话；
							addressEntity.setShippingisdefault(shippingisdefault);      //   是否是默认地址；
							addressEntity.setShippingaddrid(shippingaddrid);      //   收货地址ID；
							addresstList.add(addressEntity);
						}
						adapter_ad.loadData(addresstList);
						// A non-empty list shows the list and the address label; an empty one
						// shows the warning layout and the add-address label.
						if (addresstList != null && !"null".equals(addresstList) && addresstList.size() != 0){
							ll_dialog_tanhao.setVisibility(View.GONE);
							listview_ad.setVisibility(View.VISIBLE);
							tv_address.setText(getString(R.string.pro_info_add_dialog_address));
						}else {
							ll_dialog_tanhao.setVisibility(View.VISIBLE);
							listview_ad.setVisibility(View.GONE);
							tv_address.setText(getString(R.string.pro_info_add_dialog_add_address));
						}
					}
				}else {
					// A null or "null" body shows the warning layout instead of the list.
					ll_dialog_tanhao.setVisibility(View.VISIBLE);
					listview_ad.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Fetches the default address once, at creation. It stores the address locally through
	 * AddressUtils.insert and shows it space-joined under the address row.
	 */
	private void GetAddressdefaUltInfo() {

		String url = "https://203.0.113.10/mbShoppingaddr/auth/getDefaultAddr.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);

		RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				if (json != null && !"null".equals(json)){
					if (isDistroy)
						return;
					JSONObject object = null;
					String status = null;
					try {
						object = new JSONObject(json);
						status = object.getString("status");
						String message = object.getString("message");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if ("1".equals(status)) {
						String cityname = null;
						String districname = null;
						String provincename = null;
						String shippingaddrdetail = null;
						try {
							JSONObject obj = object.getJSONObject("data");
							provincename = obj.getString("provincename");
							cityname = obj.getString("cityname");
							districname = obj.getString("districname");
							shippingaddrdetail = obj.getString("shippingaddrdetail");
							String shippingaddrid = obj.getString("shippingaddrid");
							String shippingname = obj.getString("shippingname");                    //  shr
							String shippingphonenum = obj.getString("shippingphonenum");            //   number

							ShippingAddress shippAddEntity = new ShippingAddress();

							shippAddEntity.setShippingaddrid(shippingaddrid);
							shippAddEntity.setShippingname(districname);
							shippAddEntity.setShippingphonenum(provincename);
							shippAddEntity.setAddressinfo(AddressUtils.fullAddress(provincename, cityname, districname, shippingaddrdetail));

							shippAddEntity.setShippingname(shippingname);
							shippAddEntity.setShippingphonenum(shippingphonenum);

							AddressUtils.insert(shippAddEntity);                               // 添加address

						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Fields that failed to parse or came back "null" become empty strings, so
						// the shown text still has all four slots.
						if (provincename == null||"null".equals(provincename)){
							provincename = "";
						}
						if (cityname == null || "null".equals(cityname)){
							cityname = "";
						}
						if (districname == null || "null".equals(districname)){
							districname = "";
						}
						if (shippingaddrdetail == null || "null".equals(shippingaddrdetail)){
							shippingaddrdetail = "";
						}

						String name = provincename + " " +cityname+ " " + districname+ " " +shippingaddrdetail;
						if (name != null) {
							tv_address_info.setText(name);
						}
					}
				}
			}
		});
	}

	/**
	 * Sets the initial favourite icon, shows the embedded fragment, builds the four-page pager,
	 * and wires the tab headers.
	 */
	private void initviews() {

		iv_shoucang.setImageResource(R.drawable.product_info_sc);

		mFragments = new Fragment[1];

		fragmentManager = getSupportFragmentManager();
		mFragments[0] = (Fragment) fragmentManager.findFragmentById(R.id.fragment_productinfo);
		// The hide and the show go into one transaction that is committed once.
		fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0]);

		fragmentTransaction.show(mFragments[0]).commit();

		productInfo = new InfoFragment();
		productPingLun = new PingLunFragment();
		productChengjiao = new ChengjiaoFragment();
		productTuijian = new TuiJianFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(productInfo);
		fragments.add(productPingLun);
		fragments.add(productChengjiao);
		fragments.add(productTuijian);

		// The limit equals the page count, so the pager keeps all four pages alive instead of
		// destroying those off screen.
		product_fragment_viewpager.setOffscreenPageLimit(fragments.size());

		fragmentadapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
		product_fragment_viewpager.setAdapter(fragmentadapter);

		mTexts = new LinearLayout[] {
				product_info_tv_info, product_info_tv_pinglun,
				product_info_tv_chengjiao, product_info_tv_tuijian };

		mTexts[0].setOnClickListener(this);
		mTexts[1].setOnClickListener(this);
		mTexts[2].setOnClickListener(this);
		mTexts[3].setOnClickListener(this);

		currentfragmentIndex = 0;
		product_fragment_viewpager.setCurrentItem(currentfragmentIndex);
		mTexts[currentfragmentIndex].setSelected(true);

		product_fragment_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int view_tab_width = view_tab.getWidth();
				// The indicator moves one tab width per page. For example, with a width of 180 px
				// at position 1 and offset 0.5, it moves to 180 + 90 = 270 px.
				int w = view_tab_width * position + (int) (view_tab_width * positionOffset);
				ViewHelper.setTranslationX(view_tab, w);
			}

			// Moves the header highlight, then hands the page its data through EventBus: the id
			// for pages 1 and 2, and the entity for page 3, which is null until the detail has
			// loaded. Page 0 gets a layout request instead.
			@Override
			public void onPageSelected(int i) {
				if (i == 0){
					product_fragment_viewpager.requestLayout();
				}
				mTexts[currentfragmentIndex].setSelected(false);
				mTexts[i].setSelected(true);
				product_fragment_viewpager.setCurrentItem(i);

				if (i == 1){

					EventBus.getDefault().post(commodityid,"getCommodityIdpl");        //   评论
				}else if (i == 2){
					EventBus.getDefault().post(commodityid,"getCommodityIdChengjiao");   //  成交

				}else if (i == 3){
					EventBus.getDefault().post(entity,"getCommodityIdTuijian");   //    推荐

				}
				currentfragmentIndex = i;
			}
			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

	}

	/**
	 * Sticky tab bar: ll_parent sits at max(scrollY, top of the content). For example, with the
	 * content top at 600, scrollY 200 keeps it at 600 and scrollY 900 moves it to 900, pinned
	 * under the top edge. The scroll-to-top image appears once scrollY exceeds the scroll view's
	 * height.
	 */
	@Override
	public void onScrollChanged(int scrolly) {
		ViewHelper.setTranslationY(ll_parent, Math.max(scrolly, ll_content.getTop()));
		int scroHeight = scrollview.getHeight();
		if (scrolly > scroHeight){
			image_top.setVisibility(View.VISIBLE);
		}else {
			image_top.setVisibility(View.GONE);

		}
		// Saved so resetViewPagerHeight can restore this scroll position after resizing a page.
		mScrollY = scrolly;
	}
	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent() {

	}

	/**
	 * Tab header taps; an unknown id leaves the index unchanged, so the same header is selected
	 * again.
	 */
	@Override
	public void onClick(View v) {
		mTexts[currentfragmentIndex].setSelected(false);
		switch (v.getId()) {
			case R.id.product_info_tv_info:

				currentfragmentIndex = 0;
				break;
			case R.id.product_info_tv_pinglun:

				currentfragmentIndex = 1;
				break;
			case R.id.product_info_tv_chengjiao:
				currentfragmentIndex = 2;
				break;
			case R.id.product_info_tv_tuijian:
				currentfragmentIndex = 3;
				break;
			default:
				break;
		}
		mTexts[currentfragmentIndex].setSelected(true);
		product_fragment_viewpager.setCurrentItem(currentfragmentIndex, true);
	}
	/**
	 * Broadcasts the product id under action "com.lbt.fragment" for receivers registered on that
	 * action.
	 */
	private void sendCommodityBroadcast(String commodityid) {
		Intent intent = new Intent("com.lbt.fragment");
		intent.putExtra("commodityid", commodityid);
		// 然后通过sendBroadcast方法将广播发送出去
		sendBroadcast(intent);
	}
	/**
	 * Unregisters from EventBus and releases the bound views; isDistroy then tells pending
	 * callbacks to skip their view work.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
		isDistroy = true;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


	}

	/**
	 * An empty field or 0 becomes "1", and a value above a positive stock becomes the stock. Each
	 * setText re-enters this method, and the second pass lands in the last branch, which moves the
	 * cursor to the end. For example, with stock 5, typing 8 shows "5". A stock of 0 removes the
	 * upper clamp.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0){
			number.setText("1");
		}else{

			amount = Integer.valueOf(s.toString());
			if (amount == 0) {
				number.setText("1");
			} else if (amount > Commoditynumber && Commoditynumber > 0) {
				number.setText("" + Commoditynumber);
			}else {

				int len = s.length();
				number.setSelection(len, len);
			}
		}
	}

	/**
	 * Merges the event's picks into propertyMap, so a later pick under the same key replaces the
	 * earlier one. It updates the pick count and the summary text, and builds valuecarPro, for
	 * example "Color:Red,Size:M". The map must be non-empty: with no entries, value3 is empty and
	 * substring(0, -1) throws.
	 */
	@Subscriber(tag = "getProHsMap")
	private void getProHsMap(HashMap<String, String> ProMap) {

		String value1 = "";             //  购买的东西
		String value3 = "";             //  购买的东西
		// Stores only the event's own map as the property JSON, not the merged propertyMap.
		Shopentity.setProtity(new Gson().toJson(ProMap));
		propertyMap.putAll(ProMap);

		listValue = new ArrayList<String>();

		ProMapnewcount = propertyMap.size();
		Set<Map.Entry<String,String>> entries = propertyMap.entrySet();
		for (Map.Entry<String,String> entry : entries){
			String key = entry.getKey();
			String value = entry.getValue();
			listValue.add("value");
			value1 += value+"  ";
		}
		for (Map.Entry<String,String> entry : entries){
			String key = entry.getKey();
			String value = entry.getValue();
			value3 += key + ":" + value + ",";
		}
		valuecarPro = value3.substring(0, value3.length()-1);        //   属性
		if (value1 == null || "null".equals(value1)) {
			value1 = "";
		}
		product_info_yixuan.setText(value1);
	}

	/**
	 * Merges the picked ids, sorts them ascending by id, and joins them with underscores into
	 * valuecar. For example {Color=7, Size=3} gives "3_7". The result is stored on Shopentity and
	 * feeds the cart id.
	 */
	@Subscriber(tag = "getProHsMapId")
	private void getProHsMapId(HashMap<String, Integer> ProMapId) {
		String value2 = "";
		propertyMapId.putAll(ProMapId);
		List<Map.Entry<String,Integer>> infoIds = new ArrayList<Map.Entry<String,Integer>>(propertyMapId.entrySet());
		//排序
		Collections.sort(infoIds, new Comparator<Map.Entry<String,Integer>>() {
			public int compare(Map.Entry<String,Integer> o1,Map.Entry<String,Integer> o2){
				return (o1.getValue() - o2.getValue());
			}
		});

		for (int i = 0; i < infoIds.size(); i++) {
			Integer value = infoIds.get(i).getValue();
			value2 += value+"_";
		}
		valuecar = value2.substring(0, value2.length()-1);
		Shopentity.setSetProtityId(valuecar);
	}

	/**
	 * Reply from the address screen: it closes the shared dialog, which must already exist, stores
	 * the address, and shows its text.
	 */
	@Subscriber(tag="getAddressEntity")
	private void getAddressEntity(ShippingAddress shipAddEntity) {
		dialog.dismiss();
		AddressUtils.insert(shipAddEntity);
		String addressinfo = shipAddEntity.getAddressinfo();
		tv_address_info.setText(addressinfo);
	}

	/**
	 * measure(0, 0) measures the page with unspecified size in both directions, giving its natural
	 * height. That height plus 20 px is set on the page, then the saved scroll position is
	 * restored.
	 */
	public void resetViewPagerHeight(int position) {
		View child = product_fragment_viewpager.getChildAt(position);
		if (child != null) {
			child.measure(0, 0);
			int h = child.getMeasuredHeight();
			ViewGroup.LayoutParams params = child.getLayoutParams();
			params.height = h +20;
			child.setLayoutParams(params);
		}

		scrollview.scrollTo(0, mScrollY);
	}

	/**
	 * Sends the product id as tickid. The log shows only whether a token is present, never its
	 * value. On status "1" the state becomes "0" with the grey style; any other status keeps the
	 * filled icon and shows the network error text.
	 */
	private void ShouCangProductCancel() {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tickid", commodityid);
		params.put("token", token);
		Log.e("TAG","token"+(TextUtils.isEmpty(token) ? "" : "***"));
		String url = "https://203.0.113.10/mbConllect/auth/delcollect.json";
		RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {
			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				if (json != null && !isDistroy) {
					try {
						JSONObject object = new JSONObject(json);
						String status = object.getString("status");
						if ("1".equals(status)) {
							//     收藏变色
							iscollection = "0";
							tv_shoucang.setTextColor(Color.parseColor("#666666"));
							iv_shoucang.setImageResource(R.drawable.product_info_sc);
							Toast.makeText(ProductInfoActivity.this, getResources().getString(R.string.Cancel_collection_success), Toast.LENGTH_SHORT).show();
						}else {

							iv_shoucang.setImageResource(R.drawable.product_info_sc1);
							tv_shoucang.setTextColor(Color.parseColor("#ffffff"));
							Toast.makeText(ProductInfoActivity.this, getResources().getString(R.string.network_anomaly), Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Presenter results: "addshopcar" triggers a fresh count request, and "getNumber" applies the
	 * same badge rule as GetNumber.
	 */
	@Override
	public void getDataFinish(List<HoneAdapterEntity> list, String type, int sum) {

		if ("addshopcar".equals(type)) {

			presenter.getCarNum();
		}else if ("getNumber".equals(type)){
			if (sum > 0){
				tv_message_read.setVisibility(View.VISIBLE);
				if (sum > 99){
					tv_message_read.setText("99+");
				}else {
					tv_message_read.setText("" + sum);
				}
			}else {
				tv_message_read.setVisibility(View.GONE);
			}
		}
	}
}
