/*
 * Message queue contract: messages can be received, peeked, looked up by id and optionally
 * removed, or sent whole or built from an id and parameters.
 */
package com.jaltatia.applibs.util;

/**
 * @Title: TPMessageQueue
 * @Package com.jaltatia.applibs.util
 * @Description: 消息队列接口
 */
public interface TPMessageQueue {

	boolean recv(TPMessage msg);

	boolean peek(TPMessage msg);

	boolean peekForID(int id, TPMessage msg, boolean remove);

	boolean send(TPMessage msg);

	boolean send(int id, int param0, int param1, int seqNum, long paramL);

	void setCondMutex(long condVarPointer, long condMutexPointer);
}
