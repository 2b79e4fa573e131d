/*
 * Subclassing TypeToken captures MessageBean<String> as the type Gson parses into; the stored tag
 * plays no part in that type.
 */
package com.quarora.futurefinance.net.request;

import com.google.gson.reflect.TypeToken;
import com.quarora.futurefinance.net.bean.MessageBean;

/**
 * 解决Gson反序列化到泛型变量的问题,MessageTypeToken类
 */
final class MessageTypeToken extends TypeToken<MessageBean<String>> {
    /**
     * RequestTag
     */
    final RequestTag tag;

    /**
     * 构造函数
     * @param requestTag :RequestTag
     */
    MessageTypeToken(RequestTag requestTag) {
        this.tag = requestTag;
    }
}
