// Stand-in for Google sign-in's GoogleSignInApi: Google sign-in can't be had here.
// getSignInIntent gives an Intent with the action ACTION_SIGN_IN (no screen of this app answers
// it); whoever plays the sign-in screen (a test) answers with a result Intent holding the
// account as String extras under EXTRA_ID, EXTRA_EMAIL, EXTRA_DISPLAY_NAME and EXTRA_PHOTO_URL
// (optional). A missing Intent (cancelled) or one without an id is no success.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "signin_id";
    public static final String EXTRA_EMAIL = "signin_email";
    public static final String EXTRA_DISPLAY_NAME = "signin_display_name";
    public static final String EXTRA_PHOTO_URL = "signin_photo_url";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null);
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME),
                photo == null ? null : Uri.parse(photo)));
    }
}
