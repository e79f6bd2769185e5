// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk.listener;

public interface LogoutListener {
    void callback();
}
