/*
 * Turns one tracked request, held as a DelimitedRecord, into what a screen shows for it: a
 * localized title, an icon and a list of label and value rows. Every text and image lookup goes
 * through AppResources with the key given at construction, so the same record reads differently
 * per key. Until setRequest is called, the title and both icon methods return null. Subclasses add
 * their own rows by overriding writeParams, and build their texts with localize, convertText and
 * replaceMarker.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public abstract class RequestView implements PaymentCallback {
    /**
     * Null until setRequest is called; its type selects the title and icon, and its header and
     * cardIndicator refine a few types.
     */
    private DelimitedRecord request = null;
    /**
     * Passed to every AppResources lookup and compared with the Settings language keys in
     * convertText.
     */
    private String key = "";
    /**
     * Rows collected through addItem, which writeRows emits before the subclass rows.
     */
    private ActionKind addedRows = new ActionKind();

    public RequestView(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    /**
     * The request's or reply's own rows; subclasses write them, this base writes none.
     */
    public void writeParams(ActionKind rows) {
    }

    /**
     * Stores a row at the given position among the extra rows; nothing reaches a display list
     * until writeRows copies them out.
     */
    public final void addItem(String label, String value, int index) {
        addedRows.insert(index, label, value);
    }

    /**
     * The extra rows are copied in their stored order first, then the subclass appends its own, so
     * rows from addItem always come before those from writeParams.
     */
    public final void writeRows(ActionKind rows) {
        for (int i = 0; i < addedRows.size(); i++)
            rows.add(addedRows.getLabel(i), addedRows.getValue(i));
        writeParams(rows);
    }
   /**
    * Maps the record type to a localized title; a type with no case, such as 10 or 117, gives an
    * empty string rather than null. Some types share a title: 103 and 122, and also 110 and 116.
    */
   public final String getRequestName() {
        if(request == null) return null;
        String result = "";
        switch (request.type) {
        	case 9:
        	  result=localize("ActivationKeyExchange"); 
              break;
        	case 90:
        	  result=localize("directtopup"); 
              break;
            case 91:
        	  result=localize("tenlasttransaction");
              break;
        	case 92:
        	  result=localize(ResourceKeys.getInstance().titleKey92); 
              break;
        	case 93:
        	  result=localize(ResourceKeys.getInstance().titleKey93); 
              break;
        	case 94:
        	  result=localize(ResourceKeys.getInstance().titleKey94); 
              break;
        	case 95:
        	  result=localize(ResourceKeys.getInstance().titleKey95); 
              break;
        	case 96:
        	  result=localize(ResourceKeys.getInstance().titleKey96); 
              break;
        	case 97:
        	  result=localize(ResourceKeys.getInstance().titleKey97); 
              break;
        	case 98:
        	  result=localize(ResourceKeys.getInstance().titleKey98); 
              break;
        	case 99:
        	  result=localize(ResourceKeys.getInstance().titleKey99); 
              break;
        	case 100:
        	  result=localize("KeyExchange"); 
              break;
            case 101:
              result=localize("balance");
              break;
        	case 102: 
              // The header is compared with the localized transfer titles in order and the first
              // equal one is used; any other header gets the card transfer title.
              if(request.header.equals(localize("transfersatna")))
                result=localize("transfersatna"); 
              else if(request.header.equals(localize("transferpaia")))
                result=localize("transferpaia"); 
              else if(request.header.equals(localize("transferfundtoaccount")))
                result=localize("transferfundtoaccount"); 
              else
                result=localize("transferfundtocard"); 
              break;
        	case 103:
        	  result=localize("billrequest"); 
              break;
            case 104:
              result=localize("treelasttransaction");
              break;
        	case 105: 
              	    // indicator 8 marks a card, anything else an account
              	    if(request.cardIndicator == 8)
                	    result=localize("savecardrequest"); 
              	    else
                   	    result=localize("saveaccountrequest"); 
                break;
        	case 106:
              result=localize("fundrequest"); 
              break;
        	case 107:
        	  result=localize("updatephonessuccess"); 
              break;
        	case 108:
        	  result=localize("cmdUpdateConfigs"); 
              break;
        	case 109:
        	  result=localize("purchaseverify");
              break;
        	case 110:
        	  result=localize("purchase");
              break;
        	case 111:
        	  result=localize("paymentverify");
              break;
        	case 112:
        	  result=localize("payment");
              break;
        	case 113:
        	  result=localize(ResourceKeys.getInstance().titleKey113); 
              break;
        	case 114:
                // Same card-or-account choice as type 105, with cardIndicator 8 giving the card
                // title; type 119 follows the same rule.
                if(request.cardIndicator == 8)
        	    result=localize(ResourceKeys.getInstance().titleKey114Card); 
                else
        	    result=localize(ResourceKeys.getInstance().titleKey114Account); 
              break;
        	case 115:
        	  result=localize("merchantconfirmation"); 
              break;
        	case 116:
        	  result=localize("purchase");
              break;
        	case 118:
        	  result=localize("installmentstatus"); 
              break;
        	case 119:
                if(request.cardIndicator == 8)
        	    result=localize(ResourceKeys.getInstance().titleKey119Card); 
                else
        	    result=localize(ResourceKeys.getInstance().titleKey119Account); 
              break;
        	case 120:
        	  result=localize(ResourceKeys.getInstance().titleKey120); 
              break;
        	case 121:
        	    result=localize("evoucher"); 
              break;
        	case 122:
        	  result=localize("billrequest"); 
              break;
        	case 123:
        	  result=localize("cmdCheckVersion"); 
                break;
            case 124:
        	  result=localize("chargerfid");
                break;
            case 125:
        	  result=localize("balancerfid");
                break;
        }
        return result;
    }
   	
	/**
	 * Picks an image index by record type and loads it for this view's key; types without a case,
	 * including 108, 113 and 118, return null. Types that share an index, such as 103 and 122 with
	 * index 5, show the same image.
	 */
	public final Image getIcon() {
        if (request == null) {
            return null;
        }
       Image ico = null;
       switch (request.type) {
       	case 9:
       			ResourceKeys.getInstance();
       			ico= AppResources.getImage(key, 19);
               break;
           case 90:
               ico= AppResources.getImage(key, 30);
               break;
           case 97:
        	case 105:
               ResourceKeys.getInstance();
               ico= AppResources.getImage(key, 18);
               break;
           case 99:
               ResourceKeys.getInstance();
               ico= AppResources.getImage(key, 30);
               break;
       	case 100:
       			ResourceKeys.getInstance();
       			ico= AppResources.getImage(key, 19);
               break;
       	case 101:
                ResourceKeys.getInstance();
                ico = AppResources.getImage(key, 1);
                break;
       	case 102:
                ResourceKeys.getInstance();
            	ico = AppResources.getImage(key, 4);
                break;
           case 103:
                ResourceKeys.getInstance();
                ico = AppResources.getImage(key, 5);
                break;
           case 104:
               ResourceKeys.getInstance();
               ico= AppResources.getImage(key, 18);
                break;
       	case 106:
                ResourceKeys.getInstance();
            	ico = AppResources.getImage(key, 4);
                break;
           case 107:
                ResourceKeys.getInstance();
                ico= AppResources.getImage(key, 9);
                break;
           case 109:
           case 110:
           case 115:
           case 116:
                ResourceKeys.getInstance();
                ico= AppResources.getImage(key, 20);
                break;
           case 111:
           case 112:
                ResourceKeys.getInstance();
                ico= AppResources.getImage(key, 4);
                break;
           case 122:
                ResourceKeys.getInstance();
       		    ico= AppResources.getImage(key, 5);
                break;
       	default:
                break;
         }
        return ico;
    }

   	/**
   	 * Like getIcon, but for several types inv chooses between two indices, and true always gives
   	 * the smaller one: type 101 loads index 1 when inv is true and 101 when it is false. The
   	 * covered types differ from getIcon: 90, 115 and 116 return null here, 108 and 118 get images
   	 * only here, and 111 and 112 use 21 rather than 4 when inv is true.
   	 */
   	public final Image getIconVariant(boolean inv) {
        if (request == null)
            return null;
        Image ico = null;
        switch (request.type) {
        case 9:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 19);
            break;
        case 97:
        case 105:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 18);
            break;
        case 99:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 30);
            break;
        case 100:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 19);
            break;
        case 101:
                    if(inv) {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 1);
                    } else {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 101);
                    }
                    break;
        case 102:
                    if(inv) {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 4);
                    } else {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 104);
                    }
                    break;
        case 103:
                    if(inv) {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 5);
                    } else {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 105);
                    }
                    break;
        case 104:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 18);
            break;
        case 106:
                     if(inv) {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 4);
                     } else {
                        ResourceKeys.getInstance();
                        ico = AppResources.getImage(key, 104);
                     }
                     break;
        case 107:
            ResourceKeys.getInstance();
            ico = AppResources.getImage(key, 9);
            break;
        case 108:
        	if(inv) {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 6);
        	} else {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 106);
        	}
            break;
        case 109:
        case 110:
        	if(inv) {
        		ResourceKeys.getInstance();
            	ico= AppResources.getImage(key, 20);
        	} else {
        		ResourceKeys.getInstance();
            	ico= AppResources.getImage(key, 124);
        	}
             break;
        case 111:
        case 112:
        	if(inv) {
        		ResourceKeys.getInstance();
            	ico= AppResources.getImage(key, 21);
        	} else {
        		ResourceKeys.getInstance();
            	ico= AppResources.getImage(key, 125);
        	}
             break;
        case 118:
        	if(inv) {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 5);
        	} else {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 105);
        	}
            break;
        case 122:
        	if(inv) {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 5);
        	} else {
        		ResourceKeys.getInstance();
        		ico= AppResources.getImage(key, 105);
        	}
            break;
        default:
            break;
        }
        return ico;
    }

    /**
     * Resolves a sub-key under this view's key; getRequestName builds every title through it.
     */
    protected final String localize(String subKey) {
        return AppResources.getString(key, subKey);
    }

  
    public final DelimitedRecord getRequest() {
        return request;
    }

    public final void setRequest(DelimitedRecord request) {
        this.request = request;
    }
