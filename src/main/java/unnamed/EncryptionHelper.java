package unnamed;

/**
 * Builds the request token (payload fields in buildPayload):
 * Base64(header + MAC over the plain payload + encrypted payload). Header bit 0 is set when the
 * exchanged keys are used instead of the default key.
 */
public final class EncryptionHelper {
    private TransactionRecord record;

    public EncryptionHelper(TransactionRecord record) {
        this.record = record;
    }

    /** Returns "" when the payload cannot be encoded. */
    public final String encrypt(String cipherKey, String macKey) {
        String defaultKey = AmountFormatter.readSetting(Settings.settingKey);
        byte[] header = new byte[Settings.getInstance().headerLength];
        if (cipherKey == null || cipherKey.equals("") || cipherKey.equals(defaultKey)) {
            cipherKey = defaultKey;
            macKey = defaultKey;
        } else {
            header[0] = 1;
        }
        try {
            byte[] payload = buildPayload().getBytes("UTF-8");
            byte[] mac = AmountFormatter.computeMac(payload, macKey);
            byte[] body = AmountFormatter.crypt(true, payload, cipherKey);
            byte[] msg = new byte[header.length + mac.length + body.length];
            System.arraycopy(header, 0, msg, 0, header.length);
            System.arraycopy(mac, 0, msg, header.length, mac.length);
            System.arraycopy(body, 0, msg, header.length + mac.length, body.length);
            return AmountFormatter.encode(msg);
        } catch (Exception e) {
            return "";
        }
    }

    /** The request's fields joined by '|', fieldData last so it may hold any character. */
    private String buildPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(text(record.requestId)).append('|');
        sb.append(record.type).append('|');
        sb.append(record.cardIndicator).append('|');
        sb.append(text(record.cardNumber)).append('|');
        sb.append(text(record.accountNumber)).append('|');
        sb.append(text(record.mobileNumber)).append('|');
        sb.append(record.paymentIdFlag).append('|');
        sb.append(record.formatVersion).append('|');
        sb.append(text(record.bankCode)).append('|');
        sb.append(text(record.merchantId)).append('|');
        sb.append(text(record.chequeSerial)).append('|');
        sb.append(text(record.chequeSeries)).append('|');
        sb.append(text(record.destinationOwner)).append('|');
        sb.append(text(record.payerName)).append('|');
        sb.append(text(record.operatorName)).append('|');
        sb.append(text(record.fieldData));
        return sb.toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
