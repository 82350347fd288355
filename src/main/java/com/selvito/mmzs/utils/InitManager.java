/*
 * Sets up Baidu statistics with the given app key and the "Official" channel, marks collection as
 * authorised, then starts it.
 */
package com.selvito.mmzs.utils;

import com.baidu.mobstat.StatService;
import com.selvito.mmzs.App;

public class InitManager {
    public static void init(App application) {
        //百度统计
        StatService.init(application, "YOUR_BAIDU_APP_KEY", "Official");
        StatService.setAuthorizedState(application, true);
        StatService.start(application);
    }
}
