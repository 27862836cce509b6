package ir.elrira.pushsdk.model.action

import android.content.Context
import android.content.Intent
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Opens a screen of the app by class name: the app's launcher activity is brought to the front
 * with the model in the TARGETED_CLASS_PROPERTIES_TAG extra and opens the screen itself.
 */
class TargetedClassAction(val model: Model) : Action {

    data class Model(
        @SerializedName("ClassName") val className: String,
        @SerializedName("InjectValuesJson") val injectValuesJson: String? = null
    ) : Serializable

    fun toIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(TARGETED_CLASS_PROPERTIES_TAG, model)
        }

    override fun performAction(context: Context) {
        toIntent(context)?.let { context.startActivity(it) }
    }

    companion object {
        const val TARGETED_CLASS_PROPERTIES_TAG = "TARGETED_CLASS_PROPERTIES_TAG"
    }
}
