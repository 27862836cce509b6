/*
 * Packs many small callbacks into one class: a Thunk whose id picks which of thirty branches
 * invoke runs, with the receiver and argument from construction cast to the types that branch
 * needs. Most branches forward to a static handler on a fragment, bottom sheet, activity or HTTP/2
 * connection and return its result. A few do the work inline: toggling a favourite flag and
 * notifying an adapter, reporting an analytics event before running a follow-up thunk, building an
 * enum descriptor, mapping alternative serial names to element indexes, matching a pattern, or
 * starting scoped work.
 */
package unnamed;

import android.view.LayoutInflater;

import ir.elrira.ghabzino.GhabzinoApplication;
import ir.elrira.ghabzino.analytics.AnalyticsEvents;
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation;
import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.bottomSheet.DestinationCardBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCountryCodeBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SourceCardBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.TopUpChargeEnterCustomAmountBottomSheet;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaCardListFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaInitializationFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPinManagementFragment;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;
import ir.elrira.ghabzino.ui.fragment.history.BillsHistoryDetailsFragment;
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.NajiChargeWalletInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MessageDetailsFragment;
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMTNResultFragment;
import ir.elrira.pushsdk.model.action.TargetedClassAction;
import ir.dorravo.attribution.AttributionData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * Receiver and argument must have the types the chosen id expects, or invoke throws
 * ClassCastException.
 */
public final class DispatchLambda2 implements Thunk {
    public final int id;
    public final Object receiver;
    public final Object argument;

