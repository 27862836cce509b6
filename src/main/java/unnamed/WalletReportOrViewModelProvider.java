/*
 * Supplies a value when invoke is called, with mode choosing one of two jobs on the stored
 * fragment, payload and extra. In mode 0 it reports a wallet payment link and opens it; any other
 * mode obtains a ScanViewModel from the view model store of the payload's owner, through a factory
 * that takes the extra as a parameter.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment;

public final class WalletReportOrViewModelProvider implements rz1 {
    public final int mode;
    public final androidx.fragment.app.n fragment;
    public final Object payload;
    public final Object extra;

    public WalletReportOrViewModelProvider(androidx.fragment.app.n fragment, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object d = this.extra;
        Object c = this.payload;
        androidx.fragment.app.n b = this.fragment;
        t86 t = null;
        switch (i) {
            case 0:
                ChargeWalletFragment fragment = (ChargeWalletFragment) b;
                PaymentLinkOutput dh = (PaymentLinkOutput) c;
                String s = null;
                // A null payload leaves link and key null; the report is still sent but no link is
                // opened.
                String link = dh != null ? dh.getLink() : null;
                if (link != null) {
                    // Only the first 20 characters of the link are reported; a shorter link is
                    // reported whole.
                    s = link.substring(0, Math.min(20, link.length()));
                }
                String paymentKey = dh != null ? dh.getPaymentKey() : null;
                fragment.reportGoBankWallet(s, paymentKey, (String[]) d);
                String link2 = dh != null ? dh.getLink() : null;
                if (link2 != null) {
                    // The full link, not the shortened one, is opened with the fragment's main
                    // activity.
                    LinkLauncher.openLink(link2, fragment.getMainActivity(), null);
                }
                return c16.a;
            default:
                ScanScreen owner = (ScanScreen) b;
                TaskAction p = (TaskAction) c;
                ServiceF s2 = (ServiceF) d;
                // The store comes from the payload's owner, while the creation extras come from
                // the stored fragment.
                c96 viewModelStore = ((ScanScreen) p.owner).getViewModelStore();
                c96 store = viewModelStore;
                pw0 defaultCreationExtras = owner.getDefaultViewModelCreationExtras();
                defaultCreationExtras.getClass();
                ma h = dm5.h;
                // Without dm5.h the failure is logged and null is returned; the same happens when
                // a() gives the class no name.
                if (h != null) {
                    i25 e = (i25) ((u55) h.c).e;
                    bz2 clazz = sp4.a.b(ScanViewModel.class);
                    i25 invoker = e;
                    c43 parameters = new c43(clazz, invoker, s2);
                    c43 call = parameters;
                    ng5 factory = new ng5(store, call, defaultCreationExtras);
                    bz2 modelClass = clazz;
                    modelClass.a();
                    String s3 = modelClass.a();
                    if (s3 != null) {
                        bz2 modelClass2 = modelClass;
                        String key = s3;
                        // Keys the model by the AndroidX default-key prefix plus the name from
                        // a().
                        t = factory.d(modelClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
                    } else {
                        Logger3.logError("Local and anonymous classes can not be ViewModels");
                    }
                } else {
                    Logger3.logFailure("KoinApplication has not been started");
                }
                return t;
        }
    }
}
