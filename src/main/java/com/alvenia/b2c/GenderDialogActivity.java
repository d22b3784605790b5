/*
 * Shows a two-button gender picker preselected from the "usersex" extra; a tap returns RESULT_OK
 * with an extra keyed "man" or "woman" holding "1", then closes.
 */
package com.alvenia.b2c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 选择性别，返回 "man" 或 "woman"
 */
public class GenderDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_genderdimgset);
        String sex = getIntent().getStringExtra("usersex");
        RadioGroup rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        // "男" checks rb_man and "女" checks rb_woman; any other value, null included, passes -1,
        // which RadioGroup treats as clearing the check.
        rg_sex.check("男".equals(sex) ? R.id.rb_man : "女".equals(sex) ? R.id.rb_woman : -1);
        View.OnClickListener answer = v -> {
            setResult(RESULT_OK, new Intent().putExtra(v.getId() == R.id.rb_man ? "man" : "woman", "1"));
            finish();
        };
        findViewById(R.id.rb_man).setOnClickListener(answer);
        findViewById(R.id.rb_woman).setOnClickListener(answer);
    }
}
