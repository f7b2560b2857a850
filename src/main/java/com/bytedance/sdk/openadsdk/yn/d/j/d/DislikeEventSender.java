/*
 * Each method packs its event's arguments into a fresh ValueSet and calls the bridge once, with
 * the event code and Void.class, discarding what the call returns.
 */
package com.bytedance.sdk.openadsdk.yn.d.j.d;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

/**
 * Sender side: turns dislike events into Bridge calls using the codes 244101 to 244103.
 */
public class DislikeEventSender {
    // 判断 bridge是否为空，如果是就使用默认的 Bridge
    public DislikeEventSender(Bridge bridge) {
        // A null bridge is swapped for the default, so the methods below never hit a null bridge
        // here.
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    //创建一个空的ValueSet，调用bridge的call方法
    public void onShow() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(244101, builder.build(), Void.class);
    }

    /**
     * The payload keys 0, 1 and 2 must stay in step with the reader.
     */
    public void onSelected(int position, String message, boolean flag) {
        // Capacity 3 fits the three keys; the SparseArray would grow if more were added.
        ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putInt(0, position);
        builder.putString(1, message);
        builder.putBoolean(2, flag);
        // With a DislikeCallbackBridge, this call ends in callback.onSelected with the same three
        // values.
        bridge.call(244102, builder.build(), Void.class);
    }

    public void onCancel() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(244103, builder.build(), Void.class);
    }
    private final Bridge bridge;
}
