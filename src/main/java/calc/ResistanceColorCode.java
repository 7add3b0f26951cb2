/*
 * Holds two strings, the value of the first and second bands and the third band. Only the
 * two-argument constructor sets them and there are no setters, so an object from the no-argument
 * constructor keeps both null.
 */
package calc;

/**
 * The resistor colour code result: the resistance and the tolerance, as text.
 */
public class ResistanceColorCode {

    private String firstAndSecondBandValue;
    private String thirdBand;

    public ResistanceColorCode() {
    }

    public ResistanceColorCode(String firstAndSecondBandValue, String thirdBand) {
        this.firstAndSecondBandValue = firstAndSecondBandValue;
        this.thirdBand = thirdBand;
    }

    public String getFirstAndSecondBandValue() {
        return firstAndSecondBandValue;
    }

    public String getThirdBand() {
        return thirdBand;
    }
}
