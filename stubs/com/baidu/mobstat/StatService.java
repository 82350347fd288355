package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the Baidu statistics SDK, which is not rebuilt here. It only holds what InitManager
 * gives it; nothing is collected or sent.
 */
public class StatService {

    public static String appKey;
    public static String channel;
    public static boolean authorized;
    public static boolean started;

    public static void init(Context context, String appKey, String channel) {
        StatService.appKey = appKey;
        StatService.channel = channel;
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
        StatService.authorized = authorized;
    }

    public static void start(Context context) {
        started = true;
    }
}
