/*
 * Holds a Gson-mapped list of named endpoints and condenses it into one BaseUrls record, where
 * each recognised name fills its own nullable field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EndpointListOutput(
    @SerializedName("EndpointList")
    val EndpointList: List<Endpoint>
) {
    /**
     * Walks the list in order, so when a name repeats the last entry wins: Server1 with "a" then
     * "b" yields Server1 "b". Unrecognised names are skipped, and names never seen, including
     * every name on an empty list, stay null.
     */
    fun getBaseURLs(): BaseUrls {
        var server1: String? = null
        var server2: String? = null
        var server3: String? = null
        var server4: String? = null
        var pushNotification: String? = null
        var versionControl: String? = null
        EndpointList.forEach {
            // Matching is exact and case-sensitive, so "server1" falls through unmatched.
            when(it.Name) {
                "Server1" -> {
                    server1 = it.BaseUrl
                }
                "Server2" -> {
                    server2 = it.BaseUrl
                }
                "Server3" -> {
                    server3 = it.BaseUrl
                }
                "Server4" -> {
                    server4 = it.BaseUrl
                }
                "PushNotification" -> {
                    pushNotification = it.BaseUrl
                }
                "VersionControl" -> {
                    versionControl = it.BaseUrl
                }
            }
        }

        return BaseUrls(
            Server1 = server1,
            Server2 = server2,
            Server3 = server3,
            Server4 = server4,
            PushNotification = pushNotification,
            VersionControl = versionControl,
        )
    }

    /**
     * Prints with the label Output rather than the class name.
     */
    override fun toString(): String = "Output(EndpointList=$EndpointList)"

    data class BaseUrls(
        @SerializedName("Server1")
        val Server1: String?,
        @SerializedName("Server2")
        val Server2: String?,
        @SerializedName("Server3")
        val Server3: String?,
        @SerializedName("Server4")
        val Server4: String?,
        @SerializedName("PushNotification")
        val PushNotification: String?,
        @SerializedName("VersionControl")
        val VersionControl: String?
    ) {
        override fun toString(): String =
            "BaseURLs(Server1=$Server1, Server2=$Server2, Server3=$Server3, Server4=$Server4, " +
                "PushNotification=$PushNotification, VersionControl=$VersionControl)"
    }
    /**
     * BaseUrl may be null, and a matched entry with a null URL clears any earlier value for that
     * name.
     */
    data class Endpoint(
        @SerializedName("BaseUrl")
        val BaseUrl: String?,
        @SerializedName("Name")
        val Name: String
    )
}
