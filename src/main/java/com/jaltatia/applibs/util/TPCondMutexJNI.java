/*
 * Wraps one native object that combines a condition variable with its mutex. The native address is
 * obtained once in the constructor, and every lock, wait and signal call passes that same value to
 * native code. Finalization releases the native object.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.TPLog;

/**
 * @Title: TPCondMutexJNI
 * @Package com.jaltatia.applibs.util
 * @Description: 互斥锁类
 */
public class TPCondMutexJNI {

	static {
		// 加载tp native库
		System.loadLibrary("AppLibs");
		// The library is loaded before any native method of this class can run, and loading is
		// then logged through TPLog.
		TPLog.d("TPCondMutexJNI", "nativeSetup");
	}

	/** 条件变量锁指针 */
	private final long mCondMutexPointer;

	public TPCondMutexJNI() {
		// The handle is fixed for the object's lifetime, and every method below hands this same
		// value to native code.
		this.mCondMutexPointer = nativeConstruct();
	}

	/**
	 * Returns the raw native address for callers that pass it on to other native code.
	 */
	public long getPointer() {
		return mCondMutexPointer;
	}

	public void condLock() {
		nativeLock(mCondMutexPointer);
	}

	public void condUnlock() {
		nativeUnlock(mCondMutexPointer);
	}

	public void condVarWait() {
		nativeCondVarWait(mCondMutexPointer);
	}

	/**
	 * The timeout is forwarded in milliseconds without any conversion.
	 */
	public void condVarTimedWait(long milliSecond) {
		nativeCondVarTimedWait(mCondMutexPointer, milliSecond);
	}

	public void condVarSignal() {
		nativeCondVarSignal(mCondMutexPointer);
	}

	public void condVarSafeSignal() {
		nativeCondVarSafeSignal(mCondMutexPointer);
	}

	private native long nativeConstruct();

	private native void nativeFinalize(long condMutexPointer);

	private native void nativeLock(long condMutexPointer);

	private native void nativeUnlock(long condMutexPointer);

	private native void nativeCondVarWait(long condMutexPointer);

	private native void nativeCondVarTimedWait(long condMutexPointer, long milliSecond);

	private native void nativeCondVarSignal(long condMutexPointer);

	private native void nativeCondVarSafeSignal(long condMutexPointer);

	@Override
	protected void finalize() throws Throwable {
		try {
			// Frees the native object once the wrapper is collected; the finally clause runs
			// super.finalize even if the native release throws.
			nativeFinalize(mCondMutexPointer);
		} finally {
			super.finalize();
		}
	}
}
