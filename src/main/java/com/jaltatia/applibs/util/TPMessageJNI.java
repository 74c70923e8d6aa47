/*
 * Wraps a native message that carries an id, a sequence number, two int parameters, a long
 * parameter, a data length and a data buffer. The getters and setters are native and act on the
 * native object directly, so no field values are cached in Java. An instance either owns a native
 * message created by nativeConstruct or attaches to an address the caller supplies. Only owned
 * instances release the native side in finalize. The data buffer is wrapped lazily as a
 * TPByteArray.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.TPLog;

/**
 * @Title: TPMessageJNI
 * @Package com.jaltatia.applibs.util
 */
public class TPMessageJNI implements TPMessage {

	@SuppressWarnings("unused")
	private final static String TAG = TPMessageJNI.class.getSimpleName();

	static {
		// 加载tp native库
		System.loadLibrary("AppLibs");
		TPLog.d(TAG, "nativeSetup");
		// Runs once at class load, after the library is loaded and before any instance exists.
		nativeSetup();
	}

	/** 是否由外部传入的native指针创建 */
	private final boolean mIsAttached;
	private final long mJniPointer;

	private TPByteArray mByteArray;

	/**
	 * 构造函数
	 * 
	 * @param jniPointer native层指针
	 */
	public TPMessageJNI(long jniPointer) {
		this.mJniPointer = jniPointer;
		// The native message belongs to whoever supplied the pointer, so finalize will not free
		// it.
		this.mIsAttached = true;
	}

	/**
	 * 构造MessageJNI对象
	 */
	public TPMessageJNI() {
		this.mJniPointer = nativeConstruct();
		this.mIsAttached = false;
	}

	/**
	 * 把msg的内容赋值到当前对象中
	 * 
	 * @param msg 需要复制的信息
	 * @return TPMessage
	 */
	@Override
	public TPMessage copyFrom(TPMessage msg) {
		// The argument must be a TPMessageJNI, or the cast throws ClassCastException. The result
		// is whatever TPMessage the native call returns, not this.
		TPMessage copyMsg = nativeCopyFrom(((TPMessageJNI) msg).getJniPointer());
		return copyMsg;
	}

	/**
	 * 获取该JNI对象的指针，Native内部使用
	 * 
	 * @return 该对象的指针
	 */
	public long getJniPointer() {
		return mJniPointer;
	}

	/**
	 * 获取该消息中的附加数据
	 * 
	 * @return TPByteArray附加数据
	 */
	@Override
	public TPByteArray array() {
		if (mByteArray == null) {
			synchronized (this) {
				if (mByteArray == null) {
					// Double-checked lazy creation: the first call reads the native buffer pointer
					// and size once and wraps them. Every later call returns that same wrapper.
					mByteArray = new TPByteArrayJNI(nativeGetBufferPointer(), nativeGetBufferSize());
				}
			}
		}
		return mByteArray;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Only a message built by the no-argument constructor owns its native object and frees
			// it here.
			if (!mIsAttached) {
				nativeFinalize();
			}
		} finally {
			super.finalize();
		}
	}

	@Override
	public String toString() {
		// Each field is read through a native getter at call time.
		return "TPMessageJNI{" + "id = " + getID() + ", seqNum = " + getSeqNum() + ", param0 = " + getParam0()
				+ ", param1 = " + getParam1() + ", paramL = " + getParamL() + "}";
	}

	// native 函数

	private static native void nativeSetup();

	private native long nativeConstruct();

	private native void nativeFinalize();

	private native TPMessage nativeCopyFrom(long messageJniPtr);

	private native long nativeGetBufferPointer();

	private native int nativeGetBufferSize();

	@Override
	public native int getID();

	@Override
	public native int getSeqNum();

	@Override
	public native int getParam0();

	@Override
	public native int getParam1();

	@Override
	public native long getParamL();

	@Override
	public native int getDataLength();

	@Override
	public native TPMessage setID(int id);

	@Override
	public native TPMessage setSeqNum(int seqNum);

	@Override
	public native TPMessage setParam0(int param0);

	@Override
	public native TPMessage setParam1(int param1);

	@Override
	public native TPMessage setParamL(long paramL);

	@Override
	public native TPMessage setDataLength(int dataLength);
}
