// Stand-in for the ad SDK's Bridge interface: the members that this project calls.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    ValueSet values();

    <T> T call(int type, ValueSet valueSet, Class<T> returnType);
}
