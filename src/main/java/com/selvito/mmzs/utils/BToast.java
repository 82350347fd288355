/*
 * Shows short, centred toasts built from the activity_new_toast layout. One static reference is
 * kept so each new message cancels the previous one before it appears.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvito.mmzs.R;

/**
 * 避免多次点击toast无法取消
 * 只保留当前最新的一条
 *
 */
public class BToast extends Toast {
    /**
     * Most recent toast shown by initToast, or null before the first call.
     */
    private static BToast toast;

    public BToast(Context context) {
        super(context);
    }

    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }

    public static void initToast(Context context, CharSequence text) {
        // Cancelling first stops an earlier toast that is still showing from lingering ahead of
        // the new one when calls come quickly.
        cancelToast();
        toast = new BToast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_new_toast, null);
        TextView textView = view.findViewById(R.id.toast_show);
        textView.setText(text);
        toast.setView(view);
        //居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(LENGTH_SHORT);
        toast.show();
    }
}
