package com.jaltatia.applibs.util;

/**
 * @Title: TPBasicUtil
 * @Package com.jaltatia.applibs.util
 * @Description: 基本tp工具函数
 */
public class TPBasicUtil {

	static {
		// Loaded here as well so the time functions work even when no other AppLibs class has been
		// initialised yet.
		System.loadLibrary("AppLibs");
	}

	/**
	 * 获取当前时间
	 * 
	 * @return 当前时间
	 */
	public static native long tpgettime();

	/**
	 * 获取当前时间(微秒)
	 * 
	 * @return 当前时间(微秒)
	 */
	public native static long tpgetmicrosecond();
}
