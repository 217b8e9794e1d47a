/*
 * Runs Google Sign-In and sends the signed-in account to the server as a login request. onCreate
 * inflates and checks the layout, and then does one of two things. If a stored flag is set, it
 * leaves at once for ContainerMain. Otherwise it builds the sign-in options and an auto-managed
 * GoogleApiClient, and attaches a click listener. onActivityResult handles results for RC_SIGN_IN:
 * on success it turns the account into email, id, display name and avatar parameters and queues
 * them on the shared request queue. A failed or cancelled result and a client connection failure
 * both call showLoading(false) and show a toast.
 */
package app.tallalin.com.activity;

import app.tallalin.com.R;

import callback.PermissionCancelCallback;

import network.CallbackAdapter;
import network.JsonRequest;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import holder.LoadingViewBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import binding.FiveViewBinding;

import app.tallalin.com.app.ui.HeaderBar;

import listener.HolderClickListener;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.card.MaterialCardView;
import com.wang.avi.AVLoadingIndicatorView;

import base.BaseActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class GoogleLoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * onActivityResult handles only results that arrive with this request code.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Assigned in onCreate only after every required view is found; showLoading and the click
     * setup read it afterwards.
     */
    public FiveViewBinding binding;
    /**
     * Built with enableAutoManage, so its connection follows this activity's lifecycle and
     * connection failures are reported to onConnectionFailed.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Taken from the loading binding after the branding check, so it stays null when onCreate
     * finishes early for the flag.
     */
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing if one of them is missing
        View root = getLayoutInflater().inflate(R.layout.google_login, null, false);
        // missingId is reassigned before each lookup; if a lookup returns null, control falls
        // through to the throw at the end, which turns the current missingId into a resource name
        // for the message.
        int missingId = 2131361926;
        LinearLayout firstLayout = root.findViewById(R.id.googleSignInButton);
        if (firstLayout != null) {
            missingId = 2131361931;
            MaterialCardView card = root.findViewById(R.id.loginCard);
            if (card != null) {
                missingId = 2131362051;
                LinearLayout secondLayout = root.findViewById(R.id.loginLayout);
                if (secondLayout != null) {
                    missingId = 2131362208;
                    HeaderBar headerBar = root.findViewById(R.id.header_bar);
                    if (headerBar != null) {
                        missingId = 2131362293;
                        View loadingView = root.findViewById(R.id.loadingView);
                        if (loadingView != null) {
                            AVLoadingIndicatorView indicator = (AVLoadingIndicatorView) loadingView;
                            LoadingViewBinding loading = new LoadingViewBinding(indicator, indicator);
                            LinearLayout rootLayout = (LinearLayout) root;
                            binding = new FiveViewBinding(rootLayout, firstLayout, card, secondLayout, headerBar, loading, 2);
                            setContentView(rootLayout);

                            // Go straight to the main screen when the branding flag is set
                            AppPreferences.getInstance(GoogleLoginActivity.this);
                            // A missing key reads as false, so the sign-in screen is shown unless
                            // this flag was stored as true.
                            if (AppPreferences.appContext.getSharedPreferences("device_local01", Context.MODE_PRIVATE)
                                    .getBoolean("branding01", false)) {
                                // finish runs before startActivity so this screen leaves the back
                                // stack; the early return skips the sign-in setup below.
                                finish();
                                startActivity(new Intent(GoogleLoginActivity.this, ContainerMain.class));
                                return;
                            }

                            loadingIndicator = (AVLoadingIndicatorView) ((LoadingViewBinding) binding.g).indicatorView;

                            // Configure Google Sign In
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail()
                                    .build();

                            googleApiClient = new GoogleApiClient.Builder(this)
                                    .enableAutoManage(this, this)
                                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                                    .build();

                            ((LinearLayout) binding.c).setOnClickListener(new HolderClickListener(this, 3));
                            // Returning here skips the throw, which is reached only when one of
                            // the lookups above returned null.
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Shows either the loading indicator or the view that onCreate gave the sign-in click
     * listener, never both; it needs loadingIndicator to have been set in onCreate.
     */
    public final void showLoading(boolean show) {
        if(show){
            loadingIndicator.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.c).setVisibility(View.GONE);
        }else {
            loadingIndicator.setVisibility(View.GONE);
            ((LinearLayout) binding.c).setVisibility(View.VISIBLE);
        }
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully.
                String image = "none";
                if (result.getSignInAccount().getPhotoUrl() != null) {
                    try {
                        // Passes the photo Uri through java.net.URL; a malformed value logs the
                        // stack trace and leaves image as "none".
                        URL url = new URL(result.getSignInAccount().getPhotoUrl().toString());
                        image = String.valueOf(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }

                // Login request parameters
                HashMap<String, String> params = new HashMap<>();
                params.put("email", result.getSignInAccount().getEmail());
                params.put("hash", result.getSignInAccount().getId());
                params.put("fname", result.getSignInAccount().getDisplayName());
                params.put("avatar", image);


                final String RequestUrl = "https://rentals.example/v1/user/go_login.php";

                // One handler serves both outcomes of the request, and the integer passed to each
                // CallbackAdapter tells them apart.
                PermissionCancelCallback handler = new PermissionCancelCallback(this, 10);

                //Request Made to server here
                JsonRequest jsonObjReq = new JsonRequest(
                        RequestUrl,
                        new CallbackAdapter(handler, 0),
                        new CallbackAdapter(handler, 1),
                        params);
                // The request is only queued here; its outcome arrives later through the callbacks
                // above, after this method has returned.
                RequestManager.getInstance(GoogleLoginActivity.this).add(jsonObjReq);

            } else {
                // Sign-in failed or was cancelled, show the button again.
                showLoading(false);
                Toast.makeText(getApplicationContext(), "Sign in Cancel, Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Shows the button again so the user can retry, and the toast appends the error message
        // from the connection result.
        showLoading(false);
        Toast.makeText(this, "SignIn " + connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

}
