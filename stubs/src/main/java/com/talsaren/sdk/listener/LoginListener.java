// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk.listener;

import com.talsaren.sdk.entity.LoginInfo;

public interface LoginListener {
    void callback(LoginInfo loginInfo);
}
