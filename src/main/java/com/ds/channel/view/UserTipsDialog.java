package com.ds.channel.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ds.channel.callback.IPageClickListener;

/**
 * 用户协议提示对话框
 */
public class UserTipsDialog extends DialogFragment {
    private Button cancel;
    private Button confirm;
    private IPageClickListener mListener;
    public Activity mContext;
    public Dialog mDialog;
    private TextView privatetv;
    private TextView qq;
    private TextView tv;

    /**
     * Looks up view ids by name at runtime, so the layout must use these exact names. An unknown
     * name gives 0.
     */
    private int getId(String name) {
        return getResources().getIdentifier(name, "id", getActivity().getPackageName());
    }

    private void initView(View rootView) {
        tv = (TextView) rootView.findViewById(getId("ds_usertip_tv"));
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, which makes the text look like a link.
        tv.getPaint().setFlags(8);
        tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onAgreement(1);
            }
        });
        cancel = ((Button) rootView.findViewById(getId("ds_usertip_cancel")));
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both buttons dismiss the dialog only when a listener is set. Without one they do
                // nothing.
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
            }
        });
        confirm = ((Button) rootView.findViewById(getId("ds_usertip_comfirm")));
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onComfirm();
                    dismiss();
                }
            }
        });
        privatetv = ((TextView) rootView.findViewById(getId("ds_usertip_private_tv")));
        privatetv.getPaint().setFlags(8);
        privatetv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onAgreement(2);
            }
        });
        qq = ((TextView) rootView.findViewById(getId("ds_usertip_qq")));
        qq.getPaint().setFlags(8);
        qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Opens a chat through the mqqwpa scheme with whatever number the qq view
                    // shows.
                    String str = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq.getText().toString().trim() + "&version=1";
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception e) {
                    // QQ not available: copy the number to the clipboard instead
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService("clipboard");
                    String str = qq.getText().toString().trim();
                    ClipData clipData = ClipData.newPlainText("kkk", str + "");
                    clipboardManager.setPrimaryClip(clipData);
                    Activity activity = getActivity();
                    getActivity();
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "QQ复制成功！", 0).show();
                }
            }
        });
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Flag 8 is FLAG_NOT_FOCUSABLE. It stays set until onShow, so the window takes focus only
        // after the full-screen flags are applied.
        getDialog().getWindow().addFlags(8);
        mDialog = getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null)
                window.setBackgroundDrawable(new ColorDrawable(0));
            // 1 is Window.FEATURE_NO_TITLE, which must be requested before the content view is
            // added.
            mDialog.requestWindowFeature(1);
        }
        View view = inflater.inflate(getResources().getIdentifier("ds_user_tip_dialog", "layout", getActivity().getPackageName()), container);
        initView(view);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                try {
                    getDialog().getWindow().clearFlags(8);
                    // 1024 is FLAG_FULLSCREEN.
                    getDialog().getWindow().setFlags(1024, 1024);
                    // 2566 combines IMMERSIVE (2048), LAYOUT_HIDE_NAVIGATION (512), FULLSCREEN (4)
                    // and HIDE_NAVIGATION (2). Any failure here is swallowed and the dialog still
                    // shows.
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(2566);
                }catch (Exception e) {

                }
            }
        });
        return view;

    }


    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if ((this.mDialog != null) && (this.mDialog.getWindow() != null))
            if (displayMetrics.widthPixels > displayMetrics.heightPixels)
                this.mDialog.getWindow().setLayout((int)(0.68D * displayMetrics.heightPixels), (int)(0.68D * displayMetrics.heightPixels));
            else
                getDialog().getWindow().setLayout((int)(0.76D * displayMetrics.widthPixels), (int)(0.76D * displayMetrics.widthPixels));
    }

    /**
     * Set this before showing the dialog. Without a listener, the agreement links and both buttons
     * do nothing.
     */
    public void setmListener(IPageClickListener listener) {
        this.mListener = listener;
    }
}
