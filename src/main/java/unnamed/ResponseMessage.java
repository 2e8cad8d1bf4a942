package unnamed;

public final class ResponseMessage extends DelimitedRecord {
    private String[] parts = null;
    /**
     * The payload's top-level fields are split on '|'. The details field is split further on '~'.
     */
    private char partSeparator = '|';
    private TransactionRecord requestRecord = null;
    public String details = "";
    public byte messageType = 0;
    public String responseMessage = "";
   
    public ResponseMessage()
    {
       
    }

    public ResponseMessage(String message) throws Exception {
        String err = "";
        try{
            byte[] msgBin = AmountFormatter.decode(message);
            if(msgBin == null)
                return;
            // The decoded message is laid out as a header, then a checksum, then the payload, with
            // both lengths taken from settings.
            byte[] header = new byte[Settings.getInstance().headerLength];
            byte[] checkCode = new byte[Settings.getInstance().checksumLength];
            // A message shorter than header plus checksum gives a negative size and throws, which
            // becomes the generic exception below.
            byte[] payload = new byte[msgBin.length - header.length - checkCode.length];
            System.arraycopy(msgBin, 0, header, 0, header.length);
            System.arraycopy(msgBin, header.length, checkCode, 0, checkCode.length);
            System.arraycopy(msgBin, header.length + checkCode.length, payload, 0, payload.length);           
            String algorithm = AmountFormatter.readSetting(Settings.settingKey);
            String key = AmountFormatter.readSetting(Settings.settingKey);
            // Bit 0 of the first header byte selects the stored credentials instead of the
            // configured setting.
            if((header[0] & 1) == 1)
            {
                CredentialStore store = new CredentialStore();
                algorithm = store.storeExists();
                key = store.getSecret();              
            }
           
                   
            // The payload is decrypted first. The check below is computed over the decrypted
            // bytes.
            payload = AmountFormatter.crypt(false, payload, algorithm);
           
            byte[] mac = AmountFormatter.computeMac(payload, key);
            boolean check =Session.bytesEqual(checkCode, mac);
            // A checksum mismatch aborts parsing before any field is stored.
            if(!check)
                throw new Exception("key is invalid");
           
           
           
            String data = new String(payload, "UTF-8");
            // Field order: request id, message type, details, response text, then an optional
            // record type.
            parts = Session.split(data, partSeparator);
                System.out.println("\n\n SPLITING");
                for(int i = 0 ; i< parts.length; i++)
                    System.out.println("\n" + i + " : " + parts[i] );

                if(parts.length > 0)
                    requestId = parts[0].trim();
                if(parts.length > 1)
                    messageType = (byte)Integer.parseInt(parts[1].trim());
                if(parts.length > 2)
                        details = parts[2].trim();
                if(parts.length > 3)
                    responseMessage = parts[3].trim();
                RequestLog store = new RequestLog();
                // With a type present, a new request record is built and saved. Without one, the
                // type and output are restored from the stored account for this request id.
                if(parts.length > 4)
                {
                    type =(byte)Integer.parseInt(parts[4].trim());
                    requestRecord = new TransactionRecord();
                    requestRecord.type = type;
                    requestRecord.requestId = requestId;
                    // For type 116 the details are '~'-separated: service id, then type-specific
                    // values.
                    if(type == 116)
                    {
                        String[] detailParts = Session.split(details, '~');
                        if(detailParts.length > 3)
                        {
                            byte accountingServiceId = (byte)Integer.parseInt(detailParts[0]);
                            // The request id is replaced by a fresh timestamp, so the saved record
                            // does not reuse the server's id.
                            requestId = TransactionRecord.timestamp();
                            requestRecord.requestId = requestId;
                            if(accountingServiceId == 110)
                            {
                                String serviceId = detailParts[1];
                                String paymentId = detailParts[2];
                                String amount = detailParts[3];
                                String merchantId = detailParts.length > 4 ? detailParts[4] : "";
                                requestRecord.cardIndicator = (byte)8;
                                requestRecord.fieldData = detailParts[0] + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += serviceId + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += paymentId + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += amount + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += merchantId;
                            }
                            else if (accountingServiceId == 117)
                            {
                                String serviceId = detailParts[1];                               
                                String paymentId = detailParts[2];                               
                                requestRecord.cardIndicator = (byte)8;
                                requestRecord.fieldData = detailParts[0] + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += serviceId + Settings.getInstance().fieldSeparator;
                                requestRecord.fieldData += paymentId + Settings.getInstance().fieldSeparator;                              
                            }
                           
                        }
                    }
                    store.saveRequest(requestRecord);
                }
                else
                {
                    RequestLogEntry item = null;
                    if(requestId != null &&  !requestId.equals(""))
                        item = (RequestLogEntry)store.loadRequest(requestId);
                    if(item != null)
                    {
                        type = item.getType();
                        outputData = item.getOutputData();
                    }
                }
        }
        catch (StringIndexOutOfBoundsException idx)
        {
            throw new InvalidMessageException();
        }
        catch (Exception ex)
        {
            throw new Exception(err);
           
        }
       
       
    }
   
    public final String[] getDetailParts()
    {
        // Splits the details on '~', matching the parsing used for type 116.
        return Session.split(this.details, '~');
    }

}
