/*
 * A mutable holder for the cable size calculator's text inputs, the acdcType string, a result and
 * a boolean flag. After the no-argument constructor the strings are null and the flag is false.
 */
package model;

/**
 * The cable size screen's inputs and result; currentDesign is true while a result is shown.
 */
public class CableSizeValues {

    private String valueToCalc;
    private String designCurrent;
    /**
     * acdcType has a getter but no setter, so only the full constructor can set it; with the empty
     * constructor it stays null.
     */
    private String acdcType;
    /**
     * The only non-text field, so it defaults to false rather than null.
     */
    private boolean currentDesign;
    private String hrs;
    private String result;

    public CableSizeValues() {
    }

    public CableSizeValues(String valueToCalc, String designCurrent, String acdcType, boolean currentDesign, String hrs, String result) {
        this.valueToCalc = valueToCalc;
        this.designCurrent = designCurrent;
        this.acdcType = acdcType;
        this.currentDesign = currentDesign;
        this.hrs = hrs;
        this.result = result;
    }

    /**
     * The getters return exactly what was stored, null included, without trimming or parsing.
     */
    public String getValueToCalc() {
        return valueToCalc;
    }

    public void setValueToCalc(String valueToCalc) {
        this.valueToCalc = valueToCalc;
    }

    public String getDesignCurrent() {
        return designCurrent;
    }

    public void setDesignCurrent(String designCurrent) {
        this.designCurrent = designCurrent;
    }

    public String getAcdcType() {
        return acdcType;
    }

    public boolean isCurrentDesign() {
        return currentDesign;
    }

    public void setCurrentDesign(boolean currentDesign) {
        this.currentDesign = currentDesign;
    }

    public String getHrs() {
        return hrs;
    }

    public void setHrs(String hrs) {
        this.hrs = hrs;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
