/*
 * Holds six plain strings: the two torque inputs and their result, and the two force inputs and
 * their result. Nothing is parsed or checked, and each field stays null until its setter runs.
 */
package app.model;

/**
 * The torque and force inputs and results that CalculatorViewModel reads and writes.
 */
public class TorqueForceValues {

    private String torqueFirstValue;
    private String torqueSecondValue;
    private String torqueResult;
    private String forceFirstValue;
    private String forceSecondValue;
    private String forceResult;

    public String getTorqueFirstValue() {
        return torqueFirstValue;
    }

    public void setTorqueFirstValue(String torqueFirstValue) {
        this.torqueFirstValue = torqueFirstValue;
    }

    public String getTorqueSecondValue() {
        return torqueSecondValue;
    }

    public void setTorqueSecondValue(String torqueSecondValue) {
        this.torqueSecondValue = torqueSecondValue;
    }

    public String getTorqueResult() {
        return torqueResult;
    }

    public void setTorqueResult(String torqueResult) {
        this.torqueResult = torqueResult;
    }

    public String getForceFirstValue() {
        return forceFirstValue;
    }

    public void setForceFirstValue(String forceFirstValue) {
        this.forceFirstValue = forceFirstValue;
    }

    public String getForceSecondValue() {
        return forceSecondValue;
    }

    public void setForceSecondValue(String forceSecondValue) {
        this.forceSecondValue = forceSecondValue;
    }

    public String getForceResult() {
        return forceResult;
    }

    public void setForceResult(String forceResult) {
        this.forceResult = forceResult;
    }
}
