/*
 * Shows a dialog, anchored to the bottom of the screen, that lists the user's shopping addresses.
 * onCreate sizes the window, inflates the layout and binds the views. It then builds the adapter
 * and click handlers before requesting the address list, and the request's callback fills the
 * adapter. Tapping a row marks it selected in the adapter, and tapping the text view closes the
 * dialog.
 */
package com.alvenia.b2c.shopingcar.model;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.presenter.AddressPresenter;
import com.alvenia.b2c.shopingcar.adapter.AddressListAdapter;

import java.util.List;

public class AddressDialog extends Dialog {

	@Bind(R.id.address_dialog_text)
	TextView tvAddress;

	@Bind(R.id.address_dialog_listView)
	ListView listView;

	private Context mContext;
	private AddressListAdapter addressAdapter;

	public AddressDialog(Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	public AddressDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = getWindow();

		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		dialogWindow.setGravity(Gravity.BOTTOM);

		setContentView(R.layout.product_info_address_dialog);
		
		// The window takes the full screen width and half the screen height, so a 1080×1920 screen
		// gives 1080×960.
		dialogWindow.setLayout(MyApp.getScreenWidth(), (int)(0.5 * MyApp.getScreenHeight()));
		
		// This must follow setContentView, because the bound ids are looked up in the inflated
		// layout.
		ButterKnife.bind(this);

		// init runs first so that addressAdapter exists before the fetch callback can call addAll.
		init();
		initData();

	}

	private void initData() {
		AddressPresenter.fetchShopingAddressList(mContext,
				new AddressPresenter.Callback() {
					@SuppressWarnings("unchecked")
					@Override
					public void onFetchFinish(Object resultObj) {
						List datas = (List) resultObj;
						// A null result leaves the list unchanged.
						if (datas != null) {
							addressAdapter.addAll(datas);
						}
					}
				});
	}

	private void init() {
		addressAdapter = new AddressListAdapter(mContext);
		listView.setAdapter(addressAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				addressAdapter.setSelectItem(position);
			}
		});

		tvAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
