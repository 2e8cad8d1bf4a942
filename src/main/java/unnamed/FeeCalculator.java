package unnamed;

/**
 * The service type and amount carried by a bill id and payment id: the service type is the bill
 * id's second-to-last digit, the amount (Rial) is the payment id without its last five digits,
 * times 1000.
 */
public final class FeeCalculator {
    public long fee = 0;
    public String serviceType = "";

    /** Null when the codes are not numeric or too short to carry a fee. */
    public static FeeCalculator calculate(String paymentCode, String billCode, String key, byte cardIndicator) {
        String payment = paymentCode == null ? "" : paymentCode.trim();
        String bill = billCode == null ? "" : billCode.trim();
        if (!StringUtil.isNumeric(payment) || !StringUtil.isNumeric(bill) || payment.length() < 6 || bill.length() < 2)
            return null;
        FeeCalculator result = new FeeCalculator();
        result.serviceType = bill.substring(bill.length() - 2, bill.length() - 1);
        result.fee = Long.parseLong(payment.substring(0, payment.length() - 5)) * 1000;
        return result;
    }

    /** As above; the reference id is not part of the calculation. */
    public static FeeCalculator calculate(String paymentCode, String billCode, String key, String refId, byte cardIndicator) {
        return calculate(paymentCode, billCode, key, cardIndicator);
    }
}
