package com.jaltatia.applibs.util;

/**
 * @Title: TPByteArray
 * @Package com.jaltatia.applibs.util
 * @Description: 字节数组接口，描述一块缓冲区
 */
public interface TPByteArray {

	/**
	 * @return 缓冲区指针
	 */
	long getBufferPointer();

	/**
	 * @return 缓冲区长度
	 */
	int size();
}
