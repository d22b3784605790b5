/*
 * LinearLayout that inflates a text label and a radio button into itself. It implements Checkable
 * by passing toggle, setChecked and isChecked to the radio button, so code that drives Checkable
 * items drives the button. All three constructors run the same init, so the child views exist
 * however the view is created.
 */
package com.renlavex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvenia.b2c.R;

/**
 * <p/>
 * 描述：自定义带文字RadioButton
 */

public class CheckedView extends LinearLayout implements Checkable {

  private TextView tv;
  private RadioButton rbtn;

  /**
   * Lint flags the three-argument super constructor as a newer API, and the annotation silences
   * that check.
   */
  @SuppressLint("NewApi") public CheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public CheckedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CheckedView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {

    // attachToRoot is true, so the inflated views become children of this layout and the
    // findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.spiner_item_layout1, this, true);
    tv = (TextView) findViewById(R.id.textView);
    rbtn = (RadioButton) findViewById(R.id.rbtn);
  }

  public void setText(CharSequence text) {
    tv.setText(text);
  }


  public CharSequence getText() {
    return tv.getText();
  }

  /**
   * The checked state lives only in the radio button; this layout keeps no state of its own.
   */
  @Override public void toggle() {
    rbtn.toggle();
  }

  @Override public void setChecked(boolean checked) {
    this.rbtn.setChecked(checked);
  }

  @Override public boolean isChecked() {
    return rbtn.isChecked();
  }
}
