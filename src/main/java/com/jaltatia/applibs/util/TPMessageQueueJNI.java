package com.jaltatia.applibs.util;

/**
 * @Title: TPMessageQueueJNI
 * @Package com.jaltatia.applibs.util
 * @Description: 消息队列类
 */
public class TPMessageQueueJNI implements TPMessageQueue {

	/**
	 * load 动态链接库
	 */
	static {
		// 加载tp native库
		System.loadLibrary("AppLibs");
		nativeSetup();
	}

	/** 是否从其他地方创建的 */
	private final boolean mIsAttached;
	/** jni指针 */
	private final long mJniPointer;
	/** 发送信息时需用到 */
	private TPMessageJNI mSendMsg;
	/** 接收信息时需用到 */
	private TPMessageJNI mRecvMsg;
	/** 默认队列大小 */
	private static final int MAX_MSG_NUM = 128;
	/** 默认消息大小 */
	private final static int MSG_BUFFER_SIZE = 256;

	/**
	 * Attached queue: wraps a native queue owned elsewhere and is never freed by finalize.
	 */
	public TPMessageQueueJNI(long jniPointer) {
		this.mJniPointer = jniPointer;
		this.mIsAttached = true;
	}

	public TPMessageQueueJNI() {
		// Defaults: not thread safe, non-blocking, 128 messages of up to 256 bytes each.
		this(false, false, MAX_MSG_NUM, MSG_BUFFER_SIZE);
	}

	public TPMessageQueueJNI(boolean isThreadSafe, boolean isBlocking, int maxMsgNum, int msgBufferSize) {
		// The native queue is owned here and released in finalize.
		this.mJniPointer = nativeConstruct(isThreadSafe, isBlocking, maxMsgNum, msgBufferSize);
		this.mIsAttached = false;
	}

	/**
	 * 获取native层JNI消息队列指针
	 * 
	 * @return native层指针
	 */
	public long getJniPointer() {
		return mJniPointer;
	}

	/**
	 * 接收消息
	 * 
	 * @param msg 要接收的消息
	 * @return 接收结果，true = 成功，false=失败
	 */
	@Override
	public boolean recv(TPMessage msg) {
		// recv and peek share one native call; the flag is passed as isBlocking, true for recv and
		// false for peek.
		return nativePeek(((TPMessageJNI) msg).getJniPointer(), true);
	}

	/**
	 * 查看消息
	 * 
	 * @param msg 要查看的消息
	 * @return 查看结果，true = 成功，false=失败
	 */
	@Override
	public boolean peek(TPMessage msg) {
		return nativePeek(((TPMessageJNI) msg).getJniPointer(), false);
	}

	/**
	 * 查看指定ID的消息
	 * 
	 * @param id 要查看的消息ID
	 * @param msg 要查看的消息
	 * @return 查看结果，true = 成功，false=失败
	 */
	@Override
	public boolean peekForID(int id, TPMessage msg, boolean remove) {
		// Throws ClassCastException unless msg is a TPMessageJNI; remove decides whether the
		// matched message leaves the queue.
		return nativePeekForID(((TPMessageJNI) msg).getJniPointer(), id, remove);
	}

	/**
	 * 发送消息
	 * 
	 * @param msg 要发送的消息
	 * @return true = 成功，false = 失败
	 */
	@Override
	public boolean send(TPMessage msg) {
		// The message's native object is passed by pointer, so msg must stay reachable until this
		// returns.
		return nativeSend(((TPMessageJNI) msg).getJniPointer());
	}

	/**
	 * 发送消息
	 * 
	 * @param id ID参数
	 * @param param0 数值参数0
	 * @param param1 数值参数1
	 * @param seqNum 序列号参数
	 * @param paramL 长整形内容
	 * @return true = 成功，false = 失败
	 */
	@Override
	public native boolean send(int id, int param0, int param1, int seqNum, long paramL);

	/**
	 * 设置条件变量和锁
	 * 
	 * @param condVarPointer 条件变量
	 * @param condMutexPointer 锁
	 */
	@Override
	public void setCondMutex(long condVarPointer, long condMutexPointer) {
		// Takes raw native pointers, for example from TPCondMutexJNI.getPointer; they must outlive
		// their use by this queue.
		nativeSetCondMutex(condVarPointer, condMutexPointer);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Attached queues are left to their owner to free.
			if (!mIsAttached) {
				nativeFinalize();
			}
		} finally {
			super.finalize();
		}
	}

	/**
	 * Lazily created reusable messages; they have no Java callers here, hence the suppression.
	 */
	@SuppressWarnings("unused")
	private TPMessageJNI getSendMsg() {
		if (null == mSendMsg) {
			mSendMsg = new TPMessageJNI();
		}
		return mSendMsg;
	}

	@SuppressWarnings("unused")
	private TPMessageJNI getRecvMsg() {
		if (null == mRecvMsg) {
			mRecvMsg = new TPMessageJNI();
		}
		return mRecvMsg;
	}

	private static native void nativeSetup();

	/**
	 * 构造函数，通过队列最大值和单个消息长度来构造
	 * 
	 * @param isThreadSafe 类的实现是否需要线程安全
	 * @param isBlocking 是否阻塞调用
	 * @param mMaxMsgNum 队列消息最大数量
	 * @param mMsgBufferSize 单个消息最大存储字节长度
	 */
	private native long nativeConstruct(boolean isThreadSafe, boolean isBlocking, int mMaxMsgNum, int mMsgBufferSize);

	/**
	 * finalize 函数,用于释放native层，自动调用，不要手动调用
	 */
	private native void nativeFinalize();

	/**
	 * 查看指定ID的消息
	 * 
	 * @param messageJniPtr native msg的指针
	 * @param id 要查看的消息ID
	 * @return 查看结果，true = 成功，false=失败
	 */
	private native boolean nativePeekForID(long messageJniPtr, int id, boolean remove);

	/**
	 * 查看消息
	 * 
	 * @param messageJniPtr native msg的指针
	 * @param isBlocking 是否阻塞，true=阻塞，false=不阻塞
	 * @return 查看结果，true = 成功，false=失败
	 */
	private native boolean nativePeek(long messageJniPtr, boolean isBlocking);

	/**
	 * 发送
	 * 
	 * @param messageJniPtr native msg的指针
	 * @return 发送结果，true = 成功，false=失败
	 */
	private native boolean nativeSend(long messageJniPtr);

	/**
	 * 设置条件变量和锁
	 * 
	 * @param condVarPointer 条件变量
	 * @param condMutexPointer 锁
	 */
	private native void nativeSetCondMutex(long condVarPointer, long condMutexPointer);

}
