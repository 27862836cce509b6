/*
 * Adapts one of three static handlers of a verification fragment to a one-argument function, with
 * the kind fixed at construction. Kind 0 passes a birthdate string, kind 1 passes a successful
 * upgrade response, and any other value passes a failure event.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaCivilRegistryVerificationFragment;

public final class CivilRegistryVerificationCallback implements OneArgFunction {
    /**
     * Every value other than 0 or 1 routes to the failure handler.
     */
    public final int kind;
    public final UserAccountAuthenticationViaCivilRegistryVerificationFragment fragment;

    public CivilRegistryVerificationCallback(UserAccountAuthenticationViaCivilRegistryVerificationFragment userAccountAuthenticationViaCivilRegistryVerificationFragment, int i) {
        this.kind = i;
        this.fragment = userAccountAuthenticationViaCivilRegistryVerificationFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UserAccountAuthenticationViaCivilRegistryVerificationFragment userAccountAuthenticationViaCivilRegistryVerificationFragment = this.fragment;
        switch (kind) {
            case 0:
                return UserAccountAuthenticationViaCivilRegistryVerificationFragment.updateBirthdate(userAccountAuthenticationViaCivilRegistryVerificationFragment, (String) obj);
            case 1:
                return UserAccountAuthenticationViaCivilRegistryVerificationFragment.showUpgradeSuccess(userAccountAuthenticationViaCivilRegistryVerificationFragment, (UpgradeUserAccessLevelViaCivilRegistryVerificationResponse) obj);
            default:
                return UserAccountAuthenticationViaCivilRegistryVerificationFragment.reportVerificationFailure(userAccountAuthenticationViaCivilRegistryVerificationFragment, (MenuEvent) obj);
        }
    }
}
