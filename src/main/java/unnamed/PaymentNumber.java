package unnamed;

/**
 * A stored bank number, as PaymentNumbersForm lists and selects it.
 */
public final class PaymentNumber extends Profile {
}
