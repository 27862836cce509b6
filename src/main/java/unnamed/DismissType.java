/*
 * Ways a dismissal is recorded, with UNKNOWN_DISMISS_TYPE at ordinal zero.
 */
package unnamed;

public enum DismissType {
   UNKNOWN_DISMISS_TYPE,
   AUTO,
   CLICK,
   SWIPE;

   DismissType() {
   }
}
