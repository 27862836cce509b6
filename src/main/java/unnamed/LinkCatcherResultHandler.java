/*
 * Handles results that arrive in the link-catcher activity, with the branch chosen by the id given
 * at construction. Id 0 forwards a caught inquiry to MainActivity as a single string extra. Any
 * other id handles a failure event: local failures go to the server's lifecycle callbacks, and
 * every other failure reopens MainActivity. Both MainActivity paths finish the link-catcher
 * activity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.content.Intent;

import ir.elrira.ghabzino.ui.activity.LinkCatcherActivity;
import ir.elrira.ghabzino.ui.activity.MainActivity;

public final class LinkCatcherResultHandler implements Function1 {
   public final int handlerId;
   public final LinkCatcherActivity activity;

   public LinkCatcherResultHandler(LinkCatcherActivity linkCatcherActivity, int handlerId) {
      this.handlerId = handlerId;
      this.activity = linkCatcherActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      int id = this.handlerId;
      Unit unit = Unit.INSTANCE;
      LinkCatcherActivity linkCatcherActivity = this.activity;
      switch (id) {
         case 0:
            InquiryDescriptor inquiryDescriptor = (InquiryDescriptor) obj;
            Intent intent = new Intent(linkCatcherActivity, MainActivity.class);
            Object inquiryType = inquiryDescriptor != null ? inquiryDescriptor.getInquiryType() : null;
            Object inquiryValue = inquiryDescriptor != null ? inquiryDescriptor.getInquiryValue() : null;
            // Type and value are joined with '|'; a null descriptor yields "null|null".
            intent.putExtra("catchInquiry", inquiryType + "|" + inquiryValue);
            linkCatcherActivity.startActivity(intent);
            linkCatcherActivity.finish();
            return unit;
      }
      MenuEvent background = (MenuEvent) obj;
      // Throws NullPointerException on a null event before anything else happens.
      background.getClass();
      // A LOCAL failure keeps this activity open and is only reported, and only if callbacks are
      // set.
      if (background.getFailureRepository() == FailureSource.LOCAL) {
         LifecycleCallbacks lifecycleCallbacks = linkCatcherActivity.getGhabzinoApiServer2().lifecycleCallbacks;
         if (lifecycleCallbacks != null) {
            lifecycleCallbacks.notifyStart(background);
         }
      } else {
         // Any other failure source opens MainActivity without extras and closes this activity.
         linkCatcherActivity.startActivity(new Intent(linkCatcherActivity, MainActivity.class));
         linkCatcherActivity.finish();
      }
      return unit;
   }
}
