package com.jaltatia.applibs;

import java.nio.ByteBuffer;

/**
 * @Title: AppLibs
 * @Package com.jaltatia.applibs
 * @Description: 应用库函数
 */
public class AppLibs {

	static {
		// Every class in this package loads the same library in its own static block, so whichever
		// class is touched first makes the native methods of all of them usable.
		System.loadLibrary("AppLibs");
	}

	/**
	 * 内存块设置函数
	 * 
	 * @param buf
	 *        目标缓冲区
	 * @param offset
	 *        偏移地址
	 * @param length
	 *        设置长度
	 * @param value
	 *        设置值
	 */
	public static native void memset(ByteBuffer buf, int offset, int length, byte value);

	/**
	 * 分配ByteBuffer
	 * 
	 * @param bufferPointer
	 *        缓冲区指针
	 * @param capacity
	 *        缓冲区大小
	 * @return 分配的ByteBuffer
	 */
	public static native ByteBuffer allocByteBuffer(long bufferPointer, int capacity);
}
