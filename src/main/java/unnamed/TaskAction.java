/*
 * Zero-argument action whose kind decides what invoke produces. Kind 0 builds a scope for a type
 * parameter from its upper bounds. Kind 1 reports a registration event and opens the toll
 * file-filling screen. Kind 2 gathers contributed members. Kind 3 and the default return the
 * stored value as a list or a scan screen.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TaskAction implements Thunk {
    public final int kind;
    public final Object value;

    public TaskAction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                TypeParameterHolder typeParameterHolder = (TypeParameterHolder) value;
                // The first argument is a description naming the type parameter, passed along with
                // the parameter's upper bounds.
                return AppUtils2.combineResults("Scope for type parameter " + ((TaskName) typeParameterHolder.name).asString(), ((UpperBoundsSource) typeParameterHolder.bounds).getUpperBounds());
            case 1:
                CarAnnualTollInquiryFragment carAnnualTollInquiryFragment = (CarAnnualTollInquiryFragment) value;
                Inquiry inquiryHistoryItem = carAnnualTollInquiryFragment.getInquiryHistoryItem();
                // The history item's ID is reported when a history item exists, and null
                // otherwise.
                carAnnualTollInquiryFragment.reportStartRegisterEvent(inquiryHistoryItem != null ? Long.valueOf(inquiryHistoryItem.getID()) : null);
                carAnnualTollInquiryFragment.start(new CarAnnualTollInquiryFileFillingFragment(), null);
                return c16.a;
            case 2:
                // Collects the members found under every known name.
                ScopeResolver scopeResolver = (ScopeResolver) value;
                Collection collection = new HashSet();
                Iterator it = ((Set) scopeResolver.declarations.allNames.invoke()).iterator();
                while (it.hasNext()) {
                    TaskName taskName = (TaskName) it.next();
                    // The same value 16 is passed to both lookups for every name. The HashSet
                    // keeps only one copy of a member returned more than once.
                    collection.addAll(scopeResolver.getContributedVariables(taskName, 16));
                    collection.addAll(scopeResolver.getContributedFunctions(taskName, 16));
                }
                return collection;
            case 3:
                // Kind 3 and every kind from 4 up just return the stored value, cast to the
                // declared type.
                return (List) value;
            default:
                return (ScanScreen) value;
        }
    }
}
