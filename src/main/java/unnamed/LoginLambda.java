/*
 * Wraps one of two LoginFragment error handlers as a callback, picked by the index given at
 * construction. Each handler receives the stored API call, the fragment and the input string, plus
 * the event argument.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.login.LoginFragment;

public final class LoginLambda implements OneArgFunction {
    public final int caseIndex;
    public final ApiCall helper;
    public final LoginFragment loginFragment;
    public final String input;

    public LoginLambda(ApiCall outgoingRequestHelper, LoginFragment loginFragment, String mobileNumber, int i) {
        caseIndex = i;
        helper = outgoingRequestHelper;
        this.loginFragment = loginFragment;
        input = mobileNumber;
    }

    @Override
    public final Object invoke(Object p0) {
        int caseIndex = this.caseIndex;
        String str = this.input;
        LoginFragment loginFragment = this.loginFragment;
        ApiCall apiCall = helper;
        // The argument is cast to MenuEvent before the switch, so both cases need that type.
        MenuEvent failSafeDto = (MenuEvent) p0;
        switch (caseIndex) {
            case 0:
                return LoginFragment.onLoginError(apiCall, loginFragment, str, failSafeDto);
            default:
                return LoginFragment.onActivationCodeError(apiCall, loginFragment, str, failSafeDto);
        }
    }
}
