/*
 * Marker interface that gives PushHandler.Message a type in this package without adding members.
 */
package ir.beltetra.android.sdk;

import sdk.main.core.PushHandler;

public interface InTrackPush$Message extends PushHandler.Message {

}
