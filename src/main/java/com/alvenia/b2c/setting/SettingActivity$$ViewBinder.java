/*
 * Connects the settings screen's layout to the activity's fields and click handling. bind looks up
 * each view by resource id in the source, casts it to the type of the target field, and stores it
 * on the target. For sixteen of those views it also installs a listener that sends the click to
 * the activity's single onBindClick method, which then branches on the view id. unbind sets the
 * same twenty-five fields back to null. bind must run after the layout has been set, because every
 * lookup is required.
 */
package com.alvenia.b2c.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.RoundImageView;
import com.alvenia.b2c.R;

/**
 * Bounding T by SettingActivity lets the binder reach the package-visible fields and onBindClick
 * of that class or any subclass, since it touches nothing declared elsewhere.
 */
public class SettingActivity$$ViewBinder<T extends com.alvenia.b2c.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. The first id missing from the inflated layout makes
   * findRequiredView throw, with the description string naming the field and method, and no later
   * field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message. This view is stored in a field and
    // also made clickable.
    view = finder.findRequiredView(source, R.id.rl_ChangePhotos, "field 'rl_upPhoto' and method 'onBindClick'");
    target.rl_upPhoto = finder.castView(view, R.id.rl_ChangePhotos, "field 'rl_upPhoto'");
    // The debouncing listener filters out repeat clicks that arrive in quick succession. It then
    // passes the tapped view to onBindClick, so the activity tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Display-only views such as this text field get no listener. They are only cached so the
    // activity can fill them after loading the profile.
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tv_user_sex'");
    target.tv_user_sex = finder.castView(view, R.id.tv_user_sex, "field 'tv_user_sex'");
    // The back row's click reaches onBindClick, which closes the activity.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onBindClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // This image is bound but gets no listener, so taps on it are not routed to the activity.
    view = finder.findRequiredView(source, R.id.setting_more, "field 'settingMore'");
    target.settingMore = finder.castView(view, R.id.setting_more, "field 'settingMore'");
    // The nickname row opens an editor screen through onBindClick, and that screen's result
    // refreshes tvUserName.
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'UserName' and method 'onBindClick'");
    target.UserName = finder.castView(view, R.id.ll_user_name, "field 'UserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_email, "field 'UserEmail' and method 'onBindClick'");
    target.UserEmail = finder.castView(view, R.id.ll_user_email, "field 'UserEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_truename, "field 'UserTruename' and method 'onBindClick'");
    target.UserTruename = finder.castView(view, R.id.ll_user_truename, "field 'UserTruename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The birthday row's click opens the date popup rather than a separate screen.
    view = finder.findRequiredView(source, R.id.ll_user_birthday, "field 'UserBirthday' and method 'onBindClick'");
    target.UserBirthday = finder.castView(view, R.id.ll_user_birthday, "field 'UserBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_idnumber, "field 'UserIdnumber' and method 'onBindClick'");
    target.UserIdnumber = finder.castView(view, R.id.ll_user_idnumber, "field 'UserIdnumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The bound-phone text view is clickable, but onBindClick has no case for its id, so a tap on
    // it ends without any action.
    view = finder.findRequiredView(source, R.id.tv_user_bound_phone, "field 'tvbound_phone' and method 'onBindClick'");
    target.tvbound_phone = finder.castView(view, R.id.tv_user_bound_phone, "field 'tvbound_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toAddress, "field 'llToAddress' and method 'onBindClick'");
    target.llToAddress = finder.castView(view, R.id.ll_toAddress, "field 'llToAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toPass, "field 'llToPass' and method 'onBindClick'");
    target.llToPass = finder.castView(view, R.id.ll_toPass, "field 'llToPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The cache, about and address rows only launch plain screens that return no result.
    view = finder.findRequiredView(source, R.id.ll_toCache, "field 'llToCache' and method 'onBindClick'");
    target.llToCache = finder.castView(view, R.id.ll_toCache, "field 'llToCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toAbout, "field 'llToAbout' and method 'onBindClick'");
    target.llToAbout = finder.castView(view, R.id.ll_toAbout, "field 'llToAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Like the phone text, this row's id has no case in onBindClick, so its clicks do nothing.
    view = finder.findRequiredView(source, R.id.ll_toChange, "field 'llToChange' and method 'onBindClick'");
    target.llToChange = finder.castView(view, R.id.ll_toChange, "field 'llToChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The exit button logs the user out and closes the screen through onBindClick.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onBindClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The language toggle image switches the app between its two languages through onBindClick.
    view = finder.findRequiredView(source, R.id.iv_tochange, "field 'ivToChange' and method 'onBindClick'");
    target.ivToChange = finder.castView(view, R.id.iv_tochange, "field 'ivToChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The element with this id must be a RoundImageView, because castView casts to the field's
    // declared type and fails on any other view class.
    view = finder.findRequiredView(source, R.id.image_headimg, "field 'image_headimg'");
    target.image_headimg = finder.castView(view, R.id.image_headimg, "field 'image_headimg'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'");
    target.tvUserEmail = finder.castView(view, R.id.tv_user_email, "field 'tvUserEmail'");
    view = finder.findRequiredView(source, R.id.tv_user_truename, "field 'tvUserTruename'");
    target.tvUserTruename = finder.castView(view, R.id.tv_user_truename, "field 'tvUserTruename'");
    // The sex row is bound late in the sequence but handled like the other rows: its tap opens the
    // gender picker.
    view = finder.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex' and method 'onBindClick'");
    target.llUserSex = finder.castView(view, R.id.ll_user_sex, "field 'llUserSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_birthday, "field 'tvUserBirthday'");
    target.tvUserBirthday = finder.castView(view, R.id.tv_user_birthday, "field 'tvUserBirthday'");
    view = finder.findRequiredView(source, R.id.tv_user_idnumber, "field 'tvUserIdnumber'");
    target.tvUserIdnumber = finder.castView(view, R.id.tv_user_idnumber, "field 'tvUserIdnumber'");
  }

  /**
   * Nulls every field assigned in bind so the activity no longer holds the views. The click
   * listeners stay set on the views themselves, because only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.rl_upPhoto = null;
    target.tv_user_sex = null;
    target.llBack = null;
    target.settingMore = null;
    target.UserName = null;
    target.UserEmail = null;
    target.UserTruename = null;
    target.UserBirthday = null;
    target.UserIdnumber = null;
    target.tvbound_phone = null;
    target.llToAddress = null;
    target.llToPass = null;
    target.llToCache = null;
    target.llToAbout = null;
    target.llToChange = null;
    target.btnExit = null;
    target.ivToChange = null;
    target.image_headimg = null;
    target.tvUserAddress = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.tvUserTruename = null;
    target.llUserSex = null;
    target.tvUserBirthday = null;
    target.tvUserIdnumber = null;
  }
}
