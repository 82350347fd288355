/*
 * Lazily created singleton over the private "default_preferences" file that records whether the
 * user agreement was accepted.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvito.mmzs.App;

public class AppInfoSPManager {
    private static volatile AppInfoSPManager instance;
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSP;

    private AppInfoSPManager() {
    }

    /**
     * Double-checked locking on the volatile instance: the first caller creates it and binds it to
     * the preferences file through init.
     */
    public static AppInfoSPManager getInstance() {
        if (instance == null) {
            synchronized (AppInfoSPManager.class) {
                if (instance == null) {
                    instance = new AppInfoSPManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        mEditor.clear();
        mEditor.commit();
    }

    public void init() {
        // App.getContext must return a usable context before the first getInstance call.
        mSP = App.getContext().getSharedPreferences("default_preferences", Context.MODE_PRIVATE);
        mEditor = mSP.edit();
    }

    /**
     * 是否同意用户协议
     */
    public void setIsAgreement() {
        mEditor.putBoolean("isAgreement", true).commit();
    }

    public boolean isAgreement() {
        // Returns false until setIsAgreement has committed true. clearAll resets it.
        return mSP.getBoolean("isAgreement", false);
    }
}
