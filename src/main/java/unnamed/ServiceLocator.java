/*
 * Zero-argument supplier whose kind, fixed at construction, picks which of thirty results invoke
 * produces; unlisted kinds take the last branch. Some kinds build a new object on every call:
 * empty maps and lists, a Registry, the two enum serializers and the tagged logging value. Others
 * return shared constants or serializer descriptors, and the rest call static methods on UI
 * classes. Whether a caller gets a fresh instance or a shared one therefore depends on kind, which
 * matters if the result is mutated.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ir.elrira.ghabzino.GhabzinoApplication;
import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.base.BaseFragment;
import ir.elrira.ghabzino.ui.base.BaseInputFragment;
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.insurance.MobileInsuranceEnterIMEICodeFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.insurance.MobileInsuranceScreenTestFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;
import ir.elrira.ocr_sdk.data.GetCardOcrResult;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ServiceLocator implements Function0 {
    public final int kind;

    public ServiceLocator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = BaseActivity.lazyValue();
                break;
            case 1:
                result = BaseFragment.lazyValue();
                break;
            case 2:
                result = BaseInputFragment.lazyValue();
                break;
            case 3:
                // Kinds 3, 4 and 5 all return the same UnitValue singleton.
                result = UnitValue.INSTANCE;
                break;
            case 4:
                result = UnitValue.INSTANCE;
                break;
            case 5:
                result = UnitValue.INSTANCE;
                break;
            case 6:
                // Kinds 6, 17, 18 and 19 return a new empty collection on each call, so no two
                // callers share one.
                result = new LinkedHashMap();
                break;
            case 7:
                result = BigInteger.ZERO;
                break;
            case 8:
                result = BigInteger.ONE;
                break;
            case 9:
                // A logger is created under a fixed name string on every call.
                result = LoggerSupport.createLogger("io.ktor.client.plugins.SaveBody");
                break;
            case 10:
                result = EditServiceDetailsBottomSheet.lazyValue();
                break;
            case 11:
                result = FreewayAndMunicipalityInAppPaymentFragment.lazyValue();
                break;
            case 12:
                WeekDay[] weekDays = WeekDay.values();
                // getClass throws NullPointerException for a null array before it is passed on;
                // each call builds a new serializer.
                weekDays.getClass();
                result = new NamedEnumSerializer("io.ktor.util.date.WeekDay", weekDays);
                break;
            case 13:
                Month[] months = Month.values();
                months.getClass();
                result = new NamedEnumSerializer("io.ktor.util.date.Month", months);
                break;
            case 14:
                result = GetCardOcrResult.GetCardOcrResultResponseModel.lazyValue();
                break;
            case 15:
                int marker = GhabzinoApplication.initMarker;
                result = SerializerFactory.create();
                break;
            case 16:
                result = new Registry();
                break;
            case 17:
                result = new ArrayList();
                break;
            case 18:
                result = new ArrayList();
                break;
            case 19:
                result = new LinkedHashMap();
                break;
            case 20:
                result = PrimitiveSerializer.descriptor;
                break;
            case 21:
                result = NullValueSerializer.descriptor;
                break;
            case 22:
                result = LiteralSerializer.descriptor;
                break;
            case 23:
                result = ObjectValueSerializer.descriptor;
                break;
            case 24:
                result = ArrayValueSerializer.descriptor;
                break;
            case 25:
                // Kind 25 wraps the holder under tag 29. An EncodeStep bound to the Log class is
                // added only when android.util.Log is found at runtime and the logger factory's
                // backend is a DefaultBackend; otherwise the bare holder is wrapped.
                ValueHolder holder = new ValueHolder(6);

                Class logClass;
                try {
                    logClass = Class.forName("android.util.Log");
                } catch (ClassNotFoundException e) {
                    // Where android.util.Log is absent, this return leaves the method directly,
                    // with the same tag as the other branches.
                    return new TaggedValue(29, holder);
                }

                if (!(LoggerSupport.factory().backend() instanceof DefaultBackend)) {
                    result = new TaggedValue(29, holder);
                } else {
                    result = new TaggedValue(29, new EncodeStep(logClass, holder));
                }
                break;
            case 26:
                result = MenuFragment.doNothing();
                break;
            case 27:
                result = MenuFragment.getAppVersionName();
                break;
            case 28:
                result = MobileInsuranceEnterIMEICodeFragment.noOpAction();
                break;
            // Any kind above 28 or below 0 reaches this branch.
            default:
                result = MobileInsuranceScreenTestFragment.onSuccessDismissed();
        }

        return result;
    }
}
