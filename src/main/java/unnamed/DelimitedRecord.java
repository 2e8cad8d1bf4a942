package unnamed;

public class DelimitedRecord
{
   
    public byte type = 0;
    public String header = "";
    public byte cardIndicator = 4;
    public String fieldData = "";
    public String requestId = "";
    public boolean encrypted = true;
    public String outputData = "";
    /**
     * The separator is the first character of the configured field separator, so a multi-character
     * setting only contributes its first character.
     */
    protected char separator = Settings.getInstance().fieldSeparator.charAt(0);
    public byte formatVersion = 1;
    public byte paymentIdFlag = 4;

    public final String getFieldAt(int index)
    {
        String val = "";
        // An index past the last field yields an empty string rather than an exception.
        if(splitFields().length > index)
            val = splitFields()[index];
        return val;
    }
    public final String getOutputAt(int index)
    {
        String val = "";
        if(splitOutput().length > index)
            val = splitOutput()[index];
        return val;
    }
    public final void appendToOutput(String value, boolean reset)
    {
        // With reset set, the old output is dropped, so the value becomes the first field.
        if(reset)
            outputData = "";
        // A separator is written only between fields, so there is no leading separator.
        if(!outputData.equals(""))
            outputData += String.valueOf(separator);
        outputData += value;
    }
    public final void appendField(String value)
    {
        // Each field is followed by the separator, as the forms that build fieldData whole do,
        // so an empty field keeps its place.
        fieldData += value + String.valueOf(separator);
    }
    public final String[] splitFields()
    {
        return Session.split(fieldData, separator);
    }
    public final String[] splitOutput()
    {
        return Session.split(outputData, separator);
    }
}
