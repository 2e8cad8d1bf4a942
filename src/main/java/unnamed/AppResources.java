/*
 * Supplies localized strings, menu icons, soft-key commands and fonts to the UI through static
 * methods that all go through one lazily built shared instance. Every getInstance call overwrites
 * that instance's locale, so each lookup uses the locale passed to it and leaves it in place for
 * the next caller. Strings come from a message table chosen by locale and may then go through the
 * text formatter created with the first instance. Images and commands are created on first request
 * and kept in fields, so later requests return the same objects; an image that failed to load
 * stays null and is tried again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Callers cannot create this class: the constructor and getInstance are private, so all access
 * goes through the static accessors below.
 */
public final class AppResources {
   /**
    * Image variables.
    */
   private Image otherServicesImage;
   /**
    * Stays null when getBankArmImage finds no matching bank setting, and in that case the checks
    * run again on every request.
    */
   private Image bankArmImage;
   private Image titleImage;
   private Image digit0Image;
   private Image emptyImage;
   private Image helpImage;
   private Image aboutImage;
   private Image settingImage;
   private Image settingAltImage;
   private Image fundImage;
   private Image fundAltImage;
   private Image billImage;
   private Image billAltImage;
   private Image balanceImage;
   private Image balanceAltImage;
   private Image purchaseImage;
   private Image purchaseAltImage;
   private Image paymentImage;
   private Image evoucherImage;
   private Image paymentAltImage;
   private Image digit0AltImage;
   private Image gasImage;
   private Image electricityImage;
   private Image municipalityImage;
   private Image telecomImage;
   private Image waterImage;
   private Image mobileImage;
   private Image pinImage;
   private Image pinAltImage;
   private Image blockImage;
   private Image blockAltImage;
   private Image releaseImage;
   private Image releaseAltImage;
   private Image cardImage;
   private Image cardsImage;
   private Image accountsImage;
   private Image bankNumberImage;
   private Image listImage;
   private Image emailImage;
   private Image addImage;
   private Image pecuniaryImage;
   private Image historyImage;
   private Image transferSatnaImage;
   private Image checkVersionImage;
   private Image chequeImage;
   private Image chequeConfirmImage;
   private Image chequeRequestImage;
   private Image rfidImage;
   private Image statusImage;
   private Image shabaImage;
   private Image transferPaiaImage;
   private Image subsidiesImage;
   private Image lastThreeTransImage;
   /**
    * Command variables.
    */
   private Command backCommand;
   /**
    * The three commands are created on the first matching getCommand call and reused after that,
    * so their labels come from whatever locale was in effect at that first call.
    */
   private Command okCommand;
   private Command cancelCommand;
   /**
    * Other variables.
    */
   private String locale = "fa_IR";
   /**
    * Built once in getInstance from localeId and getFont before any localize call can run;
    * localize uses it only for the formatted, flagged and mixed locales.
    */
   private BidiTextFormatter stringFormatter = null;

