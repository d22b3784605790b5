/*
 * EditText subclass that adds no behaviour. Its only constructor takes layout attributes, so it is
 * meant for XML inflation.
 */
package com.alvenia.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
