package unnamed

data class AppInfoInput(
    @JsonName("ApplicationType")
    override val applicationType: String,

    @JsonName("ApplicationUniqueToken")
    override val applicationUniqueToken: String,

    @JsonName("ApplicationVersion")
    override val applicationVersion: String,

    @JsonName("MobileNumber")
    override val mobileNumber: String,
): AppInfoBase() {
    /**
     * Prints under the label Input, naming each field by its JSON key, in declaration order.
     */
    override fun toString(): String =
        "Input(ApplicationType=$applicationType, ApplicationUniqueToken=$applicationUniqueToken, " +
            "ApplicationVersion=$applicationVersion, MobileNumber=$mobileNumber)"
}
