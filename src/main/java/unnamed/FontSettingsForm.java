/*
 * Lets the user pick a display language from six entries, previews how sample text renders for
 * that pick, and stores it in the saved customer record on OK. The form's items are, in order, an
 * optional header image, the language choice group, an optional check image and a preview item.
 * rebuildPreview depends on the preview staying last, since it deletes the final item and appends
 * a fresh one. onShow selects the entry that matches the stored language key and rebuilds the
 * preview, and each change to the choice group rebuilds it again. A third command sets session
 * request fields and leaves for the settings route.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class FontSettingsForm extends BaseForm
        implements ItemStateListener {


    private Command okCommand;
    private Command backCommand;
    private ChoiceGroup languageChoice;
    private Alert applyAlert;
    private Command updateConfigsCommand;

    private Image selectLangImage;
    private Image checkImage;

    /**
     * Replaced rather than updated on each rebuild; it refers to the preview item most recently
     * appended as the form's last item.
     */
    private InfoAlert textPreview;

    /**
     * sampleTextA is the label for entries 0, 2, 3 and 4, either raw or passed through TextStyler,
     * while sampleTextB is the body that rebuildPreview formats for the preview.
     */
    private static String sampleTextA = "\u0641\u0627\u0631\u0633\u06cc";
    private static String sampleTextB = "آیا این متن را صحیح میبینید";

    public FontSettingsForm(Navigator navigator) {
        super(navigator, "");
        setTitle(localize("setting"));
        append(createLanguageChoice());

        // Images are picked by account type. A failed load is swallowed, and an account type
        // outside these leaves checkImage null, so no image is appended.
        try {
            if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
                checkImage = javax.microedition.lcdui.Image
                        .createImage("/maskanIsCorrect.png");
            } else if (Session.getAccountType().equals(Settings.getInstance().typeSecondary) || Session.getAccountType().equals(Settings.getInstance().typeOther2)){
                checkImage = javax.microedition.lcdui.Image
                        .createImage("/keshavarziIsCorrect.png");
            }
        } catch (Exception e) {}
        if (checkImage != null)
            append(checkImage);

        // The first preview has an empty body and takes the code of the entry selected at this
        // point, which is index 0 unless changed. rebuildPreview replaces it once onShow runs.
        textPreview = new InfoAlert("","", 0,0,getWidth(),selectedLanguageCode(),true);
        append(textPreview);


        if (okCommand == null) {
            okCommand = new Command(
                    localize("comdOk")
                    , Command.OK
                    , 0);
        }
        addCommand(okCommand);

        if (backCommand == null) {
            backCommand = new Command(
                    localize("cmdBack")
                    , Command.BACK
                    , 0);
        }
        addCommand(backCommand);

        if (updateConfigsCommand == null) {
            updateConfigsCommand = new Command(
                    localize("cmdUpdateConfigs"),
                    Command.SCREEN,
                    0);
        }
        addCommand(updateConfigsCommand);

        // Registering the listener makes itemStateChanged rebuild the preview whenever the user
        // moves the selection.
        setItemStateListener(this);
    }


    /**
     * Builds the choice group once and returns the same instance afterwards, so rebuildPreview and
     * selectedLanguageCode can call it just to read the selection. Only the first call appends the
     * header image to the form.
     */
    private ChoiceGroup createLanguageChoice() {


        // Created on every call, though only the first call uses it to format entries.
        TextStyler textStyler =
                new TextStyler(getWidth(),
                        getFont());


        if (languageChoice == null) {
            languageChoice = new ChoiceGroup("",
                    Choice.EXCLUSIVE);


            try {
                if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
                    selectLangImage = javax.microedition.lcdui.Image
                            .createImage("/maskanSelectLang.png");
                } else if (Session.getAccountType().equals(Settings.getInstance().typeSecondary) || Session.getAccountType().equals(Settings.getInstance().typeOther2)){
                    selectLangImage = javax.microedition.lcdui.Image
                            .createImage("/keshavarziSelectLang.png");
                }
            } catch (Exception e) {}
            // The header image, if loaded, is appended to the form before the choice group,
            // which the constructor appends right after this returns.
            if (selectLangImage != null)
                append(selectLangImage);

            // The positions of these entries are the language indexes used by commandAction,
            // onShow, rebuildPreview and selectedLanguageCode. Reordering these appends means
            // changing all four mappings together.
            languageChoice.append(sampleTextA, null);
            languageChoice.append("English", null);
            languageChoice.append(textStyler.format(sampleTextA), null);
            languageChoice.append(textStyler.format(sampleTextA, true), null);
            languageChoice.append(textStyler.format(sampleTextA, true), null);
            languageChoice.append("English 2", null);


            languageChoice.setLayout(
                    Item.LAYOUT_DEFAULT);
            languageChoice.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);

            // Applies the form font to each of the six entries by index.
            languageChoice.setFont(0, getFont());
            languageChoice.setFont(1, getFont());
            languageChoice.setFont(2, getFont());
            languageChoice.setFont(3, getFont());
            languageChoice.setFont(4, getFont());
            languageChoice.setFont(5, getFont());


        }

        return languageChoice;
    }


    public void commandAction(Command c, Displayable d) {
        if (d != this) {
            return;
        }

        if (c == backCommand) {

            navigate(this, Strings.getInstance().backRoute);

        } else if (c == okCommand) {


            // Loads the stored customer record, overwrites its language key from the selected
            // index and saves it back. An index outside 0 to 5 saves the record with its key
            // unchanged.
            CustomerInfo info = (CustomerInfo) new CustomerFetcher().load();

            if (languageChoice.getSelectedIndex() == 0) {
                info.setKey(Settings.getInstance().langFarsi);
            } else if (languageChoice.getSelectedIndex() == 1) {
                info.setKey(Settings.getInstance().langEnglish);
            } else if (languageChoice.getSelectedIndex() == 2) {
                info.setKey(Settings.getInstance().langArabic);
            } else if (languageChoice.getSelectedIndex() == 3) {
                info.setKey(Settings.getInstance().langDari);
            }else if(languageChoice.getSelectedIndex() == 4){
                info.setKey(Settings.getInstance().langPashto);
            }
            else if (languageChoice.getSelectedIndex() == 5) {
                info.setKey(Settings.getInstance().langUrdu);
            }

            new CustomerFetcher().save(info,true);



            // The alert is built on the first OK and reused for later presses.
            if (applyAlert == null) {
                applyAlert = new Alert(
                        localize("alert"),
                        localize("applychanges"),
                        null, null);
                // The user must dismiss the alert.
                applyAlert.setTimeout(Alert.FOREVER);
            }

            // Show the alert
            showAlert(applyAlert);

        } else if (c == updateConfigsCommand) {

            // Sets the request fields on the shared session before navigating, so that the
            // settings route can read them.
            getSession().cardIndicator = 4;
            getSession().type = 108;
            navigate(this, Strings.getInstance().routeSettings);
        }

    }


    /**
     * Brings the selection in line with the stored key each time the form is shown. If the key
     * matches none of the six codes, the current selection is kept. The preview is then rebuilt to
     * match.
     */
    public void onShow() {

        CustomerInfo info = (CustomerInfo) new CustomerFetcher().load();

        if (info.getKey().equals(Settings.getInstance().langFarsi)) {
            languageChoice.setSelectedIndex(0, true);
        } else if (info.getKey().equals(Settings.getInstance().langEnglish)) {
            languageChoice.setSelectedIndex(1,true);
        }else if(info.getKey().equals(Settings.getInstance().langArabic)){
            languageChoice.setSelectedIndex(2,true);
        }else if(info.getKey().equals(Settings.getInstance().langDari)){
            languageChoice.setSelectedIndex(3,true);
        }else if(info.getKey().equals(Settings.getInstance().langPashto)){
            languageChoice.setSelectedIndex(4,true);
        }else if (info.getKey().equals(Settings.getInstance().langUrdu)) {
            languageChoice.setSelectedIndex(5, true);
        }

        rebuildPreview();
    }


    public void itemStateChanged(Item item) {
        if (item instanceof ChoiceGroup) {
            ChoiceGroup group = (ChoiceGroup) item;
            // A change to the language choice group arrives here and refreshes the preview, so the
            // preview follows the selection before OK is pressed.
            String selected = group.getString(group.getSelectedIndex());
            System.out.print(selected);
            rebuildPreview();
        }
    }


    /**
     * Drops the last item, which must be the current preview, then appends a new preview built
     * from sampleTextB for the selected index. For example, index 1 (English) gives the English
     * question, a line-break pair, then sampleTextB formatted with the flag false. Index 0 shows
     * sampleTextB unformatted.
     */
    private void rebuildPreview() {
        delete(size() - 1);


        int languageSelected = createLanguageChoice().getSelectedIndex();

        TextStyler textStyler =
                new TextStyler(getWidth(),
                        getFont());

        String message = sampleTextB;
        switch (languageSelected) {
            case 2:
                message = textStyler.format(message);
                break;
            case 1:
                message = "Do you see text correct" + "\n\r" + textStyler.format(message, false);
                break;
            case 3:
                message = textStyler.format(message, true);
                break;
            case 5:
                message = "Do you see text correct" + "\n\r" + textStyler.format(message, true);
                break;
            case 4:
                message = textStyler.format(message, true);
                break;
            case 0:
                break;
        }

        textPreview = new InfoAlert("",message, 0,0,getWidth(),selectedLanguageCode(),true);
        append(textPreview);
    }

    /**
     * Maps the selected index to a language code from Settings. langFarsi is the starting value,
     * so any index without a case, such as -1 when nothing is selected, yields it.
     */
    private String selectedLanguageCode(){
        int languageSelected = createLanguageChoice().getSelectedIndex();

        String codeLang = Settings.getInstance().langFarsi;
        switch (languageSelected) {
            case 0:
                codeLang = Settings.getInstance().langFarsi;
                break;
            case 1:
                codeLang = Settings.getInstance().langEnglish;
                break;
            case 2:
                codeLang = Settings.getInstance().langArabic;
                break;
            case 3:
                codeLang = Settings.getInstance().langDari;
                break;
            case 4:
                codeLang = Settings.getInstance().langDari;
                break;
            case 5:
                codeLang = Settings.getInstance().langUrdu;
                break;
        }

        return codeLang;
    }
}
