package ir.elrira.ghabzino.jobs.history

import ir.elrira.ghabzino.AppRun
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import unnamed.AppUtils2

/** One call to the stand-in as the logged-in user; its Parameters. */
fun AppRun.call(op: String, parameters: JSONObject): JSONObject {
    val c = URL(backend.baseUrl() + op).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write(JSONObject().put("Identity", JSONObject().put("Token", AppUtils2.userToken())).put("Parameters", parameters).toString().toByteArray()) }
    val answer = JSONObject(c.inputStream.bufferedReader().readText())
    assertEquals(answer.toString(), "G00000", answer.getJSONObject("Status").getString("Code"))
    return answer.optJSONObject("Parameters") ?: JSONObject()
}
