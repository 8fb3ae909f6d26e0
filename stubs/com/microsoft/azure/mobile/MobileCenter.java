// Stand-in for the Mobile Center SDK, whose service is a server not rebuilt here (see README):
// start only logs which services it was given.
package com.microsoft.azure.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;

public final class MobileCenter {

    public static void start(Application application, String appSecret, Class<?>... services) {
        Log.i("MobileCenter", "started with " + Arrays.toString(services));
    }
}
