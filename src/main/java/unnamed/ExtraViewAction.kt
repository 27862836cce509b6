package unnamed

import android.app.Activity

/** The ChooseImage extra view's data when a screen gives only the camera button's action. */
fun ExtraViewAction(action: (Activity) -> Unit) = CameraData("انتخاب تصویر", action)
