/*
 * Read-only status fields shared by every response model; with no setters or constructor, their
 * values come only from deserialisation.
 */
package com.alvatix.shouhushen.base;

/**
 * 服务端返回数据的公共外壳：{code, message, success, result}，各接口的模型继承它并加上 result。
 */
public class BaseModel {

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
