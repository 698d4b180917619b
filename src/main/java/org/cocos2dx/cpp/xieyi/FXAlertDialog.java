/*
 * Shows a non-cancelable dialog with caller-supplied styled text whose links can be tapped, and
 * reports the user's choice through one callback. The constructor loads the layout, binds the
 * views, fills in the text, then wires both buttons. setListener must be called before either
 * button is tapped, because both listeners call the stored callback directly.
 */
package org.cocos2dx.cpp.xieyi;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rxznsycxd.my.R;

public class FXAlertDialog extends Dialog {

    private Button btn_ok, btn_cancel;
    private TextView tv_content, tv_title;
    private FXCallback fxCallback;
    private Context context;
    private SpannableString ss;
    private boolean isAgree;

    public FXAlertDialog(Context context, SpannableString ss, boolean isAgree) {
        super(context, R.style.Theme_CustomDialog);
        // Back presses and outside touches cannot close it, so a button tap is the only way out.
        setCancelable(false);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.fx_dialog_content);
        this.context = context;
        this.ss = ss;
        this.isAgree = isAgree;
        // Views must be bound first because initData and initEvent use them.
        initView();
        initData();
        initEvent();
    }

    public void setListener(FXCallback fxCallback) {
        this.fxCallback = fxCallback;
    }

    private void initView() {
        btn_ok = findViewById(R.id.fx_btn_realname_ok);
        btn_cancel = findViewById(R.id.fx_btn_realname_next);
        tv_content = findViewById(R.id.fx_tv_new_rule);
        tv_title = findViewById(R.id.fx_id_real_tip);
    }

    private void initData() {
        // Second prompt shown after the user declined: relabel title and buttons
        if (!isAgree) {
            tv_title.setText("温馨提示");
            btn_cancel.setText("取消授权");
            btn_ok.setText("我再想想");
        }
        tv_content.setText(ss);
        // Without LinkMovementMethod, clickable spans in the text would ignore taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initEvent() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button reports true in both modes, including the relabeled decline prompt.
                fxCallback.onResult(true);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the handler still sees the dialog showing.
                fxCallback.onResult(false);
                dismiss();
            }
        });
    }
}
