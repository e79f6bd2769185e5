// Stand-in for the channel's game SDK (sign-in and billing), written from its caller Init: not the real SDK.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
