// Stand-in for the ad SDK's ValueSet interface: values read by int key.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    SparseArray<Object> sparseArray();

    int intValue(int key);

    String stringValue(int key);

    boolean booleanValue(int key);
}
