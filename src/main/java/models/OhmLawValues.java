/*
 * A mutable holder of three strings kept as typed, not parsed. The no-argument constructor leaves
 * all three null, so code reading them must treat null as empty input.
 */
package models;

/**
 * Current, voltage and resistance as typed on the Ohm's law screen.
 */
public class OhmLawValues {

    private String current;
    private String voltage;
    private String resistance;

    public OhmLawValues() {
    }

    /**
     * The order is current, voltage, resistance. All three are Strings, so a swap still compiles.
     */
    public OhmLawValues(String current, String voltage, String resistance) {
        this.current = current;
        this.voltage = voltage;
        this.resistance = resistance;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getResistance() {
        return resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }
}
