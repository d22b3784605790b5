/*
 * Shows a centered popup with year, month and day wheels. On confirm it writes the picked date
 * into the given TextView as yyyy-MM-dd and posts it to the server as the user's birthday. The
 * constructor builds the popup once; showPopu dims the activity window and the dismiss listener
 * brightens it again. Every wheel change rebuilds the day range and refreshes value_Year,
 * value_Month and value_Day, which onClick, isTime and SaveData read. A date later than today is
 * refused with a toast, and a failed save puts the TextView's earlier text back.
 */
package com.alvenia.b2c.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.NumericWheelAdapter;
import com.renlavex.widget.OnWheelChangedListener;
import com.renlavex.widget.WheelView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Date_pick implements OnClickListener {

	private Activity context;
	private ViewGroup parent;// 跟布局
	private ViewGroup container;// 第一层需要填充的布局
	private PopupWindow popu;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	private Button cancel;
	private Button ok;
	private TextView time;// 传入要修改的TextView
	private long newTime;
	private CharSequence lastText;

	public Date_pick(Activity context, TextView time) {
		super();
		this.context = context;
		this.time = time;
		// The activity's content view is the anchor that showPopu places the popup on.
		parent = (ViewGroup) context.findViewById(android.R.id.content);
		createPopu();
	}

	public void showPopu() {
		popu.showAtLocation(parent, Gravity.CENTER, 0, 0);
		backgroundAlpha(0.5f);
	}

	public void dismissPopu() {
		popu.dismiss();
	}

	private void createPopu() {
		// Width is 80% of the screen width, e.g. a 1080 px wide screen gives an 864 px popup.
		popu = new PopupWindow((int) (MyApp.getScreenWidth() * 0.80F),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popu.setFocusable(true);
		popu.setOutsideTouchable(false);
		ColorDrawable dw = new ColorDrawable(0);
		popu.setBackgroundDrawable(dw);
		popu.setContentView(getWheelDateView());
		// Restoring full alpha here covers every way the popup closes, not only the cancel button.
		popu.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	/**
	 * Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores it.
	 */
	private void backgroundAlpha(float blackrange) {
		LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = blackrange;
		context.getWindow().setAttributes(lp);
	}

	private View getWheelDateView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.wheel_date1, container, false);
		year = (WheelView) view.findViewById(R.id.date_year);
		month = (WheelView) view.findViewById(R.id.date_month);
		day = (WheelView) view.findViewById(R.id.date_day);
		cancel = (Button) view.findViewById(R.id.date_cancel);
		ok = (Button) view.findViewById(R.id.date_ok);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);

		Calendar c = Calendar.getInstance();
		// The calendar moves one day ahead before the year is read, so on the last day of a year
		// the wheel's top year is the next one.
		c.add(Calendar.DATE, 1);
		int curYear = c.get(Calendar.YEAR);
		int i = c.get(Calendar.MONTH)+1;
		// year
		NumericWheelAdapter adapter_year = new NumericWheelAdapter(context, curYear - 50, curYear);
		year.setViewAdapter(adapter_year);
		year.setCurrentItem(10);
		year.addChangingListener(changedListener);
		year.setDrawShadows(false);
		year.setWheelBackground(R.color.white);
		year.setWheelForeground(R.drawable.wheel_date_foreground);
		year.setCyclic(false);
		// month
		month.setViewAdapter(new NumericWheelAdapter(context, 1, 12));
		month.setCurrentItem(0);
		month.addChangingListener(changedListener);
		month.setDrawShadows(false);
		month.setWheelBackground(R.color.white);
		month.setWheelForeground(R.drawable.wheel_date_foreground);
		month.setCyclic(false);
		// day
		updateDay(year, month, day);
		day.setCurrentItem(0);
		day.setDrawShadows(false);
		day.addChangingListener(changedListener);
		day.setWheelBackground(R.color.white);
		day.setWheelForeground(R.drawable.wheel_date_foreground);
		day.setCyclic(false);

		// Seeds the selected date from the starting wheel positions, so confirming without
		// touching a wheel still has values to use.
		int currentItem = year.getCurrentItem();
		 value_Year = ((NumericWheelAdapter) year.getViewAdapter())
					.getMinValue() + currentItem;
		int currentItem2 = month.getCurrentItem();
		 value_Month = ((NumericWheelAdapter) month.getViewAdapter())
				.getMinValue() + currentItem2;
		int currentItem3 = day.getCurrentItem();
		 value_Day = ((NumericWheelAdapter) day.getViewAdapter())
				.getMinValue() + currentItem3;
		return view;
	}
/**
 * Selected year, month (1 to 12) and day, each computed as its adapter's minimum plus the wheel
 * index.
 */
