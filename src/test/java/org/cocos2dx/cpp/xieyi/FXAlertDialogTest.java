/*
 * Robolectric tests that drive FXAlertDialog on a real Activity in both modes. They check the text
 * shown, that each button reports true or false to the listener and closes the dialog, that back
 * press leaves the consent prompt open, and that a ClickableSpan in the body answers a tap.
 * Listener results go into a shared list, which is cleared after each button check.
 */
package org.cocos2dx.cpp.xieyi;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.rxznsycxd.my.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FXAlertDialogTest {
    /**
     * Filled through the method reference passed to setListener; click clears it so each check
     * sees one result.
     */
    private final List<Boolean> results = new ArrayList<>();

    private FXAlertDialog dialog;

    private TextView show(boolean isAgree, SpannableString ss, int id) {
        dialog = new FXAlertDialog(Robolectric.setupActivity(Activity.class), ss, isAgree);
        dialog.setListener(results::add);
        dialog.show();
        // Runs pending main-looper work before the view lookup.
        ShadowLooper.idleMainLooper();
        return dialog.findViewById(id);
    }

    private void click(boolean isAgree, int id, String label, boolean expected) {
        TextView button = show(isAgree, null, id);
        assertEquals(label, button.getText().toString());
        button.performClick();
        assertEquals(List.of(expected), results);
        assertFalse(dialog.isShowing());
        results.clear();
    }

    @Test
    public void consentPrompt() {
        assertEquals("协议", show(true, new SpannableString("协议"), R.id.fx_tv_new_rule).getText().toString());
        // In agree mode, back press must not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(true, R.id.fx_btn_realname_ok, "同意", true);
        click(true, R.id.fx_btn_realname_next, "不同意", false);
    }

    @Test
    public void declinePrompt() {
        // With isAgree false, the shown text is the tip title rather than the span.
        assertEquals("温馨提示", show(false, null, R.id.fx_id_real_tip).getText().toString());
        click(false, R.id.fx_btn_realname_ok, "我再想想", true);
        click(false, R.id.fx_btn_realname_next, "取消授权", false);
    }

    @Test
    public void clickableSpanAnswersTap() {
        SpannableString ss = new SpannableString("用户协议");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                results.add(true);
            }
        }, 0, 4, 0);
        TextView content = show(true, ss, R.id.fx_tv_new_rule);
        // Down then up at (1,1) lands on the span's start, so true in results proves its onClick
        // ran.
        content.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 1, 1, 0));
        content.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 1, 1, 0));
        assertEquals(List.of(true), results);
    }
}