   /**
    * Reads the stored settings on every call and maps the value from getSendNumber to a size: "16"
    * gives SIZE_LARGE, "8" gives SIZE_SMALL, and any other value gives SIZE_MEDIUM. The style
    * argument does not affect the result, which is always bold.
    */
   static public Font getFont(int style) {

      // A new store is created and loaded on every call, so a changed size setting takes effect on
      // the next call.
      String charSize = ((ServerSettings) new ServerSettingsStore()
            .load())
            .getSendNumber();
      int size = Font.SIZE_MEDIUM;
      if (charSize.equals("16")) {
         size = Font.SIZE_LARGE;
      } else if (charSize.equals("8")) {
         size = Font.SIZE_SMALL;
      } else {
         size = Font.SIZE_MEDIUM;
      }

      // Example: a stored value of "8" gives a small bold system-face font, while "12" falls to
      // the else branch and gives medium.
      return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, size);
   }

   /**
    * The single shared instance; the first getInstance call creates it and nothing replaces it
    * afterwards.
    */
   private static AppResources instance = null;

   private AppResources() {

   }

   /**
    * Creates the instance on first use, then always sets its locale to the argument, so locale is
    * per call rather than per instance. The formatter is built only once, from the value localeId
    * holds at that moment, and it is not rebuilt if localeId changes later.
    */
   private static AppResources getInstance(String locale) {
      if (instance == null) {
         instance = new AppResources();
         instance.stringFormatter = new BidiTextFormatter(localeId, getFont(Font.STYLE_BOLD));
      }
      instance.locale = locale;
      return instance;
   }

   /**
    * getString and getLabel behave the same: both resolve key through localize under the given
    * locale.
    */
   public static String getString(String locale, String key) {
      return getInstance(locale).localize(key);
   }

   public static String getLabel(String locale, String key) {
      return getInstance(locale).localize(key);
   }

   /**
    * Read only when the first instance builds its formatter; values assigned after that do not
    * change formatting.
    */
   public static int localeId;

   /**
    * Maps numeric ids to icons. An id that matches no case, such as 27, any id from 31 to 100, a
    * negative id or one above 140, returns null without loading anything. Some ids share an image:
    * 0 and 18 both give the other-services icon, 19 and 29 the pin icon, and 119 and 129 the
    * alternate pin icon.
    */
   public static Image getImage(String locale, int id) {
      AppResources applicationResource = getInstance(locale);
      Image image = null;
      switch (id) {
         case 0:
            image = applicationResource.getOtherServicesImage();
            break;
         case 1:
            image = applicationResource.getBalanceImage();
            break;
         case 2:
            image = applicationResource.getBankArmImage();
            break;
         case 3:
            image = applicationResource.getTitleImage();
            break;
         case 4:
            image = applicationResource.getFundImage();
            break;
         case 5:
            image = applicationResource.getBillImage();
            break;
         case 6:
            image = applicationResource.getSettingImage();
            break;
         case 7:
            image = applicationResource.getAboutImage();
            break;
         case 8:
            image = applicationResource.getHelpImage();
            break;
         case 9:
            image = applicationResource.getEmptyImage();
            break;
         case 10:
            image = applicationResource.getDigit0Image();
            break;
         case 11:
            image = applicationResource.getDigit0AltImage();
            break;
         case 12:
            image = applicationResource.getGasImage();
            break;
         case 13:
            image = applicationResource.getMobileImage();
            break;
         case 14:
            image = applicationResource.getWaterImage();
            break;
         case 15:
            image = applicationResource.getTelecomImage();
            break;
         case 16:
            image = applicationResource.getMunicipalityImage();
            break;
         case 17:
            image = applicationResource.getElectricityImage();
            break;
         case 18:
            image = applicationResource.getOtherServicesImage();
            break;
         case 19:
            image = applicationResource.getPinImage();
            break;
         case 20:
            image = applicationResource.getPurchaseImage();
            break;
         case 21:
            image = applicationResource.getPaymentImage();
            break;
         case 22:
            image = applicationResource.getEmailImage();
            break;
         case 23:
            image = applicationResource.getBlockImage();
            break;
         case 24:
            image = applicationResource.getPecuniaryImage();
            break;
         case 25:
            image = applicationResource.getAddImage();
            break;
         case 26:
            image = applicationResource.getHistoryImage();
            break;
         case 28:
            image = applicationResource.getReleaseImage();
            break;
         case 29:
            image = applicationResource.getPinImage();
            break;
         case 30:
            image = applicationResource.getEvoucherImage();
            break;
         // Alternates for 101, 104, 105, 106, 119, 123 and 128 sit at their base id plus 100, but
         // 124 and 125 pair with purchase 20 and payment 21, so the offset is not a general rule.
         // Example: 104 calls getFundAltImage, which loads /fund_.png.
         case 101:
            image = applicationResource.getBalanceAltImage();
            break;
         case 104:
            image = applicationResource.getFundAltImage();
            break;
         case 105:
            image = applicationResource.getBillAltImage();
            break;
         case 106:
            image = applicationResource.getSettingAltImage();
            break;
         case 119:
            image = applicationResource.getPinAltImage();
            break;
         case 120:
            image = applicationResource.getCardsImage();
            break;
         case 121:
            image = applicationResource.getAccountsImage();
            break;
         case 122:
            image = applicationResource.getCardImage();
            break;
         case 123:
            image = applicationResource.getBlockAltImage();
            break;
         case 124:
            image = applicationResource.getPurchaseAltImage();
            break;
         case 125:
            image = applicationResource.getPaymentAltImage();
            break;
         case 126:
            image = applicationResource.getBankNumberImage();
            break;
         case 127:
            image = applicationResource.getListImage();
            break;
         case 128:
            image = applicationResource.getReleaseAltImage();
            break;
         case 129:
            image = applicationResource.getPinAltImage();
            break;
         case 130:
            image = applicationResource.getTransferSatnaImage();
            break;
         case 131:
            image = applicationResource.getCheckVersionImage();
            break;
         case 132:
            image = applicationResource.getChequeImage();
            break;
         case 133:
            image = applicationResource.getChequeConfirmImage();
            break;
         case 134:
            image = applicationResource.getChequeRequestImage();
            break;
         case 135:
            image = applicationResource.getRfidImage();
            break;
         case 136:
            image = applicationResource.getShabaImage();
            break;
         case 137:
            image = applicationResource.getTransferPaiaImage();
            break;
         case 138:
            image = applicationResource.getSubsidiesImage();
            break;
         case 139:
            image = applicationResource.getStatusImage();
            break;
         case 140:
            image = applicationResource.getLastThreeTransImage();
            break;
      }
      return image;
   }

   /**
    * Returns null for the hidden key and for any key that matches none of the four configured
    * keys. Keys are compared in order, so if two configured keys were equal the earlier branch
    * would win.
    */
   public static Command getCommand(String locale, String key) {
      AppResources applicationResource = getInstance(locale);
      Command command = null;
      // This branch leaves command null, so the hidden key yields no command.
      if (key.equals(Resources.getInstance().hiddenCommandKey)) {
         // this key gets no command
      } else if (key.equals(Resources.getInstance().cancelCommandKey)) {
         // Created with priority 0 and a label localized under this call's locale. After that, the
         // same Command is returned whatever locale later calls pass.
         if (applicationResource.cancelCommand == null)
            applicationResource.cancelCommand = new Command(applicationResource.localize("cmdCancel"), Command.CANCEL, 0);
         command = applicationResource.cancelCommand;
      } else if (key.equals(Resources.getInstance().okCommandKey)) {
         if (applicationResource.okCommand == null)
            applicationResource.okCommand = new Command(applicationResource.localize("cmdOk"), Command.OK, 0);
         command = applicationResource.okCommand;
      } else if (key.equals(Resources.getInstance().backCommandKey)) {
         if (applicationResource.backCommand == null)
            applicationResource.backCommand = new Command(applicationResource.localize("cmdBack"), Command.BACK, 0);
         command = applicationResource.backCommand;
      }
      return command;
   }

   /**
    * Unlike getFont, this ignores the stored size setting and always returns a proportional, bold,
    * medium font.
    */
   public static Font getDefaultFont() {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
   }

   /**
    * Picks a message table for the current locale, looks up key, then post-processes the text by
    * locale. Two settings locales use MobileBankingStrings and four use PersianMessages, and a new
    * table object is created on every call. The formatted locale uses the option flag only for
    * flaggedKey, the flagged locale always uses it, the mixed locale uses plain format for the
    * listed plain keys, and any other locale returns the table text unchanged.
    */
   private String localize(String key) {


      ResourceBase messages = null;

      // The locale is compared with each settings value in order and the first match picks the
      // table, so unformattedLocale wins if two settings hold the same value.
      if (locale.equals(Settings.getInstance().unformattedLocale)) {
         messages = new PersianMessages();
      } else if (locale.equals(Settings.getInstance().bankingStringsLocale)) {
         messages = new MobileBankingStrings();
      } else if (locale.equals(Settings.getInstance().bankingStringsAltLocale)) {
         messages = new MobileBankingStrings();
      } else if (locale.equals(Settings.getInstance().formattedLocale)) {
         messages = new PersianMessages();
      } else if (locale.equals(Settings.getInstance().flaggedLocale)) {
         messages = new PersianMessages();
      } else if (locale.equals(Settings.getInstance().mixedFormatLocale)) {
         messages = new PersianMessages();
      }
      // The text is whatever the table stores under key, passed to the formatter as it is.
      String text = (String) messages.getTable().get(key);
      // Formatting is decided from the locale again, separately from the table choice above.
      if (locale.equals(Settings.getInstance().formattedLocale)) {
         if (key.equals(Resources.getInstance().flaggedKey))
            text = stringFormatter.formatWithOption(text, true);
         else
            text = stringFormatter.format(text);
      } else if (locale.equals(Settings.getInstance().flaggedLocale)) {
         text = stringFormatter.formatWithOption(text, true);
      } else if (locale.equals(Settings.getInstance().mixedFormatLocale)) {
         // Example: under mixedFormatLocale, plainRialKey goes through format, while any key not
         // in this list, flaggedKey included, goes through formatWithOption with true.
         if (key.equals(Resources.getInstance().plainWwwKey)
               || key.equals(Resources.getInstance().plainCopyRightKey)
               || key.equals(Resources.getInstance().plainVersionKey)
               || key.equals(Resources.getInstance().plainLastVersionKey)
               || key.equals(Resources.getInstance().plainCurrentVersionKey)
               || key.equals(Resources.getInstance().plainRialKey)
            ) {
            text = stringFormatter.format(text);
         } else {
            text = stringFormatter.formatWithOption(text, true);
         }
      }
      return text;
   }

   /**
    * Every image getter follows this pattern: on the first call it loads the file from the root of
    * the application resources and caches it in the field. On IOException it prints the trace and
    * returns null, and because the field stays null the next call tries again.
    */
   private Image getListImage() {
      if (listImage == null) {
         try {
            listImage = Image.createImage("/List.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return listImage;
   }

   private Image getBankNumberImage() {
      if (bankNumberImage == null) {
         try {
            bankNumberImage = Image.createImage("/BankNumber.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return bankNumberImage;
   }

   private Image getPurchaseImage() {
      if (purchaseImage == null) {
         try {
            purchaseImage = Image.createImage("/Purchase.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return purchaseImage;
   }

   /**
    * Alternate purchase icon, served for id 124 rather than purchase id 20 plus 100.
    */
   private Image getPurchaseAltImage() {
      if (purchaseAltImage == null) {
         try {
            purchaseAltImage = Image.createImage("/_Purchase.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return purchaseAltImage;
   }

   /**
    * Served only for id 30.
    */
   private Image getEvoucherImage() {
      if (evoucherImage == null) {
         try {
            evoucherImage = Image.createImage("/evoucher.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return evoucherImage;
   }
   
   private Image getPaymentImage() {
      if (paymentImage == null) {
         try {
            paymentImage = Image.createImage("/payment.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return paymentImage;
   }

   /**
    * Alternate payment icon, served for id 125.
    */
   private Image getPaymentAltImage() {
      if (paymentAltImage == null) {
         try {
            paymentAltImage = Image.createImage("/_payment.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return paymentAltImage;
   }

   /**
    * Served for id 121; the cards and card icons use ids 120 and 122.
    */
   private Image getAccountsImage() {
      if (accountsImage == null) {
         try {
            accountsImage = Image.createImage("/Accounts.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return accountsImage;
   }

   private Image getCardsImage() {
      if (cardsImage == null) {
         try {
            cardsImage = Image.createImage("/Cards.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return cardsImage;
   }

   private Image getBalanceImage() {
      if (balanceImage == null) {
         try {
            balanceImage = Image.createImage("/balance.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return balanceImage;
   }

   /**
    * The bank-id checks are separate ifs, not else-if, so each match loads an image and a later
    * match replaces an earlier one. The bankName check runs last and overrides any bank-id match.
    * If nothing matches, the field stays null, getImage returns null for id 2, and the checks
    * repeat on the next request.
    */
   private Image getBankArmImage() {
      if (bankArmImage == null) {
         try {
            if (Session.getBankId().equals(Settings.getInstance().firstBankId)) {
               bankArmImage = Image.createImage("/arm_maskan.png");
            }
            if (Session.getBankId().equals(Settings.getInstance().secondBankId)) {
               bankArmImage = Image.createImage("/arm_enbank.png");
            }
            if (Session.getBankId().equals(Settings.getInstance().thirdBankId)) {
               bankArmImage = Image.createImage("/arm_keshavarzi.JPG");
            }
            // toLowerCase makes this comparison ignore the case of the stored bank name.
            if(Settings.getInstance().bankName.toLowerCase().equals("bankshahr"))
               bankArmImage = Image.createImage("/arm_bankshahr.png");

         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return bankArmImage;
   }

   /**
    * The title artwork is a GIF, which loads only on devices that decode GIF; PNG is the format
    * MIDP requires.
    */
   private Image getTitleImage() {
      if (titleImage == null) {
         try {
            titleImage = Image.createImage("/title.GIF");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return titleImage;
   }

   private Image getFundImage() {
      if (fundImage == null) {
         try {
            fundImage = Image.createImage("/fund.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return fundImage;
   }

   private Image getBillImage() {
      if (billImage == null) {
         try {
            billImage = Image.createImage("/bill.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return billImage;
   }

   private Image getSettingImage() {
      if (settingImage == null) {
         try {
            settingImage = Image.createImage("/setting.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return settingImage;
   }

   /**
    * Three separate bank-id checks choose the picture. With no match, aboutImage stays null,
    * getImage for id 7 returns null, and the checks run again next time.
    */
   private Image getAboutImage() {
      if (aboutImage == null) {
         try {
            if (Session.getBankId().equals(Settings.getInstance().firstBankId)) {
               aboutImage = Image.createImage("/about_maskan_small.png");

            }
            if (Session.getBankId().equals(Settings.getInstance().secondBankId)) {
               aboutImage = Image.createImage("/about_enbank.png");
            }
            if (Session.getBankId().equals(Settings.getInstance().thirdBankId)) {
               aboutImage = Image.createImage("/about_keshavarzi.png");
            }
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return aboutImage;
   }

   private Image getHelpImage() {
      if (helpImage == null) {
         try {
            helpImage = Image.createImage("/help.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return helpImage;
   }

   private Image getEmptyImage() {
      if (emptyImage == null) {
         try {
            emptyImage = Image.createImage("");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return emptyImage;
   }

   private Image getDigit0Image() {
      if (digit0Image == null) {
         try {
            digit0Image = Image.createImage("/0.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return digit0Image;
   }

   /**
    * Alternate digit image, served for id 11; the plain one is id 10.
    */
   private Image getDigit0AltImage() {
      if (digit0AltImage == null) {
         try {
            digit0AltImage = Image.createImage("/d0.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return digit0AltImage;
   }

   /**
    * Ids 12 to 17 select the utility-bill icons, one getter each.
    */
   private Image getGasImage() {
      if (gasImage == null) {
         try {
            gasImage = Image.createImage("/gaz.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return gasImage;
   }

   private Image getMobileImage() {
      if (mobileImage == null) {
         try {
            mobileImage = Image.createImage("/mobile.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return mobileImage;
   }

   private Image getWaterImage() {
      if (waterImage == null) {
         try {
            waterImage = Image.createImage("/water.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return waterImage;
   }

   private Image getTelecomImage() {
      if (telecomImage == null) {
         try {
            telecomImage = Image.createImage("/mokhaberat.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return telecomImage;
   }

   private Image getMunicipalityImage() {
      if (municipalityImage == null) {
         try {
            municipalityImage = Image.createImage("/shahrdari.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return municipalityImage;
   }

   private Image getElectricityImage() {
      if (electricityImage == null) {
         try {
            electricityImage = Image.createImage("/bargh.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return electricityImage;
   }

   /**
    * Only the first bank id gets its own picture. Any other bank id, including one the settings do
    * not list, gets the generic JPEG, so unlike the arm and about images this one is not left null
    * by an unknown bank. Both id 0 and id 18 return it.
    */
   private Image getOtherServicesImage() {
      if (otherServicesImage == null) {
         try {
            if (Session.getBankId().equals(Settings.getInstance().firstBankId)) {
               otherServicesImage = Image.createImage("/MaskanOtherServices.png");
            } else {
               otherServicesImage = Image.createImage("/OtherServices.jpg");
            }
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return otherServicesImage;
   }

   private Image getEmailImage() {
      if (emailImage == null) {
         try {
            emailImage = Image.createImage("/email.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return emailImage;
   }

   private Image getPecuniaryImage() {
      if (pecuniaryImage == null) {
         try {
            pecuniaryImage = Image.createImage("/pecuniary.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return pecuniaryImage;
   }

   private Image getHistoryImage() {
      if (historyImage == null) {
         try {
            historyImage = Image.createImage("/history.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return historyImage;
   }

   /**
    * Ids 130 to 140 each map to exactly one getter like this one.
    */
   private Image getTransferSatnaImage() {
      if (transferSatnaImage == null) {
         try {
            transferSatnaImage = Image.createImage("/transfersatna.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return transferSatnaImage;
   }

   private Image getCheckVersionImage() {
      if (checkVersionImage == null) {
         try {
            checkVersionImage = Image.createImage("/checkeversion.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return checkVersionImage;
   }

   private Image getChequeImage() {
      if (chequeImage == null) {
         try {
            chequeImage = Image.createImage("/cheque.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return chequeImage;
   }

   private Image getChequeConfirmImage() {
      if (chequeConfirmImage == null) {
         try {
            chequeConfirmImage = Image.createImage("/chequeconfirm.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return chequeConfirmImage;
   }

   private Image getChequeRequestImage() {
      if (chequeRequestImage == null) {
         try {
            chequeRequestImage = Image.createImage("/chequerequest.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return chequeRequestImage;
   }

   private Image getRfidImage() {
      if (rfidImage == null) {
         try {
            rfidImage = Image.createImage("/rfid.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return rfidImage;
   }

   private Image getStatusImage() {
      if (statusImage == null) {
         try {
            statusImage = Image.createImage("/status.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return statusImage;
   }

   private Image getShabaImage() {
      if (shabaImage == null) {
         try {
            shabaImage = Image.createImage("/shaba.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return shabaImage;
   }

   private Image getTransferPaiaImage() {
      if (transferPaiaImage == null) {
         try {
            transferPaiaImage = Image.createImage("/transferpaia.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return transferPaiaImage;
   }

   private Image getSubsidiesImage() {
      if (subsidiesImage == null) {
         try {
            subsidiesImage = Image.createImage("/subsidies.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return subsidiesImage;
   }

   /**
    * Shared by ids 19 and 29, so both return the same cached object.
    */
   private Image getPinImage() {
      if (pinImage == null) {
         try {
            pinImage = Image.createImage("/pin.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return pinImage;
   }

   /**
    * Shared by ids 119 and 129.
    */
   private Image getPinAltImage() {
      if (pinAltImage == null) {
         try {
            pinAltImage = Image.createImage("/_pin.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return pinAltImage;
   }

   private Image getBlockImage() {
      if (blockImage == null) {
         try {
            blockImage = Image.createImage("/block.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return blockImage;
   }

   /**
    * Served for id 123, the alternate of block id 23.
    */
   private Image getBlockAltImage() {
      if (blockAltImage == null) {
         try {
            blockAltImage = Image.createImage("/_block.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return blockAltImage;
   }

   /**
    * Served for id 28; id 128 gives its alternate.
    */
   private Image getReleaseImage() {
      if (releaseImage == null) {
         try {
            releaseImage = Image.createImage("/release.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return releaseImage;
   }

   private Image getReleaseAltImage() {
      if (releaseAltImage == null) {
         try {
            releaseAltImage = Image.createImage("/_release.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return releaseAltImage;
   }

   /**
    * Served for id 101, the balance id 1 plus 100.
    */
   private Image getBalanceAltImage() {
      if (balanceAltImage == null) {
         try {
            balanceAltImage = Image.createImage("/_balance.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return balanceAltImage;
   }

   private Image getCardImage() {
      if (cardImage == null) {
         try {
            cardImage = Image.createImage("/Card.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return cardImage;
   }

   private Image getSettingAltImage() {
      if (settingAltImage == null) {
         try {
            settingAltImage = Image.createImage("/_setting.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return settingAltImage;
   }

   private Image getAddImage() {
      if (addImage == null) {
         try {
            addImage = Image.createImage("/add.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return addImage;
   }

   /**
    * The fund and bill alternates use a trailing underscore in the file name, where the other
    * alternates use a leading one.
    */
   private Image getFundAltImage() {
      if (fundAltImage == null) {
         try {
            fundAltImage = Image.createImage("/fund_.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return fundAltImage;
   }

   private Image getBillAltImage() {
      if (billAltImage == null) {
         try {
            billAltImage = Image.createImage("/bill_.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return billAltImage;
   }

   /**
    * Served for id 140, the highest id that getImage handles.
    */
   private Image getLastThreeTransImage() {
      if (lastThreeTransImage == null) {
         try {
            lastThreeTransImage = Image.createImage("/last3trans.png");
         }
         catch (IOException e) {
            e.printStackTrace();
         }
      }
      return lastThreeTransImage;
   }
}
