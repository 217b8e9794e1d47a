/*
 * Builds the rent step of the add-feed form. It inflates the layout, checks that each required
 * view exists and wraps them in a RentFormBinding, then sets the currency labels and attaches
 * listeners. The period radio group updates rentPeriod through OptionCheckedListener.
 * RentStepClickListener reads the binding, rentPeriod and host to check and store the values and
 * to move the pager. The binding is set only between onCreateView and onDestroyView.
 */
package app.addfeed.form;

import app.tallalin.com.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.tallalin.com.activity.AddNewFeed;

import databinding.RentFormBinding;

import app.thumbnail.AppPreferences;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.FeedViewModel;

public class RentDetailsFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Used as the rent period when the user never changes the radio group; OptionCheckedListener
     * replaces it with the checked button's text.
     */
    public String rentPeriod = "Monthly";
    public RentFormBinding binding;
    /**
     * Host activity holding the shared formData and the view pager; onCreateView sets it by
     * casting getActivity(), so this fragment must run inside AddNewFeed.
     */
    public AddNewFeed host;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rent_details, container, false);
        // Every view of the layout is required; the id of the first missing one is reported
        int missingId = 2131361936;
        Button nextButton = view.findViewById(R.id.nextButton);
        if (nextButton != null) {
            missingId = 2131361940;
            ImageView backButton = view.findViewById(R.id.backButton);
            if (backButton != null) {
                missingId = 2131362111;
                EditText advanceInput = view.findViewById(R.id.advanceInput);
                if (advanceInput != null) {
                    missingId = 2131362117;
                    EditText rentInput = view.findViewById(R.id.rentInput);
                    if (rentInput != null) {
                        missingId = 2131362274;
                        LinearLayout rentLayout = view.findViewById(R.id.rentLayout);
                        if (rentLayout != null) {
                            missingId = 2131362446;
                            RadioButton periodButton = view.findViewById(R.id.periodButton);
                            if (periodButton != null) {
                                missingId = 2131362447;
                                RadioGroup periodGroup = view.findViewById(R.id.periodGroup);
                                if (periodGroup != null) {
                                    missingId = 2131362615;
                                    TextView rentCurrency = view.findViewById(R.id.rentCurrency);
                                    if (rentCurrency != null) {
                                        missingId = 2131362616;
                                        TextView advanceCurrency = view.findViewById(R.id.advanceCurrency);
                                        if (advanceCurrency != null) {
                                            // The inflated root is cast to ScrollView, so the
                                            // layout's top element must be one.
                                            ScrollView root = (ScrollView) view;
                                            this.binding = new RentFormBinding(root, nextButton, backButton, advanceInput,
                                                    rentInput, rentLayout, periodButton, periodGroup, rentCurrency,
                                                    advanceCurrency, 2);

                                            host = (AddNewFeed) getActivity();

                                            AppPreferences pref = AppPreferences.getInstance(getContext());
                                            String country = pref.getString("device_country");
                                            String currency;

                                            // Only the exact names "Bangladesh" and "India" get
                                            // their own label; any other stored country falls back
                                            // to USD.
                                            if(country.equals("Bangladesh")) {
                                                currency = "BDT";
                                            } else if(country.equals("India")) {
                                                currency = "Rs";
                                            } else {
                                                currency = "USD";
                                            }

                                            ((TextView) binding.rentCurrency).setText(currency);
                                            ((TextView) binding.advanceCurrency).setText(currency);

                                            ((RadioGroup) binding.periodGroup).setOnCheckedChangeListener(new OptionCheckedListener(this, root, 0));

                                            // The view model is taken from the activity scope, so
                                            // other fragments of the same activity share it;
                                            // observing with the view lifecycle owner ends the
                                            // observation when this view is destroyed.
                                            FeedViewModel rentModel = new ViewModelProvider(requireActivity()).get(FeedViewModel.class);
                                            rentModel.liveData.observe(getViewLifecycleOwner(),
                                                    new listener.MultiListener(this, 26));

                                            // Action 0 checks and stores the inputs before moving
                                            // forward, and action 1 goes back.
                                            binding.nextButton.setOnClickListener(new RentStepClickListener(this, 0));
                                            ((ImageView) binding.backButton).setOnClickListener(new RentStepClickListener(this, 1));

                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views once they are destroyed; listeners that read owner.binding must not run
        // after this point.
        binding = null;
    }
}
