package cbps;

/**
 * Stand-in for the card-emulation payment SDK's payment service (com.isc.cbps, not served): this
 * machine has no payment network, so it holds no card and approves nothing.
 */
public final class PaymentService {
}
