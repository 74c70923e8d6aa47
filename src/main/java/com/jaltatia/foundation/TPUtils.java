package com.jaltatia.foundation;

import android.content.Context;

/**
 * @Title: TPUtils
 * @Package com.jaltatia.foundation
 * @Description: 通用工具函数
 */
public class TPUtils {

	private TPUtils() {

	}

	/**
	 * dp 转 px，四舍五入；例如密度为 3 时 20dp 为 60px
	 * 
	 * @param dp dp值
	 * @param context 上下文
	 * @return px值
	 */
	public static int dp2px(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
