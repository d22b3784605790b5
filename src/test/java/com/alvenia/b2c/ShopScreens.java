package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of a shopper on the browse, search and product screens. */
public abstract class ShopScreens extends AppTest {
    /** Opens the screen the activity started last, as the system shows it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) { // the permission request of the start
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Taps a view and lets the click settle, as no finger taps twice in one frame. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown list under root with a row that shows the text. */
    static AdapterView<?> listShowing(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof AdapterView && row((AdapterView<?>) root, text) >= 0) {
            return (AdapterView<?>) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            AdapterView<?> list = listShowing(((ViewGroup) root).getChildAt(i), text);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    static int row(AdapterView<?> list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (visibleText(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row that shows the text, in the first list under root that has one. */
    static void tapRow(View root, String text) {
        AdapterView<?> list = listShowing(root, text);
        int i = row(list, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the dropdown shown last. */
    static void pick(String text) {
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Types into a field the user has tapped and presses the keyboard's search key. */
    static void search(Activity activity, int field, String text) {
        EditText et = activity.findViewById(field);
        et.requestFocus();
        shadowOf(activity).setCurrentFocus(et);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts of the rows of a list that show any, one line each. */
    static String rows(AdapterView<?> list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = visibleText(list.getAdapter().getView(i, null, list)).trim();
            b.append(row.isEmpty() ? "" : row.replace('\n', ' ') + '\n');
        }
        return b.toString();
    }

    /** The page a pager shows. */
    static View shownPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Flings a list to its end, where it stops. */
    static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.smoothScrollBy(0, 0); // a touch ends the list's glide to its footer, whose frames the host would run without end
    }

    /** The first word of each row of a list, one a line. */
    static String names(AdapterView<?> list) {
        return rows(list).replaceAll("(?m) .*$", "");
    }
}
