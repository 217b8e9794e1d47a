// Stand-in for Google sign-in's GoogleSignInResult: success when it holds an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return this.account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return this.account;
    }
}
