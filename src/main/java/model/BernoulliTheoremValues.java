/*
 * A plain mutable holder of strings for the Bernoulli calculator. Every field, the result
 * included, is kept as text, so values move to and from input fields without any parsing here. The
 * no-argument constructor leaves every field null, so readers must handle null before parsing.
 */
package model;

/**
 * The Bernoulli screen's inputs: the unknown to solve for (valueToCalc), six known values and the result.
 */
public class BernoulliTheoremValues {

    /**
     * Names which quantity is the unknown. No value is checked here, so any string is accepted.
     */
    private String valueToCalc;
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;
    private String fifthValue;
    private String sixthValue;
    /**
     * Set by whatever performs the calculation; this class never derives it from the six inputs.
     */
    private String result;

    public BernoulliTheoremValues() {
    }

    /**
     * Arguments follow field order. All of them are Strings, so swapping two still compiles.
     */
    public BernoulliTheoremValues(String valueToCalc, String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String result) {
        this.valueToCalc = valueToCalc;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.result = result;
    }

    public String getValueToCalc() {
        return valueToCalc;
    }

    public void setValueToCalc(String valueToCalc) {
        this.valueToCalc = valueToCalc;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    public void setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
    }

    public String getFifthValue() {
        return fifthValue;
    }

    public void setFifthValue(String fifthValue) {
        this.fifthValue = fifthValue;
    }

    public String getSixthValue() {
        return sixthValue;
    }

    public void setSixthValue(String sixthValue) {
        this.sixthValue = sixthValue;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
