package ir.elrira.versioncontrol.model;

import java.util.ArrayList;

/**
 * The server's answer to a version check: UpdateStatus is "NotRequired", "Optional" or "Mandatory";
 * LinkType "direct" downloads Link in the dialog, "page" opens it in a browser.
 */
public class VCOutputModel {
    public String LastVersionName;
    public String UpdateStatus;
    public String Title;
    public String Message;
    public String PositiveButtonText;
    public String NegativeButtonText;
    public ArrayList<String> ChangeLogs;
    public String LinkType;
    public String Link;
}
