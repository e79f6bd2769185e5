// Stand-in for the channel's game SDK (sign-in and billing), written from its caller Init: not the real SDK.
package cn.gundam.sdk.shell.open;

/**
 * The order that a payment answer is about.
 */
public class OrderInfo {
    private final String orderId;
    private final String amount;

    public OrderInfo(String orderId, String amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + ", amount=" + amount + '}';
    }
}
