// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk.entity;

import org.json.JSONObject;

public class LoginInfo {
    private int status;
    private JSONObject data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
