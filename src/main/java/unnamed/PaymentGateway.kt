package unnamed

/** A payment gateway as the payment screens name it. */
typealias PaymentGateway = PaymentGateway2
