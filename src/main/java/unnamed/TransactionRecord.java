package unnamed;

public final class TransactionRecord extends DelimitedRecord {

    public String accountNumber = "";
    public String cardNumber = "";
    public String merchantId = "";
    public String mobileNumber = "";
    public String operatorName = "";
    public String chequeSerial = "";
    public String chequeSeries = "";
    public String destinationOwner = "";
    public String bankCode = Settings.getInstance().bankCode;
    public String payerName = "";


    public TransactionRecord()
    {
        // These repeat the base-class defaults. A value of 4 in cardIndicator or paymentIdFlag
        // means "not card" or "not payment id"; only 8 turns them on.
        encrypted = true;
        cardIndicator = 4;
        paymentIdFlag = 4;
        formatVersion = 1;
    }

    public final String getCardNumber() {
        // Pads to at least four characters and then trims, so the result never has surrounding
        // spaces.
        return AmountFormatter.pad(cardNumber, 4, ' ').trim();
    }

    public final String buildEncryptedToken()
    {
        String token = "";
        EncryptionHelper helper = new EncryptionHelper(this);
        // When the record is not encrypted the token is the empty string, and the stored
        // credentials are never read.
        if(encrypted)
            {
                CredentialStore store = new CredentialStore();
                token = helper.encrypt(store.storeExists(), store.getSecret());               
            }
        return token;
    }

    public final long getAmountValue()
    {
        long val = 0;
        // Only types 106 and 102 carry an amount, as the second field. A record with fewer than
        // two fields throws an index exception, and a non-numeric amount throws
        // NumberFormatException.
        if(type == 106 || type == 102)
            val = Long.parseLong(Session.split(fieldData, separator)[1]) ;
        return val;
    }

    public final boolean isCard()
    {
        boolean val = false;
        // Only the exact value 8 marks a card. Any other value, including the default 4, means
        // account.
        if(cardIndicator == (byte)8)
            val = true;
        return val;
    }
    public final boolean isPaymentId()
    {
        boolean val = false;
        if(paymentIdFlag == (byte)8)
            val = true;
        return val;
    }

    public static String timestamp()
    {
        // Milliseconds since the epoch, as text. It is used elsewhere as a fresh request id.
        return String.valueOf(System.currentTimeMillis());
    }
   
  
   
}
