package unnamed

import android.app.Activity

/** The data of the ChooseImage extra view: its camera button's text and what the button does. */
data class CameraData(
    val buttonText: String,
    val action: (Activity) -> Unit
)
