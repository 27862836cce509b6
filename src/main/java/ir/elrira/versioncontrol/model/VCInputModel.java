/*
 * Holds the parameters of one version check, filled by VersionControlCore.ask from its settings
 * and the installed version; ApplicationType is set to "android" in every instance.
 */
package ir.elrira.versioncontrol.model;

public class VCInputModel {
    private final String ApplicationName;
    private final String ApplicationType;
    private final String CategoryName;
    private final String CurrentApplicationVersion;
    private final ExtraInfoModel ExtraInfo;

    public VCInputModel(String applicationName, String categoryName, String currentApplicationVersion, ExtraInfoModel extraInfo) {
        ApplicationName = applicationName;
        ApplicationType = "android";
        CategoryName = categoryName;
        CurrentApplicationVersion = currentApplicationVersion;
        ExtraInfo = extraInfo;
    }
}
