/*
 * Shows a full-screen, immersive dialog that asks the user to accept terms. Its layout and view
 * ids are looked up by name at runtime in the host app's package. initView wires the views to the
 * IPageClickListener set through setmListener: the two underlined links report a type code, cancel
 * and confirm report and then dismiss, and the QQ field opens a chat or copies the number.
 * onCreateView prepares the window and inflates the layout, onShow switches to immersive mode, and
 * onStart sizes the window as a square based on the screen's shorter side.
 */
package com.ds.channel.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
    private TextView privacyTv;
    private TextView qq;
    private TextView agreementTv;

    /**
     * Returns 0 when no id with that name exists in the host package; the view lookup then gives
     * null and the next call on that view throws.
     */
    private int getId(String name) {
        return getResources().getIdentifier(name, "id", getActivity().getPackageName());
    }

    private void initView(View rootView) {
        agreementTv = rootView.findViewById(getId("ds_usertip_tv"));
        // Replaces the paint flags with underline only, so the text looks like a link.
        agreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Type 1 is sent for this link and 2 for the privacy link. These links do not
                // dismiss the dialog.
                if (mListener != null)
                    mListener.onAgreement(1);
            }
        });
        cancel = rootView.findViewById(getId("ds_usertip_cancel"));
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no listener set, the tap does nothing and the dialog stays open, so
                // setmListener must be called before these buttons can close it.
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
            }
        });
        confirm = rootView.findViewById(getId("ds_usertip_comfirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onComfirm();
                    dismiss();
                }
            }
        });
        privacyTv = rootView.findViewById(getId("ds_usertip_private_tv"));
        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onAgreement(2);
            }
        });
        qq = rootView.findViewById(getId("ds_usertip_qq"));
        qq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Example: view text " 10001 " is trimmed into uin=10001. If no app handles
                    // this URI scheme, startActivity throws and the catch branch runs.
                    String str = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq.getText().toString().trim() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                } catch (Exception e) {
                    // QQ not available: copy the number to the clipboard instead
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    String str = qq.getText().toString().trim();
                    // The clipboard receives the same trimmed text that the URI would have used.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("kkk", str));
                    Toast.makeText(getActivity(), "QQ复制成功！", Toast.LENGTH_SHORT).show();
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
        // Not focusable until onShow, so the window takes focus only after the full-screen flags
        // are applied.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Also kept in a field so onStart can resize the same dialog.
        mDialog = getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            // Transparent, so only the inflated layout's own background shows.
            if (window != null)
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Must be requested before the content view is added.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Found by name like the view ids, so the host app must ship a layout called
        // ds_user_tip_dialog.
        View view = inflater.inflate(getResources().getIdentifier("ds_user_tip_dialog", "layout", getActivity().getPackageName()), container);
        initView(view);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                try {
                    // Focus is restored first. Then the window and its decor view hide the status
                    // and navigation bars, and IMMERSIVE keeps them hidden while the user touches
                    // the dialog, until a swipe from the screen edge.
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Any failure here is swallowed and the dialog still shows.
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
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
        // Resizes only when the dialog and its window exist. In landscape, both sides are 0.68 of
        // the height: 1920x1080 gives (int)734.4 = 734, so a 734x734 window. Otherwise, including
        // a square screen, both sides are 0.76 of the width: 1080x1920 gives (int)820.8 = 820.
        if ((this.mDialog != null) && (this.mDialog.getWindow() != null))
            if (displayMetrics.widthPixels > displayMetrics.heightPixels)
                this.mDialog.getWindow().setLayout((int)(0.68D * displayMetrics.heightPixels), (int)(0.68D * displayMetrics.heightPixels));
            else
                getDialog().getWindow().setLayout((int)(0.76D * displayMetrics.widthPixels), (int)(0.76D * displayMetrics.widthPixels));
    }

    /**
     * Replaces any earlier listener. It is read at tap time, so it may be set before or after the
     * dialog is shown.
     */
    public void setmListener(IPageClickListener listener) {
        this.mListener = listener;
    }
}
