// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk.entity;

public class PurchaseInfo {
    /** The channel's payment parameters, as JSON. */
    private String ext;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
