// Stand-in for the channel's game SDK (sign-in and billing), written from its caller Init: not the real SDK.
package cn.gundam.sdk.shell.even;

/**
 * Base of the game's event receiver: the SDK calls its methods marked with {@link Subscribe}.
 */
public class SDKEventReceiver {
}
