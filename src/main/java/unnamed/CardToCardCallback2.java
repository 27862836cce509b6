/*
 * Runs one of three fragment actions from a single callback type, chosen by the id fixed at
 * construction. Id 0 sends the reactivation request through the fragment's API client. Id 1
 * handles the reply to a reactivation check: it reports success or failure and, for a
 * "ReActivation" action, opens an info sheet whose get_information choice is an id-0 instance of
 * this same class. Any other id records whether a menu event failed with one specific code and
 * passes the event to the main activity's retry handler. Each branch returns the shared unit
 * result.
 */
package unnamed;

import android.app.Dialog;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet;
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment;
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment$checkUserStatus$1$1$1$1$invoke$$inlined$simpleCall$default$2;

public final /* synthetic */ class CardToCardCallback2 implements OneArgFunction {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The fragment every branch reads from and reports through.
     */
    public final /* synthetic */ CardToCardFragment f$0;

    public /* synthetic */ CardToCardCallback2(CardToCardFragment cardToCardFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = cardToCardFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                CardToCardFragment this$0 = this.f$0;
                String cardNumber = (String) obj;
                // A null argument throws NullPointerException here, before any event is reported.
                cardNumber.getClass();
                this$0.reportShaparakReactivationConfirmEvent();
                ApiClient ghabzinoApiServer3 = this$0.getGhabzinoApiServer3();
                // The call object takes a ReactivationLinkHandler for the same fragment, built
                // with id 1.
                ApiCall apiCallBuildObject = CommonUtils.buildObject(new ReactivationLinkHandler(this$0, 1));
                String baseUrl = ghabzinoApiServer3.baseUrl;
                ApiConfiguration requestHeaders = ghabzinoApiServer3.config;
                NoArgFunction tokenProvider = ghabzinoApiServer3.tokenProvider;
                // The token provider is optional; with none set, no token is fetched.
                if (tokenProvider != null) {
                    String token = (String) tokenProvider.invoke();
                }
                requestHeaders.getClass();
                // Sends the request named "ShaparakReactivationRequest" to the client's own base
                // URL with the call object built above.
                ghabzinoApiServer3.execute(new CardToCardFragment$checkUserStatus$1$1$1$1$invoke$$inlined$simpleCall$default$2(), apiCallBuildObject, "ShaparakReactivationRequest", null, null, true, null, baseUrl);
                return unit;
            case 1:
                CardToCardFragment cardToCardFragment = this.f$0;
                ReactivationInfo response = (ReactivationInfo) obj;
                // A null reply reports no event and shows no dialog.
                if (response != null) {
                    // Only an action equal to "ReActivation" counts as a failure and opens the
                    // sheet; any other action reports success tagged "keyData".
                    boolean isReactivation = ZOrderExtensions.areEqual(response.getAction(), "ReActivation");
                    if (isReactivation) {
                        cardToCardFragment.reportShaparakReactivationFailEvent(null, response.getDescription());
                    } else {
                        cardToCardFragment.reportShaparakReactivationSuccessEvent("keyData", null);
                    }
                    if (isReactivation) {
                        // The dismiss listener must be built before the sheet exists, so it gets
                        // this holder, which is filled in once the sheet is created.
                        ObjectHolder dialogHolder = new ObjectHolder();
                        MainActivity mainActivity = cardToCardFragment.getMainActivity();
                        String string = cardToCardFragment.getString(StringIds.dear_user);
                        string.getClass();
                        SpanText spanText = new SpanText(response.getDescription(), 0, 0, null, false, null, 62, null);
                        String string2 = cardToCardFragment.getString(StringIds.get_information);
                        string2.getClass();
                        int colorPrimary = ColorResources.color_primary;
                        // An id-0 instance of this class, so the get_information choice sends the
                        // reactivation request.
                        CardToCardCallback2 cardToCardCallback2 = new CardToCardCallback2(cardToCardFragment, 0);
                        String string3 = cardToCardFragment.getString(StringIds.cancel);
                        CardToCardCallback1 cardToCardCallback1 = new CardToCardCallback1(cardToCardFragment, 0);
                        Integer numValueOf = Integer.valueOf(colorPrimary);
                        ReactivationDialogListener reactivationDialogListener = new ReactivationDialogListener(3, dialogHolder, cardToCardFragment);
                        Dialog dialog = new InfoBottomSheet(mainActivity, string, null, null, spanText, string2, cardToCardCallback2, string3, cardToCardCallback1, null, false, false, numValueOf, false, null, reactivationDialogListener, 18956, null);
                        // Set before show so the listener can already reach the sheet through the
                        // holder.
                        dialogHolder.value = dialog;
                        dialog.show();
                    }
                }
                return unit;
            default:
                CardToCardFragment fragment = this.f$0;
                MenuEvent resource = (MenuEvent) obj;
                resource.getClass();
                // Recomputed on every event: true only for failure code "GE7M60", and false for
                // any other code.
                fragment.requiresAuthentication = ZOrderExtensions.areEqual(resource.getFailureCode(), "GE7M60");
                fragment.getMainActivity().getForceRetryAyanCommonCallingStatus().handle(resource);
                return unit;
        }
    }
}
