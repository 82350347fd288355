package com.selvito.mmzs;

import android.app.Application;
import android.content.Context;

import com.selvito.mmzs.utils.AppInfoSPManager;
import com.selvito.mmzs.utils.InitManager;
import com.selvito.mmzs.utils.StaticMe;

public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * context is set first so getContext() is non-null before the lists load and for the rest of
     * the process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Loads the stored lists on every start, before any activity reads them.
        StaticMe.gettemplist(this);
        // Statistics start only once the user has agreed to the user agreement and privacy policy.
        if (AppInfoSPManager.getInstance().isAgreement()) {
            InitManager.init(this);
        }
    }
}