private int value_Year,value_Month,value_Day;
	/**
	 * All three wheels share this listener. Any change first resizes the day wheel and then
	 * re-reads all three values, so a day clipped by updateDay is picked up.
	 */
	OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {

			updateDay(year, month, day);
			int currentItem = year.getCurrentItem();
			 value_Year = ((NumericWheelAdapter) year.getViewAdapter())
					.getMinValue() + currentItem;
			int currentItem2 = month.getCurrentItem();
			 value_Month = ((NumericWheelAdapter) month.getViewAdapter())
					.getMinValue() + currentItem2;
			int currentItem3 = day.getCurrentItem();
			 value_Day = ((NumericWheelAdapter) day.getViewAdapter())
					.getMinValue() + currentItem3;
		}
	};

	private void updateDay(WheelView year, WheelView month, WheelView day) {
		int y_cur = year.getCurrentItem();
		int m_cur = month.getCurrentItem();
		// The month is passed zero-based (minimum 1 + index - 1), matching getDay's cases 0 to 11.
		int maxDays = getDay(((NumericWheelAdapter) year
				.getViewAdapter()).getMinValue() + y_cur, ((NumericWheelAdapter) month
				.getViewAdapter()).getMinValue()
				+ m_cur - 1);
		NumericWheelAdapter adapter = (NumericWheelAdapter) day.getViewAdapter();
		int cur_value = 0;
		if (adapter != null) {
			cur_value = ((NumericWheelAdapter) day.getViewAdapter())
			.getMinValue() + day.getCurrentItem();
		}
		day.setViewAdapter(new NumericWheelAdapter(context, 1, maxDays));
		// Keeps the chosen day unless the new month is shorter. For example, day 31 followed by a
		// 28-day February gives index min(27, 30) = 27, which is day 28.
		day.setCurrentItem(Math.min(maxDays - 1, cur_value - 1));
	}

	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		// A leap year here is any year divisible by 4.
		if (year % 4 == 0) {
			flag = true;
		}
		// A month outside 0 to 11 keeps the default of 30 days.
		switch (month) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 7:
		case 9:
		case 11:
			day = 31;
			break;
		case 3:
		case 5:
		case 8:
		case 10:
			day = 30;
			break;
		case 1:
			if (flag) {
				day = 29;
			} else {
				day = 28;
			}
			break;
		}
		return day;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.date_cancel:
			popu.dismiss();
			break;
		case R.id.date_ok:
			// Zero is both isTime's rejection value and what is left after a ParseException; only
			// a nonzero value applies the date.
			long Time = 0;
			try {
				Time = isTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}

				if (Time!=0) {
					// The old text is saved before it is overwritten, so SaveData can restore it
					// if the server rejects the change.
					lastText = time.getText();
					time.setText(value_Year+"-"+String.format("%02d", value_Month)+"-"+String.format("%02d", value_Day));
					String time=value_Year+"-"+String.format("%02d", value_Month)+"-"+String.format("%02d", value_Day);
					SaveData(time);
					popu.dismiss();
				}

			
			break;
		default:
			break;
		}
		
	}
	
	private void SaveData(String newTime){

		// The request carries the user ticket as token, getThirdId as userid, and the yyyy-MM-dd
		// string as userBirthday.
		String token = MyApp.getInstance().getUserTicket();
		String url="https://203.0.113.1/mbuser/auth/changeUserInfo.json";
		HashMap<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", MyApp.getInstance().getThirdId());
		params.put("userBirthday", newTime);
		// Copied into a final local so the callback restores the text from this save, even if
		// lastText changes before the response arrives.
		final CharSequence previous = lastText;

		RemoteDataHandler.asyncTokenPost(url, context,false,
                params, new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        String json = data.getJson();
                        if (json != null && !json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                String status = object.getString("status");
                                // Status "1" leaves the new date shown. Any other status,
                                // unparsable JSON, or an empty or null body restores the previous
                                // text and shows the same toast.
                                if (status.equals("1")) {

                                } else {
                                    time.setText(previous);
                                    Toast.makeText(context, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                time.setText(previous);
                                Toast.makeText(context, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            time.setText(previous);
                            Toast.makeText(context, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
		
	}


	//判断对比时间
	private long isTime() throws ParseException{

		Date Mdate = new Date();
		// Today and the picked date both go through yyyy-MM-dd, so each becomes local midnight and
		// the time of day plays no part.
		DateFormat formats=new SimpleDateFormat("yyyy-MM-dd");
		String Mtime=formats.format(Mdate);
		
		SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
		String time=value_Year+"-"+String.format("%02d", value_Month)+"-"+String.format("%02d", value_Day);
		Date date=format.parse(Mtime);
		Date data=format.parse(time);
		long Time = date.getTime();
		newTime = data.getTime();
		// A picked date equal to today passes; only a strictly later day is refused with 0.
		if (newTime>Time) {
			Toast.makeText(context, "您选择的生日不能大于当前时间", Toast.LENGTH_SHORT).show();
			return 0;
		}
		return newTime;
	}
	
}
