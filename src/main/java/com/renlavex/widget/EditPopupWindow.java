/*
 * Centered popup, 80% of the screen width, for editing one line of text. showPopu displays it over
 * the activity content and brings up the keyboard for the edit field. OK copies the trimmed text
 * into the target set by setTaget, if there is one, while cancel discards the text. Either button
 * clears the field and dismisses the popup, and 300 ms later the keyboard is hidden from whatever
 * view then holds focus.
 */
package com.renlavex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

public class EditPopupWindow extends PopupWindow implements OnClickListener {

  Activity context;
  LinearLayout parent;
  private EditTextContent editText;
  private Button ok, cancel;
  private View view;
  private InputMethodManager manager;
  private TextView taget;

  public EditPopupWindow(Activity context, LinearLayout parent) {
    super(context);
    this.context = context;
    this.parent = parent;
    init();
  }

  void init() {
    // parent only supplies layout params; the view is not attached to it.
    view = LayoutInflater.from(context).inflate(R.layout.editpopu_layout, parent, false);
    this.setContentView(view);
    this.setWidth((int)(MyApp.getScreenWidth() *0.8f));
    this.setHeight(LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);
    this.setOutsideTouchable(false);
    this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    ColorDrawable dw = new ColorDrawable(0x00000000);
    this.setBackgroundDrawable(dw);
    this.editText = (EditTextContent) view.findViewById(R.id.text_content);
    this.cancel = (Button) view.findViewById(R.id.cancel);
    this.ok = (Button) view.findViewById(R.id.ok);
    cancel.setOnClickListener(this);
    ok.setOnClickListener(this);

    manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel:
        editText.setText("");
        dismiss();
        break;
      case R.id.ok:
        // Trimming means "  ab " is written to the target as "ab".
        final String text = editText.getText().toString().trim();
        // With no target, OK differs from cancel in nothing visible.
        if (taget != null) {
          taget.setText(text);
        }
        // The field is cleared, so the next showPopu starts empty unless setContent is called
        // first.
        editText.setText("");
        dismiss();
        break;
      default:
        break;
    }
    // Runs for every click, including ids not matched above. The focus lookup happens 300 ms after
    // dismissal.
    editText.postDelayed(new Runnable() {
      @Override public void run() {
        // 没有获得焦点的控件时无需隐藏键盘
        View focus = context.getCurrentFocus();
        if (focus != null) {
          manager.hideSoftInputFromWindow(focus.getWindowToken(),0);
        }
      }
    },300);
  }


  public void setHint(CharSequence hint) {
    editText.setHint(hint);
  }

  public void setHint(int resid) {
    editText.setHint(resid);
  }

  public void setContent(CharSequence text) {
    editText.setText(text);
    // text must not be null. The cursor goes after the last character; for example, "abc" puts it
    // at index 3.
    editText.setSelection(text.length());
  }

  public void setTaget(TextView taget) {
    this.taget = taget;
  }

  public void showPopu() {
    ViewGroup v = (ViewGroup) context.findViewById(android.R.id.content);
    showAtLocation(v, Gravity.CENTER, 0, 0);
    // The zero-delay post asks for the keyboard after the popup has been shown in the current
    // pass.
    editText.postDelayed(new Runnable() {
      @Override public void run() {
        manager.showSoftInput(editText,0);
      }
    },0);
  }
}
