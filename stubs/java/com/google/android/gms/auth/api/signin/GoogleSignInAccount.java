// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in account as read back by
// GoogleSignInApi.getSignInResultFromIntent.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds the id, email, display name and photo Uri that GoogleSignInApi reads from the result
 * Intent.
 */
public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getEmail() {
        return this.email;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Uri getPhotoUrl() {
        return this.photoUrl;
    }
}
