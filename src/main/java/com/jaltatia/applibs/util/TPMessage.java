/*
 * Describes a message made of numeric header fields and an attached buffer; copyFrom and every
 * setter return a TPMessage, so calls can be chained.
 */
package com.jaltatia.applibs.util;

/**
 * @Title: TPMessage
 * @Package com.jaltatia.applibs.util
 * @Description: 消息接口，setter 返回消息本身以便链式调用
 */
public interface TPMessage {

	TPMessage copyFrom(TPMessage msg);

	/**
	 * @return 消息中的附加数据
	 */
	TPByteArray array();

	int getID();

	int getSeqNum();

	int getParam0();

	int getParam1();

	long getParamL();

	int getDataLength();

	TPMessage setID(int id);

	TPMessage setSeqNum(int seqNum);

	TPMessage setParam0(int param0);

	TPMessage setParam1(int param1);

	TPMessage setParamL(long paramL);

	TPMessage setDataLength(int dataLength);
}
