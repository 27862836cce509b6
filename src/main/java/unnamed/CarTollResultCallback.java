/*
 * One callback class with two roles chosen by type. With 0, it hands an inquiry output to the toll
 * fragment's output handler. With any other value, it hands a menu event to the fragment's event
 * handler. Both handlers receive the stored input map, and their return value is passed back.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTollInquiryFragment;

import java.util.Map;

public final class CarTollResultCallback implements UnaryFunction {
    public final int type;
    public final CarTollInquiryFragment fragment;
    public final Map inputValues;

    public CarTollResultCallback(CarTollInquiryFragment carTollInquiryFragment, Map map, int i) {
        this.type = i;
        this.fragment = carTollInquiryFragment;
        this.inputValues = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The type must match the kind of argument passed in; a mismatch fails the cast below with
        // ClassCastException.
        switch (this.type) {
            case 0:
                {
                    Map map = this.inputValues;
                    BillInquiryOutput2 billInquiryOutput2 = (BillInquiryOutput2) obj;
                    return CarTollInquiryFragment.onInquiryOutput(this.fragment, map, billInquiryOutput2);
                }
            default:
                {
                    Map map = this.inputValues;
                    MenuEvent menuEvent = (MenuEvent) obj;
                    return CarTollInquiryFragment.onInquiryEvent(this.fragment, map, menuEvent);
                }
        }
    }
}
