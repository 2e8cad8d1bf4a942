/*
 * Form for choosing the language display mode stored as the key in ServerSettings. Six fixed
 * choice entries map one-to-one onto six Settings language constants. The same index mapping
 * appears in commandAction, buildForm, refreshPreview and getSelectedValue, so all four must
 * change together. buildForm selects the entry matching the stored key, and every change of the
 * choice rebuilds the preview item at the bottom of the form. OK saves the chosen key, and Back
 * leaves without saving.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class LanguageSelectScreen extends BaseForm
        implements ItemStateListener {

    private ChoiceGroup languageChoice;             // Language Select
    private Command okCommand, backCommand;

    /**
     * Used raw as entry 0 and, run through BidiTextFormatter, as entries 2 to 4.
     */
    private static String languageTitle = "فارسی";
    /**
     * Sample text that refreshPreview renders through the selected mode.
     */
    private static String previewText = "\u0622\u06cc\u0627 \u0627\u06cc\u0646 \u0645\u062a\u0646 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0645\u06cc\u0628\u06cc\u0646\u06cc\u062f";

    /**
     * Always the last item of the form; refreshPreview relies on that when it deletes the last
     * item.
     */
    private InfoAlert previewItem;
    private Image selectLangImage, correctImage;
    /**
     * Items end up in the order header image, choice group, check image, preview; the preview must
     * be appended last for refreshPreview to replace it.
     */
    public LanguageSelectScreen(final AppDisplay display) {
        super(display, "");

        // Append items
        append(getLanguageChoice());
        try{
            if (Session.getAccountType().equals(Settings.getInstance().typeMaskan)){
                correctImage = Image.createImage("/maskanIsCorrect.png");
            }else if (Session.getAccountType().equals(Settings.getInstance().typeKeshavarzi)
                    ||Session.getAccountType().equals(Settings.getInstance().typeKeshavarziAlt)){
                correctImage = Image.createImage("/keshavarziIsCorrect.png");
            }
        }catch(Exception ex){
            
        }
        // If the account type matches neither branch, or the image fails to load, correctImage
        // stays null and no image is appended.
        if (correctImage != null)
            append(correctImage);
        // PreviewItem
        previewItem = new InfoAlert("","", 0, 0, getWidth(), getSelectedValue(), true);
        // The first preview has empty text; buildForm later replaces it with the rendered sample
        // text.
        append(previewItem);

        // Handle Ok
        if (okCommand == null) {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        addCommand(okCommand);

        // Handle Back
        if (backCommand == null) {
            backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        addCommand(backCommand);

        // Set Listeners
        setItemStateListener(this);
    }

    /**
     * Creates the choice group on first call and returns the cached one afterwards. Entry order
     * defines the index mapping used everywhere else: 0 raw title, 1 "English", 2 formatted, 3 and
     * 4 formatted with the true flag, 5 "English 2".
     */
    private ChoiceGroup getLanguageChoice() {
        BidiTextFormatter bidiTextFormatter = 
            new BidiTextFormatter(getWidth(), getFont());
        
        if (languageChoice == null) {
            languageChoice = new ChoiceGroup("", Choice.EXCLUSIVE);
           try{
               if (Session.getAccountType().equals(Settings.getInstance().typeMaskan)){
                    selectLangImage = Image.createImage("/maskanSelectLang.png");
                }else if (Session.getAccountType().equals(Settings.getInstance().typeKeshavarzi)
                        ||Session.getAccountType().equals(Settings.getInstance().typeKeshavarziAlt)){
                    selectLangImage = Image.createImage("/keshavarziSelectLang.png");
                }
            }catch(Exception ex){
                
            }
            // On the first call this also appends the header image, if loaded, to the form,
            // before the constructor appends the choice group.
            if (selectLangImage != null)
                append(selectLangImage);
            languageChoice.append(languageTitle, null);
            languageChoice.append("English", null);
            languageChoice.append(bidiTextFormatter.format(languageTitle), null);
            // Entries 3 and 4 get identical labels; they differ only in the Settings key each
            // index maps to.
            languageChoice.append(bidiTextFormatter.format(languageTitle, true), null);
            languageChoice.append(bidiTextFormatter.format(languageTitle, true), null);
            languageChoice.append("English 2", null);
            
            languageChoice.setLayout(Item.LAYOUT_DEFAULT);
            languageChoice.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // setFont needs an existing index, so these calls must come after the six appends and
            // cover exactly indices 0 to 5.
            languageChoice.setFont(0,getFont());
            languageChoice.setFont(1,getFont());
            languageChoice.setFont(2,getFont());
            languageChoice.setFont(3,getFont());
            languageChoice.setFont(4,getFont());
            languageChoice.setFont(5,getFont());
            
        }

        return languageChoice;
    }

    /**
     * OK loads the stored settings, overwrites only the key with the constant for the selected
     * index, saves and navigates with msgSaved; a non-empty EXCLUSIVE group always has one entry
     * selected, so one branch always runs.
     */
    public void commandAction(final Command command, final Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(this, Resources.getInstance().msgBack);
            } else if (command == okCommand) {

                ServerSettingsStore store = new ServerSettingsStore();
                ServerSettings currentSettings = (ServerSettings) store.load();

                if (languageChoice.getSelectedIndex() == 2) {
                    //Bidi Mode
                    currentSettings.setKey(Settings.getInstance().langBidi);
                } else if (languageChoice.getSelectedIndex() == 0) {
                    //Default Mode
                    currentSettings.setKey(Settings.getInstance().langDefault);
                } else if (languageChoice.getSelectedIndex() == 1) {
                    //Latin Mode
                    currentSettings.setKey(Settings.getInstance().langLatin);
                } else if (languageChoice.getSelectedIndex() == 3) {
                    //Bidi Reserved Mode
                    currentSettings.setKey(Settings.getInstance().langBidiReversed);
                } else if (languageChoice.getSelectedIndex() == 4) {
                    //Bidi alt Mode
                    currentSettings.setKey(Settings.getInstance().langBidiAlt);
                } else if (languageChoice.getSelectedIndex() == 5) {
                    //Mixed Mode
                    currentSettings.setKey(Settings.getInstance().langMixed);
                }

                ServerSettingsStore settingsStore = new ServerSettingsStore();
                settingsStore.save(currentSettings, true);

                navigate(this, Resources.getInstance().msgSaved);

            }
        }
    }

    /**
     * Selects the entry matching the stored key, so a stored langBidi selects index 2 and an
     * unknown key leaves the current selection; then refreshes the preview, which replaces the
     * form's last item.
     */
    public void buildForm() {
        ServerSettingsStore store = new ServerSettingsStore();
        ServerSettings settings = (ServerSettings) store.load();
        if(settings.getKey().equals(Settings.getInstance().langDefault)){
            languageChoice.setSelectedIndex(0, true);
        }else if(settings.getKey().equals(Settings.getInstance().langLatin)){
            languageChoice.setSelectedIndex(1, true);
        }else if(settings.getKey().equals(Settings.getInstance().langBidi)){
            languageChoice.setSelectedIndex(2, true);
        }else if(settings.getKey().equals(Settings.getInstance().langBidiReversed)){
            languageChoice.setSelectedIndex(3, true);
        }else if(settings.getKey().equals(Settings.getInstance().langBidiAlt)){
            languageChoice.setSelectedIndex(4, true);
        }else if(settings.getKey().equals(Settings.getInstance().langMixed)){
            languageChoice.setSelectedIndex(5, true);
        }

        refreshPreview();
    }

    /**
     * Fires on user changes to the choice group, the form's only ChoiceGroup; the selected label
     * is printed to standard output and the preview is rebuilt.
     */
    public void itemStateChanged(final Item item) {
        if (item instanceof ChoiceGroup) {
            ChoiceGroup group = (ChoiceGroup) item;
            String selected = group.getString(group.getSelectedIndex());
            System.out.print(selected);
            refreshPreview();
        }
    }

    /**
     * Removes the form's last item, the preview, and appends a new InfoAlert, so the item count
     * stays the same. The sample text stays raw for index 0, is formatted for 2, formatted with
     * true for 3 and 4, and gets an English line plus \n\r in front for 1 (formatted with false)
     * and 5 (with true).
     */
    private void refreshPreview() {

        delete(size()-1);
        int currentLanguage = getLanguageChoice().getSelectedIndex();
        BidiTextFormatter bidiTextFormatter =
                new BidiTextFormatter(getWidth(), getFont());
        
        String previewTextTmp = previewText;
        switch (currentLanguage) {
            case 2:
                //Bidi
                previewTextTmp = bidiTextFormatter.format(previewTextTmp);
                break;
            case 3:
                //BidiReversed
                previewTextTmp = bidiTextFormatter.format(previewTextTmp, true);
                break;
            case 4:
                //BidiAlt
                previewTextTmp = bidiTextFormatter.format(previewTextTmp, true);
                break;
            case 5:
                //Mixed
                previewTextTmp = "Do you see text correct" 
                    + "\n\r" + bidiTextFormatter.format(previewTextTmp, true);
                break;
            case 1:
                //Latin
                previewTextTmp = "Do you see text correct"
                    + "\n\r" + bidiTextFormatter.format(previewTextTmp, false);
                break;
            default:
                break;
        }

        // The InfoAlert also gets the key from getSelectedValue, so the preview text and its mode
        // come from the same index.
        previewItem = new InfoAlert("", previewTextTmp, 0, 0, getWidth(), 
            getSelectedValue(), true);
        append(previewItem);

    }

    /**
     * Maps the selected index to its Settings key; any index outside 0 to 5, including -1 when
     * nothing is selected, falls back to langDefault.
     */
    private String getSelectedValue() {
        int currentLanguage = getLanguageChoice().getSelectedIndex();

        String bidiMode = Settings.getInstance().langDefault;
        switch (currentLanguage) {
            case 2:
                //Bidi
                bidiMode = Settings.getInstance().langBidi;
                break;
            case 3:
                //Bidi
                bidiMode = Settings.getInstance().langBidiReversed;
                break;
            case 4:
                //Bidi
                bidiMode = Settings.getInstance().langBidiAlt;
                break;
            case 5:
                //Mixed
                bidiMode = Settings.getInstance().langMixed;
                break;
            case 0:
                //Default
                bidiMode = Settings.getInstance().langDefault;
                break;
            case 1:
                //Latin
                bidiMode = Settings.getInstance().langLatin;
                break;
            default:
                break;
        }
        return bidiMode;
    }
}
