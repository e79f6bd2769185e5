// Stand-in for the channel's game SDK (sign-in and billing), written from its caller Init: not the real SDK.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
