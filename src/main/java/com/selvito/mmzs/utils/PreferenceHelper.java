/*
 * Static helpers that read, write and remove single values in the private "service" preferences
 * file, opening the file on every call. Every write and removal uses commit, so the change is
 * finished when the method returns. Readers without a default return 0, false or null when the key
 * is absent.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	/**
	 * The overloads differ only in value type. Read a key back with the matching typed reader,
	 * because SharedPreferences throws ClassCastException when the stored type differs.
	 */
	public static void write(Context context, String key, int value) {
		// MODE_PRIVATE is a static constant, reached here through the context instance.
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void write(Context context, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static void write(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static void write(Context context, String key, long value) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public static int readInt(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getInt(key, 0);
	}
	
	public static int readInt(Context context, String key, int defValue) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}
	
	/**
	 * Returns the stored value boxed as a Long, or 0 when the key is absent, so the result is not
	 * null.
	 */
	public static Long readLong(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getLong(key, 0);
	}
	
	public static Long readLong(Context context, String key, long defValue) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}
	
	public static boolean readBoolean(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}
	
	public static boolean readBoolean(Context context, String key, boolean defValue) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}
	
	public static String readString(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getString(key, null);
	}
	
	/**
	 * defValue is returned only when the key is absent, not when the key holds an empty string.
	 */
	public static String readString(Context context, String key, String defValue) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}
	
	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		editor.commit();
	}

	/**
	 * Deletes every key in the "service" file, including keys written through any of the methods
	 * above. Other preference files are left untouched.
	 */
	public static void clean(Context context){
        SharedPreferences sp = context.getSharedPreferences("service", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().commit();
    }

	public static class WebUrl {
		// 用户协议 and 隐私政策, shipped in src/main/assets.
		public static final String xy = "file:///android_asset/xy.html";
		public static final String ys = "file:///android_asset/ys.html";
	}
}