    public DispatchLambda2(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int index = this.id;
        // Branches run only for their side effects return this shared unit value.
        UnitResult unit = UnitResult.INSTANCE;
        Object arg0 = this.argument;
        Object dispatchHelper = this.receiver;
        // Ids 0 to 28 each have their own case; any other id falls to the default branch.
        switch (index) {
            case 0:
                return BillCartFragment.onWalletGatewaySelected((BillCartFragment) dispatchHelper, (PaymentGateway2) arg0);
            case 1:
                // The product name is upper-cased with Locale.ROOT so the lookup does not depend
                // on the device locale (a Turkish locale would turn 'i' into a dotted capital);
                // the event is reported before the thunk runs.
                String str = (String) dispatchHelper;
                Thunk thunk = (Thunk) arg0;
                AnalyticsEvents.ComponentEvents.INSTANCE.reportAcceptDetailEvent(ProductEventNameAbbreviation.Companion.getValueOf(str.toUpperCase(Locale.ROOT)));
                thunk.invoke();
                return unit;
            case 2:
                return BillsHistoryDetailsFragment.reportGoBankSettlement((BillsHistoryDetailsFragment) dispatchHelper, (CreditBalanceInfo) arg0);
            case 3:
                // Here the receiver is the binding and the argument the fragment, the reverse of
                // most branches.
                return CarTollResultFragment.updateTotalAmountLabel((BaseResultMainContentBinding) dispatchHelper, (CarTollResultFragment) arg0);
            case 4:
                return DestinationCardBottomSheet.deleteCard((DestinationCardBottomSheet) dispatchHelper, (ShaparakCard) arg0);
            case 5:
                EnumSerializerBase enumHolder = (EnumSerializerBase) dispatchHelper;
                // The layout is sized to the number of enum constants, and constant names are
                // added in declaration order; the argument supplies the layout's name.
                EnumLayout enumLayout = new EnumLayout((String) arg0, enumHolder.values.length);
                for (Enum<?> x : enumHolder.values) {
                    enumLayout.addElement(x.name(), false);
                }
                return enumLayout;
            case 6:
                LayoutInflater layoutInflater = ((InflaterOwner) arg0).getLayoutInflater();
                // The argument only supplies its layout inflater; the receiver function produces
                // the result from it.
                return ((OneArgFunction) dispatchHelper).invoke(layoutInflater);

            case 7:
                return FreewayAndMunicipalityInAppPaymentFragment.notifyPaymentFinished((FreewayAndMunicipalityInAppPaymentFragment) dispatchHelper, (PaymentKeyReply) arg0);
            case 8:
                // A new listener wraps the application on each call and receives the attribution
                // change.
                new SuccessListener((GhabzinoApplication) dispatchHelper).onAttributionChanged((AttributionData) arg0);
                return unit;
            case 9:
                return HistoryFragment.searchFromBinding((HistoryFragment) dispatchHelper, (AmountSummaryBinding) arg0);
            case 10:
                // Both HTTP/2 branches forward to reader callbacks with the connection as
                // receiver.
                return Http2Connection.ReaderRunnable.c((Http2Connection) dispatchHelper, (Http2Stream) arg0);
            case 11:
                return Http2Connection.ReaderRunnable.a((Http2Connection) dispatchHelper, (ContinuationState) arg0);
            case 12:
                Inquiry inquiry = (Inquiry) dispatchHelper;
                InquiryListAdapter inquiryListAdapter = (InquiryListAdapter) arg0;
                // The favourite flag is flipped before the callback runs, so the callback sees the
                // new value.
                inquiry.setFavorite(!inquiry.getFavorite());
                inquiryListAdapter.onItemChanged.invoke(inquiry);
                return unit;
            case 13:
                SerialLayout descriptor = (SerialLayout) dispatchHelper;
                JsonStringSerializer jsonStringSerializer = (JsonStringSerializer) arg0;
                // Maps each alternative serial name to the index of the element that declares it;
                // LinkedHashMap keeps names in the order they are visited.
                Map map = new LinkedHashMap();
                ViewVisibility.validate(jsonStringSerializer, descriptor);
                int count = descriptor.elementCount();
                for (int i = 0; i < count; i++) {
                    // Only AlternativeNames annotations are kept, and soleOrNull reduces them to
                    // one; a null result skips the element.
                    Iterable annotations = descriptor.elementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof AlternativeNames) {
                            arrayList.add(obj);
                        }
                    }
                    AlternativeNames alternativeNames = (AlternativeNames) CollectionJoiner.soleOrNull(arrayList);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                // The label only shapes the error message: "enum value" for enum
                                // descriptors, "property" otherwise.
                                String kindLabel = NullSafeEquals.areEqual(descriptor.kind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // Any repeated name throws, even within one element. Example:
                                // element 0 with names x and y, then element 1 with x, fails on
                                // element 1 and names both elements; with z instead, the result is
                                // {x=0, y=0, z=1}.
                                if (map.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + kindLabel + " " + descriptor.elementName(i)
                                            + " is already one of the names for " + kindLabel + " "
                                            + descriptor.elementName(((Number) MapFactory.valueFor(map, name)).intValue()) + " in " + descriptor;
                                    throw new SerializationFailure(NullSafeEquals.formatMessage(-1, message, null, null, null));
                                }
                                map.put(name, i);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the new one.
                if (map.isEmpty()) {
                    return EmptyMaps.INSTANCE;
                }
                return map;
            case 14:
                return KahrobaCardListFragment.onInputViewClickedAction((KahrobaCardListFragment) dispatchHelper, (InputView) arg0);
            case 15:
                return KahrobaInitializationFragment.onFingerPrintEnabled((ConfirmDialog) dispatchHelper, (KahrobaInitializationFragment) arg0);
            case 16:
                return KahrobaInitializationFragment.disableFingerPrintInput((KahrobaInitializationFragment) dispatchHelper, (InputView) arg0);
            case 17:
                return KahrobaPinManagementFragment.dismissDialogAndEnableSwitch((ConfirmDialog) dispatchHelper, (PinManagementBinding) arg0);
            case 18:
                // Here the argument is the activity and the receiver the list.
                return MainActivity.startCatchLinkInquiry((MainActivity) arg0, (List) dispatchHelper);
            case 19:
                return MainActivity.openPushTarget((MainActivity) dispatchHelper, (TargetedClassAction.Model) arg0);
            case 20:
                return MessageDetailsFragment.bindInsiderView((MessageDetailsFragment) dispatchHelper, (InsiderViewBinding) arg0);
            case 21:
                return MobileBillMTNResultFragment.reportPaymentAndOpenLink((MobileBillMTNResultFragment) dispatchHelper, (PaymentLinkOutput3) arg0);
            case 22:
                return NajiChargeWalletInAppPaymentFragment.invokePaymentFinished((NajiChargeWalletInAppPaymentFragment) dispatchHelper, (PaymentKeyOutput) arg0);
            case 23:
                FlowOperator operator = (FlowOperator) dispatchHelper;
                ChannelSource channelSource = (ChannelSource) arg0;
                // Starts work in the empty context with the operator, a block over the channel
                // source and mode 2, and returns the started work's result.
                return (DeferredValue) ChannelUtils.startScoped(EmptyContext.INSTANCE, operator, new SuspendBlock(channelSource, null, 9), 2).result;
            case 24:
                PatternWrapper patternWrapper = (PatternWrapper) dispatchHelper;
                CharSequence sequence = (CharSequence) arg0;
                // The search starts at index 0 of the input.
                Matcher matcher = patternWrapper.pattern.matcher(sequence);
                return CommonUtils.findMatch(matcher, 0, sequence);
            case 25:
                return SelectCardBottomSheet.removeCard((SelectCardBottomSheet) dispatchHelper, (DirectPaymentCard) arg0);
            case 26:
                return SelectCountryCodeBottomSheet.onSearchViewTextFilter((SelectCountryCodeBottomSheet) dispatchHelper, (SearchViewBinding) arg0);
            case 27:
                ShaparakCard shaparakCard = (ShaparakCard) dispatchHelper;
                ItemListAdapter itemListAdapter = (ItemListAdapter) arg0;
                // Same toggle-then-notify order as branch 12, for a card and the adapter's
                // selection callback.
                shaparakCard.setFavorite(!shaparakCard.getFavorite());
                itemListAdapter.onItemSelected.invoke(shaparakCard);
                return unit;
            case 28:
                return SourceCardBottomSheet.removeSourceCardAction((SourceCardBottomSheet) dispatchHelper, (ShaparakCard) arg0);
            default:
                // Every id outside 0 to 28 lands here, so an unexpected id is treated as an
                // entered amount.
                return TopUpChargeEnterCustomAmountBottomSheet.notifyAmountEntered((TopUpChargeEnterCustomAmountBottomSheet) dispatchHelper, (String) arg0);
        }
    }
}