/**
 * Builds a new BidiTextFormatter from the current locale id and font 1 on each call.
 */
private String decodeText(String text, boolean isReverse)
    {
        BidiTextFormatter formatter = new BidiTextFormatter(AppResources.localeId,AppResources.getFont(1));
        return formatter.format(text,isReverse);
    }

/**
 * Compares the key with the Settings language keys in order. The three Arabic keys swap Keheh
 * (U+06A9) for Kaf (U+0643) and Farsi Yeh (U+06CC) for Yeh (U+064A). Both reversed keys format
 * with isReverse true, and any other key formats with isReverse false.
 */
protected final String convertText(String original){
    if(key.equals(Settings.getInstance().arabicLanguage1))
    {
                return original.replace('\u06a9', '\u0643').replace('\u06cc', '\u064a');
    }
    else if(key.equals(Settings.getInstance().reversedLanguage1))
                          return decodeText(original,true);
    else  if(key.equals(Settings.getInstance().reversedLanguage2))
    {
         // Same formatter arguments as decodeText, so this result matches decodeText(original,
         // true).
         BidiTextFormatter formatter = new BidiTextFormatter(AppResources.localeId,AppResources.getFont(1));
         return formatter.format(original, true);
    }
    else  if(key.equals(Settings.getInstance().arabicLanguage2))
    {
                return original.replace('\u06a9', '\u0643').replace('\u06cc', '\u064a');
    }
    else  if(key.equals(Settings.getInstance().arabicLanguage3))
    {
                return original.replace('\u06a9', '\u0643').replace('\u06cc', '\u064a');
    }
    else
       return decodeText(original,false);
}

    /**
     * The end index is inclusive, so an end one below start yields an empty string; for example,
     * substringRange(s, 0, -1) is "".
     */
    private static String substringRange(String text, int start, int end)
    {
        return text.substring(start, end + 1);
    }

    /**
     * Replaces the first "P" in the template with the given value.
     */
    protected static String replaceMarker(String template, String value)
    {
        // Worked example: for template "aPb" and value "X", index is 1, removing P gives "ab", and
        // head "a" plus "X" plus tail "b" gives "aXb". A template without P is returned unchanged.
        String marker = "P";
        String result = template;
        int index = template.indexOf(marker);
        if (index >= 0)
        {
            String stripped = result;
            int length = stripped.length();
            if (index < length)
            {
                // With P at index 0 the range ends at -1, so before is empty and "Pab" becomes
                // "Xab".
                String before = substringRange(stripped, 0, index - 1);
                String after = substringRange(stripped, index + marker.length(), length - 1);
                stripped = new StringBuffer().append(before).append(after).toString();
            }
            String replaced = stripped;
            // If P was the last character, index now equals the shortened length and the value
            // is added at the end: "abP" gives "ab" and the value.
            if (index <= replaced.length())
            {
                String head = substringRange(replaced, 0, index - 1);
                String tail = substringRange(replaced, index, replaced.length() - 1);
                replaced = new StringBuffer().append(head).append(value).append(tail).toString();
            }
            result = replaced;
            replaced.indexOf(marker);
        }
        return result;
    }

}
