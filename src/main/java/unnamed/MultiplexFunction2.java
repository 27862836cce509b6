/*
 * Turns a two-argument Kotlin function call into one of many behaviours, picked by a kind code
 * fixed at construction, with target as the object that behaviour works on. Most kinds cast target
 * to a screen or sheet class and pass both arguments to one of its static callbacks. The rest work
 * inline: clamping a provider's number, forwarding to consumers, checking a coroutine context
 * element, searching text, and forwarding HTTP headers. Every branch casts target and both
 * arguments to its own types, so kind and target must agree.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaInitializationFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPinManagementFragment;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;
import ir.elrira.ghabzino.ui.fragment.home.HomeFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillImageInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.ThirdPartyInsuranceInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.menu.security.PasswordFragment;
import ir.elrira.ghabzino.ui.fragment.result.BillsResultExtendedFragment;
import ir.elrira.ghabzino.ui.fragment.result.BillsSettlementFragment;
import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment;

import java.util.Iterator;
import java.util.List;

public final class MultiplexFunction2 implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 19 each have a case, and any other value falls to
     * the header-forwarding default.
     */
    public final int kind;
    /**
     * Its runtime type must be the one the chosen branch casts it to, or invoke fails with
     * ClassCastException.
     */
    public final Object target;

    public MultiplexFunction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            // Kinds 0 to 7, 9 to 12 and 18 only unpack the arguments and return the result of a
            // static callback on the target.
            case 0:
                String brandName = (String) p0;
                String serviceType = (String) p1;
                return BillCartFragment.openBillFragmentByProduct((BillCartFragment) this.target, brandName, serviceType);
            case 1:
                String message = (String) p0;
                String url = (String) p1;
                return BillsResultExtendedFragment.setOtpOnBottomSheet((BillsResultExtendedFragment) this.target, message, url);
            case 2:
                CreditOutput2 preCheckResult = (CreditOutput2) p0;
                Long amount = (Long) p1;
                return BillsSettlementFragment.onSettlementPreCheckResult((BillsSettlementFragment) this.target, preCheckResult, amount);
            case 3:
                String message2 = (String) p0;
                String url2 = (String) p1;
                return ElectricityBillDetailsInquiryFragment.forwardReadOtpToSheet((ElectricityBillDetailsInquiryFragment) this.target, message2, url2);
            case 4:
                String message3 = (String) p0;
                String url3 = (String) p1;
                return ElectricityBillImageInquiryFragment.forwardReadOtpToSheet((ElectricityBillImageInquiryFragment) this.target, message3, url3);
            case 5:
                return EnterPasswordBottomSheet.onFingerprintErrorText((EnterPasswordBottomSheet) this.target, (Integer) p0, (CharSequence) p1);
            case 6:
                String message4 = (String) p0;
                String url4 = (String) p1;
                return FixedLineBillResultFragment.onFixedLineBillResult((FixedLineBillResultFragment) this.target, message4, url4);
            case 7:
                ProductModel product = (ProductModel) p0;
                String sectionType = (String) p1;
                return HomeFragment.openProductFromSection((HomeFragment) this.target, product, sectionType);
            case 8:
                // Clamps the provider's numeric result at zero and always returns a boxed Long: a
                // result of -5 gives 0L, and 300 gives 300L.
                ProviderFactory providerFactory = (ProviderFactory) this.target;
                AnimationTarget animationTarget = (AnimationTarget) p0;
                Integer index = (Integer) p1;
                return Long.valueOf(Math.max(((Number) providerFactory.invoke(animationTarget, index)).longValue(), 0L));
            case 9:
                return KahrobaInitializationFragment.onEditorActionMessage((KahrobaInitializationFragment) this.target, (Integer) p0, (CharSequence) p1);
            case 10:
                return KahrobaPinManagementFragment.showTextMessage((KahrobaPinManagementFragment) this.target, (Integer) p0, (CharSequence) p1);
            case 11:
                String message5 = (String) p0;
                String url5 = (String) p1;
                return MobileBillMCIResultFragment.setOtpCode((MobileBillMCIResultFragment) this.target, message5, url5);
            case 12:
                return PasswordFragment.onFingerprintErrorText((PasswordFragment) this.target, (Integer) p0, (CharSequence) p1);
            case 13:
                KeyValueCallback keyValueCallback = (KeyValueCallback) this.target;
                String record = (String) p0;
                String recordValue = (String) p1;
                keyValueCallback.invoke(record, recordValue);
                return Unit.INSTANCE;
            case 14:
                // Checks one context element against the holder's context. It takes the running
                // count in p0 and returns the updated count, so it can serve as a fold step.
                FlowContextHolder flowContextHolder = (FlowContextHolder) this.target;
                int intValue5 = ((Integer) p0).intValue();
                ContextElement element = (ContextElement) p1;
                ElementKey key = element.getKey();
                ContextElement collectElement = flowContextHolder.context.get(key);
                // A job element may differ from the collector's job, as long as a walk up from it
                // through scoped coroutines reaches that job.
                if (key == CoroutineKeys.JOB) {
                    CoroutineJob collectJob = (CoroutineJob) collectElement;
                    CoroutineJob job = (CoroutineJob) element;
                    Object emittingJob = null;
                    // Walk up through scoped coroutines to the job that actually emits
                    while (job != null) {
                        // The walk stops at the collector's own job or at the first job that is
                        // not a ScopedCoroutine. A missing parent link ends it at null.
                        if (job == collectJob || !(job instanceof ScopedCoroutine)) {
                            emittingJob = job;
                            break;
                        }
                        ChildLink parentLink = ((ScopedCoroutine) job).getParentLink();
                        if (parentLink != null) {
                            job = parentLink.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // If the walk ends anywhere other than the collector's job, the emission comes
                    // from another coroutine and this throws.
                    if (emittingJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A job counts only when the collector has one. If both jobs are null, the
                    // check above passes and the count stays the same.
                    if (collectJob != null) {
                        intValue5++;
                    }
                } else if (element != collectElement) {
                    // A different non-job element drops the count to Integer.MIN_VALUE, so later
                    // increments of one per element still leave it negative.
                    intValue5 = Integer.MIN_VALUE;
                } else {
                    intValue5++;
                }
                return Integer.valueOf(intValue5);
            case 15:
                StringListConsumer stringListConsumer = (StringListConsumer) this.target;
                String key2 = (String) p0;
                List value = (List) p1;
                stringListConsumer.accept(key2, value);
                return Unit.INSTANCE;
            case 16:
                // Asks StringUtils.indexOfAny for any of the target's characters from the start
                // index in p1. A negative index gives null. Otherwise the result pairs the index
                // with length 1, because each match is one character.
                char[] cArr = (char[]) this.target;
                CharSequence charText = (CharSequence) p0;
                int intValue6 = ((Integer) p1).intValue();
                int indexOfAny = StringUtils.indexOfAny(charText, cArr, intValue6, false);
                if (indexOfAny < 0) {
                    return null;
                }
                return new NumberName(Integer.valueOf(indexOfAny), Integer.valueOf(1));
            case 17:
                // Finds the earliest position at or after the start in p1 where any string in the
                // target list occurs. It returns the position and the match's length, or null if
                // nothing matches.
                List list = (List) this.target;
                CharSequence text = (CharSequence) p0;
                int intValue7 = ((Integer) p1).intValue();
                NumberName numberName;
                search:
                {
                    // With exactly one candidate, the search goes to StringUtils.indexOf for that
                    // string.
                    if (list.size() == 1) {
                        String str2 = (String) CollectionJoiner.single(list);
                        int indexOfSingle = StringUtils.indexOf(text, str2, intValue7, false, 4);
                        if (indexOfSingle >= 0) {
                            numberName = new NumberName(Integer.valueOf(indexOfSingle), str2);
                        } else {
                            numberName = null;
                        }
                    } else {
                        // With several candidates, a negative start is raised to 0, and each
                        // position up to the range's last is tried in turn. A String text uses
                        // String.regionMatches and other texts use StringUtils.regionMatches.
                        IndexProgression indices = new IndexRange(intValue7 = intValue7 < 0 ? 0 : intValue7, text.length(), 1);
                        boolean isString = text instanceof String;
                        int step = indices.step;
                        int last = indices.last;
                        if (isString) {
                            // If the start already lies past last, nothing is scanned and the
                            // result is null.
                            if (step > 0 && intValue7 <= last || step < 0 && last <= intValue7) {
                                while (true) {
                                    // At each position the candidates are tried in list order, so
                                    // the earlier entry wins. For list ["ab", "abc"] and text
                                    // "xabc", the match is position 1 with "ab".
                                    Iterator it = list.iterator();
                                    Object found;
                                    String candidate;
                                    do {
                                        if (!it.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = it.next();
                                        candidate = (String) found;
                                    } while (!candidate.regionMatches(0, (String) text, intValue7, candidate.length()));
                                    String match = (String) found;
                                    if (match != null) {
                                        numberName = new NumberName(Integer.valueOf(intValue7), match);
                                        break search;
                                    }
                                    // Stops once the last position has been tried, instead of
                                    // stepping past it.
                                    if (intValue7 == last) {
                                        break;
                                    }
                                    intValue7 += step;
                                }
                                numberName = null;
                            } else {
                                numberName = null;
                            }
                        } else if (step > 0 && intValue7 <= last || step < 0 && last <= intValue7) {
                            while (true) {
                                Iterator it = list.iterator();
                                Object found;
                                String candidate;
                                do {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it.next();
                                    candidate = (String) found;
                                } while (!StringUtils.regionMatches(candidate, 0, text, intValue7, candidate.length(), false));
                                String match = (String) found;
                                if (match != null) {
                                    numberName = new NumberName(Integer.valueOf(intValue7), match);
                                    break search;
                                }
                                if (intValue7 == last) {
                                    break;
                                }
                                intValue7 += step;
                            }
                            numberName = null;
                        } else {
                            numberName = null;
                        }
                    }
                }
                if (numberName != null) {
                    // Replaces the matched string with its length, so the example above gives (1,
                    // 2).
                    return new NumberName(numberName.first, Integer.valueOf(((String) numberName.second).length()));
                }
                return null;
            case 18:
                String message6 = (String) p0;
                String url6 = (String) p1;
                return ThirdPartyInsuranceInquiryFragment.setOtpOnBottomSheet((ThirdPartyInsuranceInquiryFragment) this.target, message6, url6);
            case 19:
                StringListConsumerHolder stringListConsumerHolder = (StringListConsumerHolder) this.target;
                String key3 = (String) p0;
                List value2 = (List) p1;
                stringListConsumerHolder.consumer.accept(key3, value2);
                return Unit.INSTANCE;
            default:
                HeaderAction headerAction = (HeaderAction) this.target;
                String name = (String) p0;
                Iterable values2 = (List) p1;
                // Content-Length and Content-Type never reach the action.
                if ("Content-Length".equals(name) || "Content-Type".equals(name)) {
                    return Unit.INSTANCE;
                }
                // Names in MultiValueHeaders.names are sent once per value, so two values make two
                // calls with the same name.
                if (MultiValueHeaders.names.contains(name)) {
                    for (String headerValue : (Iterable<String>) values2) {
                        headerAction.invoke(name, headerValue);
                    }
                } else {
                    // Every other header is sent once with its values joined: "; " between Cookie
                    // values, "," for all other names.
                    String str9 = "Cookie".equals(name) ? "; " : ",";
                    headerAction.invoke(name, CollectionJoiner.joinToString(values2, str9, null, null, null, 62));
                }
                return Unit.INSTANCE;
        }
    }
}
