package unnamed;

/**
 * Gives a VerifyItem the label/value rows it shows. RequestView implements it, so a
 * TransactionRequest (a request's rows) or a CommandResponseTranslator (a reply's rows) is one.
 */
public interface PaymentCallback {
    /**
     * Writes the rows given to addItem, then the callback's own rows.
     */
    void writeRows(ActionKind rows);

    /**
     * Keeps a row to be written first, at index among the rows kept this way.
     */
    void addItem(String label, String value, int index);
}
