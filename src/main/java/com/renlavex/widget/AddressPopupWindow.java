/*
 * Centered popup that shows a single text line set through setContent. The constructor inflates
 * the layout and finds the text view, so setContent and showPopu work right after construction.
 * showPopu anchors the window to the activity's content view and then asks the input method to
 * show the keyboard for that text view.
 */
package com.renlavex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

public class AddressPopupWindow extends PopupWindow {

  Activity context;
  LinearLayout parent;
  private TextView popu_adress;
  private View view;
  private InputMethodManager manager;

  public AddressPopupWindow(Activity context, LinearLayout parent) {
    super(context);
    this.context = context;
    this.parent = parent;
    init();
  }

  void init() {
    // parent only supplies layout params during inflation; attachToRoot is false, so the view is
    // not added to it.
    view = LayoutInflater.from(context).inflate(R.layout.popu_layout, parent, false);
    this.setContentView(view);
    // Width is 80% of MyApp's screen width; for example, 1080 px gives 864.
    this.setWidth((int)(MyApp.getScreenWidth() *0.8f));
    this.setHeight(LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);
    this.setOutsideTouchable(false);
    this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // A fully transparent background leaves only the layout's own drawing visible.
    ColorDrawable dw = new ColorDrawable(0x00000000);
    this.setBackgroundDrawable(dw);
    this.popu_adress = (TextView) view.findViewById(R.id.location_tips);
    manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public void setContent(CharSequence text) {
    popu_adress.setText(text);
  }

  public void showPopu() {
    // showAtLocation needs a view attached to a window, so call this after the activity's content
    // has been set.
    ViewGroup v = (ViewGroup) context.findViewById(android.R.id.content);
    showAtLocation(v, Gravity.CENTER, 0, 0);
    // Posting with zero delay runs the keyboard request after the current pass that shows the
    // popup.
    popu_adress.postDelayed(new Runnable() {
      @Override public void run() {
        manager.showSoftInput(popu_adress,0);
      }
    },0);
  }
}
