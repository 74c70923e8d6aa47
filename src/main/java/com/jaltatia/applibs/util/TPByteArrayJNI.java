package com.jaltatia.applibs.util;

/**
 * @Title: TPByteArrayJNI
 * @Package com.jaltatia.applibs.util
 * @Description: native 缓冲区的描述，只保存指针和长度，不拥有也不释放该缓冲区
 */
public class TPByteArrayJNI implements TPByteArray {

	private final long mBufferPointer;
	private final int mSize;

	/**
	 * @param bufferPointer 缓冲区指针
	 * @param size 缓冲区长度
	 */
	public TPByteArrayJNI(long bufferPointer, int size) {
		this.mBufferPointer = bufferPointer;
		this.mSize = size;
	}

	@Override
	public long getBufferPointer() {
		return mBufferPointer;
	}

	@Override
	public int size() {
		return mSize;
	}
}
