/*
 * Turns Bridge calls into DislikeInteractionCallback calls. call copies the payload into a
 * SparseArray, adds the event type and return type under two reserved negative keys and hands it
 * to dispatch, which reads it back through a ValueSet and picks the callback method. apply enters
 * dispatch directly, so its array must already carry the type.
 */
package com.bytedance.sdk.openadsdk.yn.d.d.d;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

import valueset.ValueSetBuilder;

/**
 * Adapts a dislike callback to Bridge calls: event 244101 runs onShow, 244102 runs onSelected and
 * 244103 runs onCancel.
 */
public class DislikeCallbackBridge implements Bridge, Function {
    public DislikeCallbackBridge(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object input) {
        // An input that is not a SparseArray throws ClassCastException.
        return dispatch((SparseArray) input);
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        // With no callback every call is a no-op that returns null.
        if (callback == null) {
            return null;
        }
        SparseArray<Object> array;
        if (valueSet != null) {
            // A ValueSet built by ValueSetBuilder hands out a copy here, so the puts below leave
            // the caller's ValueSet unchanged.
            array = valueSet.sparseArray();  // 转为 SparseArray
        } else {
            array = new SparseArray<>();  // 创建空的 SparseArray
        }
        // These two keys overwrite any caller value stored under them; dispatch reads the event type
        // back from -99999987.
        array.put(-99999987, type);  // 添加事件类型
        array.put(-99999985, returnType);  // 添加返回类型
        // dispatch always returns null, so call also always returns null.
        return (T) dispatch(array);  // 调用处理事件的方法
    }


    // 事件处理的方法，根据不同的SparseArray<Object>参数执行相关操作
    public Object dispatch(SparseArray<Object> params) {
        if (callback == null) {
            return null;
        }

        ValueSet values = ValueSetBuilder.from(params).build();

        // 使用if-else if处理不同的事件类型
        if (values.intValue(-99999987) == 244101) {
            callback.onShow();
        } else if (values.intValue(-99999987) == 244102) {
            // Keys 0, 1 and 2 must match the layout written by the sender side.
            int position = values.intValue(0);
            String message = values.stringValue(1);
            boolean flag = values.booleanValue(2);
            // For example, type 244102 with payload {0:2, 1:"reason", 2:true} calls onSelected(2,
            // "reason", true).
            callback.onSelected(position, message, flag);
        } else if (values.intValue(-99999987) == 244103) {
            callback.onCancel();
        }
        return null;
    }

    private final TTAdDislike.DislikeInteractionCallback callback;
}
