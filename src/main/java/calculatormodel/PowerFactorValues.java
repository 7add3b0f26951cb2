/*
 * A mutable bean that carries the three power factor inputs as raw strings, plus the active flag.
 * It can be filled all at once through the four-argument constructor or one field at a time
 * through the setters, and PowerFactorCallback.onValuesChanged receives it.
 */
package calculatormodel;

/**
 * Watts, volts and amps as typed on the power factor screen; active is true while a result is
 * shown.
 */
public class PowerFactorValues {

    /**
     * The three strings are kept exactly as set, so empty or non-numeric text passes through
     * unchecked and whoever reads them has to parse them.
     */
    private String watts;
    private String volts;
    private String amps;
    private boolean active;

    public PowerFactorValues() {
    }

    public PowerFactorValues(String watts, String volts, String amps, boolean active) {
        this.watts = watts;
        this.volts = volts;
        this.amps = amps;
        this.active = active;
    }

    public String getWatts() {
        return watts;
    }

    public void setWatts(String watts) {
        this.watts = watts;
    }

    public String getVolts() {
        return volts;
    }

    public void setVolts(String volts) {
        this.volts = volts;
    }

    public String getAmps() {
        return amps;
    }

    public void setAmps(String amps) {
        this.amps = amps;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
