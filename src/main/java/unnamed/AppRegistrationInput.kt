package unnamed

data class AppRegistrationInput(
    @i55("ApplicationType")
    override val applicationType: String,
    @i55("ApplicationUniqueToken")
    override val applicationUniqueToken: String,
    @i55("ApplicationVersion")
    override val applicationVersion: String,
    @i55("MobileNumber")
    override val mobileNumber: String
): RegistrationInputBase() {
    /**
     * Labelled Input, not the class name. Every field, including the token and the mobile number,
     * appears in the text.
     */
    override fun toString(): String =
        "Input(ApplicationType=$applicationType, ApplicationUniqueToken=$applicationUniqueToken, " +
            "ApplicationVersion=$applicationVersion, MobileNumber=$mobileNumber)"
}
