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
public class d_2 implements Bridge, Function {
    public d_2(TTAdDislike.DislikeInteractionCallback callbackE) {
        this.d = callbackE;
    }

    @Override
    public Object apply(Object input) {
        return d((SparseArray) input);
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        // With no callback every call is a no-op that returns null.
        if (d == null) {
            return null;
        }
        SparseArray<Object> array;
        if (valueSet != null) {
            array = valueSet.sparseArray();  // 转为 SparseArray
        } else {
            array = new SparseArray();  // 创建空的 SparseArray
        }
        // These two keys overwrite any caller value stored under them; d reads the event type back
        // from -99999987.
        array.put(-99999987, type);  // 添加事件类型
        array.put(-99999985, returnType);  // 添加返回类型
        // d always returns null, so call also always returns null.
        Object event = d(array);  // 调用处理事件的方法
        if (event != null) {
            return (T) event;  // 返回事件处理的结果
        }
        return null;  // 如果没有结果，则返回null
    }


    // 事件处理的方法，根据不同的SparseArray<Object>参数执行相关操作
    public Object d(SparseArray<Object> params) {
        if (d == null) {
            return null;
        }

        ValueSetBuilder eventSet = ValueSetBuilder.from(params);
        ValueSet valueSet1 = eventSet.build();

        // 使用if-else if处理不同的事件类型
        if (valueSet1.intValue(-99999987) == 244101) {
            d.onShow();
        } else if (valueSet1.intValue(-99999987) == 244102) {
            // Keys 0, 1 and 2 must match the layout written by the sender side.
            int position = valueSet1.intValue(0);
            String message = valueSet1.stringValue(1);
            boolean flag = valueSet1.booleanValue(2);
            d.onSelected(position, message, flag);
        } else if (valueSet1.intValue(-99999987) == 244103) {
            d.onCancel();
        }
        return null;
    }

    private final TTAdDislike.DislikeInteractionCallback d;
}
