// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk.listener;

public interface CallBackListener<T> {
    void onCannel();

    void onSuccess(T data);

    void onFaild(String code, String msg);
}
