/*
 * Application subclass that turns on multidex at attach time and, on creation, opens a private
 * preferences file and sets a default font. Its static helpers read string values from a separate
 * private preferences file named mypref.
 */
package com.zalroro.beauty.apps.women;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zalroro.beauty.apps.women.gallery.FontConfig;

public class AppController extends MultiDexApplication {
    static SharedPreferences preferences;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
        FontConfig.setDefaultFont(getApplicationContext(), "SERIF", "fonts/proxima_regular.otf");

    }

    /**
     * Returns the stored string for key from the mypref file, or null when that key was never
     * written.
     */
    public static String getPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("mypref", MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    public static String getCategoryData(Context context, String category) {
        return getPref(context, category);
    }
}
