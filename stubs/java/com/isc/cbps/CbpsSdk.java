package com.isc.cbps;

import cbps.PaymentService;

/**
 * Stand-in for the card-emulation payment SDK's entry point (com.isc.cbps, not served).
 */
public final class CbpsSdk {
    private static final PaymentService paymentService = new PaymentService();

    public static PaymentService getPaymentService() {
        return paymentService;
    }
}
