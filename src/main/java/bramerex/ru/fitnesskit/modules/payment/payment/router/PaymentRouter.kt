package bramerex.ru.fitnesskit.modules.payment.payment.router

/**
 * The payment screen leaves by itself when the web form redirects, so it needs no navigation.
 */
interface PaymentRouter
