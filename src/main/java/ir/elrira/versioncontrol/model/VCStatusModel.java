package ir.elrira.versioncontrol.model;

/**
 * The server's status of a call; code "G00000" means success.
 */
public class VCStatusModel {
    private String Code;
    private String Description;

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }
}
