package unnamed;

public final class TransactionRequest extends RequestView
{
    private char separator;
    public TransactionRequest(String id)
    {
        super(id);
        // Cached from settings and used to split fieldData directly, so it must match the
        // separator the record itself uses.
        separator = Settings.getInstance().fieldSeparator.charAt(0);
    }
    public TransactionRequest(TransactionRecord req, String id)
    {
        super(id);
        setRequest(req);
        separator = Settings.getInstance().fieldSeparator.charAt(0);
    }

    private TransactionRecord getRecord()
    {
        // Returns null when no request is attached. writeParams dereferences the result without
        // checking, so a request must be set first.
        if(getRequest() == null)
            return null;
        return (TransactionRecord)getRequest();      
    }

    @Override
    public final void writeParams(ActionKind action)
    {
        // Each type writes its own labelled values. Types with no matching case, and 9, 100 and
        // 107, write nothing.
        switch (getRecord().type)
        {
            case (byte)9:
            {
                break;
            }
            case (byte)90:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                // For this type the fields are: index 1 is the charge amount and index 2 is the
                // mobile number. The operator name comes from the first output field.
                action.put(localize("mobilenumber"), getRecord().getFieldAt(2));
                action.put(localize("opratorname"), getRecord().getOutputAt(0));
                action.put(localize("chargeamount"), getRecord().getFieldAt(1));
                break;
            }
            case (byte)91:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)92:
            case (byte)94:
            {
                action.put(localize("accountnumber"), getRecord().accountNumber);
                // Cheque serial and series are the first two fields. The source is always the
                // account, whatever the card indicator says.
                action.put(localize("chequeSerial"), getRecord().getFieldAt(0));
                action.put(localize("chequeSeries"), getRecord().getFieldAt(1));
                break;
            }
            case (byte)95:
            {
                action.put(localize("accountnumber"), getRecord().accountNumber);
                // The labels for the first two fields come from configurable keys rather than
                // fixed ones.
                action.put(localize(LabelKeys.getInstance().firstFieldLabel), getRecord().getFieldAt(0));
                action.put(localize(LabelKeys.getInstance().secondFieldLabel), getRecord().getFieldAt(1));
                break;
            }
            case (byte)96:
            {
                action.put(localize("accountnumber"), getRecord().accountNumber);
                action.put(localize("chequeSerial"), getRecord().getFieldAt(0));
                action.put(localize("chequeSeries"), getRecord().getFieldAt(1));
                action.put(localize("amount"), getRecord().getFieldAt(2));
                break;
            }
            case (byte)99:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                action.put(localize("opratorname"), getRecord().getOutputAt(0));
                break;
            }
            case (byte)100:
            {
                break;
            }
            case (byte)101:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)102:
            {
                String source = "";              
                String amountText = "";
                String destCardOwner = "";
                String destination = "";
                String destAccountOwner = "";

                // A destination and an amount are read only when at least two fields exist.
                // Otherwise both stay empty and an empty amount is shown.
                if(getRecord().splitFields().length > 1)
                {
                    destination = getRecord().getFieldAt(0);
                    amountText =  AmountFormatter.formatAmount(getRecord().getFieldAt(1));
                }

                if(getRecord().isCard())
                {
                    source = getRecord().getCardNumber();
                    // In the card branch the first output field is shown as the destination card
                    // owner.
                    destCardOwner = getRecord().getOutputAt(0);
                    action.put(localize("fromcard"), source);
                    action.put(localize("tocard"), AmountFormatter.pad(destination, 4, ' ').trim());
                    action.put(localize("destinationCardOwner"), destCardOwner);
                }
                else
                {
                    source = getRecord().accountNumber;
                    action.put(localize("fromaccount"), source);
                    if(getRecord().bankCode.equals(Settings.getInstance().sheba1) || (getRecord().bankCode.equals(Settings.getInstance().sheba2)))
                    {
                        // For the two sheba bank codes the destination must have at least 13
                        // characters, or substring throws. It is shown as 13 characters, then the
                        // rest on a line with an empty label.
                        String first = destination.substring( 0, 13 );
                        String second = destination.substring( 13, destination.length());
                        action.put(localize("shebadestinationlbl"), first);
                        action.put("", second);
                    }
                    else
                        action.put(localize("toaccount"), destination.trim());
                    destAccountOwner = getRecord().getOutputAt(0);
                    // The destination owner is shown only for non-sheba bank codes.
                    if(!getRecord().bankCode.equals(Settings.getInstance().sheba1) && (!getRecord().bankCode.equals(Settings.getInstance().sheba2)))
                        action.put(localize("destinationAccountOwner"), destAccountOwner);
                }
               
               
                action.put(localize("withamountInRial"), amountText);
               
                break;
            }
            case (byte)103:
            {
                String billCode = "";
                String paymentCode = "";
                int charge = 0;
                String refId = "";
                
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
               
                // The bill code is field 0 and the payment code is field 1. Both are read only
                // when two or more fields exist.
                if(Session.split(getRecord().fieldData, separator).length > 1)
                {
                    billCode = Session.split(getRecord().fieldData, separator)[0];
                    paymentCode = Session.split(getRecord().fieldData, separator)[1];
                }
                
                // Newer clients in the expected mode take the card branch below. Every other case
                // computes the fee locally from the codes.
                if(Session.getVersion() >= Settings.getInstance().minVersion && Settings.getInstance().mode.equals(Settings.getInstance().expectedMode))
                {
                    if(getRecord().cardIndicator == (byte)8)
                    {
                        action.put(localize("billcode"), billCode);
                        action.put(localize("paymentcode"), paymentCode);
                        refId = getRecord().getOutputAt(2);
                        // The charge is output field 1 and the reference id is output field 2. A
                        // non-numeric charge throws NumberFormatException.
                        charge = Integer.parseInt(getRecord().getOutputAt(1));
                        FeeCalculator fee = FeeCalculator.calculate(paymentCode,billCode, getKey(), refId,  getRecord().cardIndicator);
                        action.put(localize("servicetype"), fee.serviceType);
                        // The server-supplied charge replaces the calculated fee before it is
                        // displayed.
                        fee.fee = charge;
                        action.put(localize("amount"), AmountFormatter.formatAmount(String.valueOf(fee.fee)));
                    }
                    else
                    {              
                        FeeCalculator fee = FeeCalculator.calculate(paymentCode,billCode, getKey(),  getRecord().cardIndicator);
                        action.put(localize("servicetype"), fee.serviceType);
                        action.put(localize("amount"), AmountFormatter.formatAmount(String.valueOf(fee.fee)));
                        action.put(localize("billcode"), billCode);
                        action.put(localize("paymentcode"), paymentCode);
                    }
                }
                else
                {
                   
                    FeeCalculator fee = FeeCalculator.calculate(paymentCode,billCode, getKey(),  getRecord().cardIndicator);
                    action.put(localize("servicetype"), fee.serviceType);
                    action.put(localize("amount"), AmountFormatter.formatAmount(String.valueOf(fee.fee)));
                    action.put(localize("billcode"), billCode);
                    action.put(localize("paymentcode"), paymentCode);
                }              
               
                break;
            }
            case (byte)104:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)105:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)106:
            {
                String destination = "";
                String amountText = "";

                // Unlike type 102, the destination is trimmed before the sheba split, so
                // surrounding spaces do not count toward the 13-character prefix.
                if(Session.split(getRecord().fieldData, separator).length > 1)
                {
                    destination = Session.split(getRecord().fieldData, separator)[0];
                    amountText = AmountFormatter.formatAmount(Session.split(getRecord().fieldData, separator)[1]);
                }

                if(getRecord().isCard())
                {
                    action.put(localize("fromcard"), getRecord().getCardNumber());
                    action.put(localize("tocard"), AmountFormatter.pad(destination, 4, ' ').trim());
                }
                else
                {
                    action.put(localize("fromaccount"), getRecord().accountNumber);
                    // Both sheba codes are handled identically. The trimmed destination needs at
                    // least 13 characters.
                    if(getRecord().bankCode.equals(Settings.getInstance().sheba2))
                    {
                        String trimmed = destination.trim();
                        String first = trimmed.substring( 0, 13 );
                        String second = trimmed.substring( 13, trimmed.length());
                        action.put(localize("shebadestinationlbl"), first);
                        action.put("", second);
                    }
                    else if(getRecord().bankCode.equals(Settings.getInstance().sheba1))
                    {
                        String trimmed = destination.trim();
                        String first = trimmed.substring( 0, 13 );
                        String second = trimmed.substring( 13, trimmed.length());
                        action.put(localize("shebadestinationlbl"), first);
                        action.put("", second);
                    }
                    else
                        action.put(localize("toaccount"), destination.trim());
                }

                action.put(localize("withamountInRial"), amountText);
                break;
            }
            case (byte)107:
            {
                break;
            }
            case (byte)109:
            case (byte)110:
            {
                // These types always show the card number, whatever the card indicator says. Field
                // 0 is the merchant and field 1 is the amount.
                action.put(localize("cardnumber"), getRecord().getCardNumber());
                action.put(localize("merchantid"), getRecord().getFieldAt(0));
                action.put(localize("amount"), AmountFormatter.formatAmount(getRecord().getFieldAt(1)));
                break;
            }
            case (byte)111:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
               
                // The payment flag picks the label only. The value is field 0 trimmed, padded to
                // four characters, then trimmed again.
                if(getRecord().isPaymentId())
                    action.put(localize("paymentid"), AmountFormatter.pad(getRecord().getFieldAt(0).trim(), 4, ' ').trim());
                else
                    action.put(localize("paymentaccountid"), AmountFormatter.pad(getRecord().getFieldAt(0).trim(), 4, ' ').trim());
               
                break;
            }
            case (byte)112:
            {                       
                if(getRecord().isCard())
                {
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                    if(getRecord().isPaymentId())
                        action.put(localize("paymentid"), AmountFormatter.pad(getRecord().getFieldAt(0), 4, ' ').trim());
                    else
                        action.put(localize("paymentaccountid"), AmountFormatter.pad(getRecord().getFieldAt(0), 4, ' ').trim());
                    // The payer name is added only when output field 0 is not blank.
                    if(!getRecord().getOutputAt(0).trim().equals(""))
                        action.put(localize("payername"), getRecord().getOutputAt(0));
                    action.put(localize("paymentamount"), AmountFormatter.formatAmount(getRecord().getFieldAt(1)));
                }
                else
                {
                    action.put(localize("accountnumber"), getRecord().accountNumber.trim());
                    if(getRecord().isPaymentId())
                        action.put(localize("paymentid"), AmountFormatter.pad(getRecord().getFieldAt(0), 4, ' ').trim());
                    else
                        action.put(localize("paymentaccountid"), AmountFormatter.pad(getRecord().getFieldAt(0), 4, ' ').trim());
                    if(!getRecord().getOutputAt(0).trim().equals(""))
                        action.put(localize("payernameaccount"), getRecord().getOutputAt(0));
                    action.put(localize("paymentamount"), AmountFormatter.formatAmount(getRecord().getFieldAt(1)));
                }
               
               
                break;
            }
            case (byte)115:
            {
                action.put(localize("cardnumber"), getRecord().getFieldAt(0));
                action.put(localize("amount"), AmountFormatter.formatAmount(getRecord().getFieldAt(1)));
                break;
            }
            case (byte)116:
            {
                // Field 0 must parse as an int, or this case throws before anything is written.
                // The other fields are: 1 the card or account, 2 the amount, 3 the merchant.
                int serviceId = Integer.parseInt(getRecord().getFieldAt(0));
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getFieldAt(1));
                else
                    action.put(localize("accountnumber"), getRecord().getFieldAt(1));
               
                action.put(localize("amount"), AmountFormatter.formatAmount(getRecord().getFieldAt(2)));
                action.put(localize("merchantid"), getRecord().getFieldAt(3));           
               
                break;
            }
            case (byte)118:
            {
               
                if(getRecord().isPaymentId())
                    action.put(localize("paymentid"), getRecord().getCardNumber());
                else
                    action.put(localize("paymentaccountid"), getRecord().accountNumber.trim());
               
               
                break;
            }
            case (byte)93:
            case (byte)97:
            case (byte)98:
            case (byte)113:
            case (byte)114:
            case (byte)119:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)120:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                break;
            }
            case (byte)121:
            {
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
                action.put(localize("opratorname"), getRecord().getOutputAt(0));
                action.put(localize("chargeamount"), getRecord().getFieldAt(1));
                break;
            }
            case (byte)122:
            {
                String billCode = "";
                String paymentCode = "";
               
                if(getRecord().isCard())
                    action.put(localize("cardnumber"), getRecord().getCardNumber());
                else
                    action.put(localize("accountnumber"), getRecord().accountNumber);
               
                if(Session.split(getRecord().fieldData, separator).length > 1)
                {
                    billCode = Session.split(getRecord().fieldData, separator)[0];
                    paymentCode = Session.split(getRecord().fieldData, separator)[1];
                }
                action.put(localize("billcode"), billCode);
                action.put(localize("paymentcode"), paymentCode);
                // This is the inverse of the gate in type 103. The fee is computed and shown only
                // for older clients or another mode.
                if(Session.getVersion() < Settings.getInstance().minVersion || !Settings.getInstance().mode.equals(Settings.getInstance().expectedMode))
                {
                   
                    FeeCalculator fee = FeeCalculator.calculate(paymentCode,billCode, getKey(),  getRecord().cardIndicator);
                    action.put(localize("servicetype"), fee.serviceType);
                    action.put(localize("amount"), AmountFormatter.formatAmount(String.valueOf(fee.fee)));
                }
                break;
            }
            case (byte)123:
            {
               
                // Shows the configured version string rather than any record data.
                action.put(localize("currentversion"), Settings.getInstance().currentVersion);
                break;
            }
            case (byte)124:
            {
               
                System.out.println("\n" +getRecord().getCardNumber());
                System.out.println("\n" + getRecord().getFieldAt(1));
                System.out.println("\n" + AmountFormatter.formatAmount(getRecord().getFieldAt(0)));
                // Field 0 is the requested amount and field 1 is the RFID serial.
                action.put(localize("cardnumber"), getRecord().getCardNumber());
                action.put(localize("rfidserial"), getRecord().getFieldAt(1));
                action.put(localize("requestedevoucherrfid"), AmountFormatter.formatAmount(getRecord().getFieldAt(0)));
               
                break;
            }
            case (byte)125:
            {
                action.put(localize("rfidserial"), getRecord().getFieldAt(0));
                break;
            }
        }
    }
}
