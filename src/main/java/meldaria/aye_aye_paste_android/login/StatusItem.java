/*
 * Mutable holder pairing a label and an enabled flag, which are also public fields, with a private
 * code string; the setters store values exactly as given, without checks.
 */
package meldaria.aye_aye_paste_android.login;

public class StatusItem {

    public String label;
    public boolean enabled;
    private String code;


    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
