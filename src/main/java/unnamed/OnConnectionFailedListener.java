/*
 * Callback interface that receives a ConnectionResult describing a failed connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
void onConnectionFailed(ConnectionResult connectionResult);
}
