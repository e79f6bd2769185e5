package com.talsaren.sdk.jiuyou;

public final class R {

    private R()
    {
        // Empty constructor
    }

    public static final class drawable {
        private drawable(){}
        public static final int jiuyou_loading_bg = 0x7f040012;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0a0003;
    }
}
