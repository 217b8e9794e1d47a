package app.addfeed.form;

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
import androidx.lifecycle.ViewModelStoreOwner;

import app.tallalin.com.activity.AddNewFeed;

import databinding.RentFormBinding;

import app.thumbnail.AppPreferences;

import lifecycle.ViewModelHelper;

import viewmodel.FeedViewModel;

/**
 * Rent step of the pager. rentPeriod starts as "Monthly" and is replaced by the text of the
 * checked period button.
 */
public class RentDetailsFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public String rentPeriod = "Monthly";
    public RentFormBinding binding;
    public AddNewFeed host;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558578, container, false);
        // Every view of the layout is required; the id of the first missing one is reported
        int missingId = 2131361936;
        Button nextButton = (Button) com.bumptech.glide.c_2.j(2131361936, view);
        if (nextButton != null) {
            missingId = 2131361940;
            ImageView backButton = (ImageView) com.bumptech.glide.c_2.j(2131361940, view);
            if (backButton != null) {
                missingId = 2131362111;
                EditText advanceInput = (EditText) com.bumptech.glide.c_2.j(2131362111, view);
                if (advanceInput != null) {
                    missingId = 2131362117;
                    EditText rentInput = (EditText) com.bumptech.glide.c_2.j(2131362117, view);
                    if (rentInput != null) {
                        missingId = 2131362274;
                        LinearLayout rentLayout = (LinearLayout) com.bumptech.glide.c_2.j(2131362274, view);
                        if (rentLayout != null) {
                            missingId = 2131362446;
                            RadioButton periodButton = (RadioButton) com.bumptech.glide.c_2.j(2131362446, view);
                            if (periodButton != null) {
                                missingId = 2131362447;
                                RadioGroup periodGroup = (RadioGroup) com.bumptech.glide.c_2.j(2131362447, view);
                                if (periodGroup != null) {
                                    missingId = 2131362615;
                                    TextView rentCurrency = (TextView) com.bumptech.glide.c_2.j(2131362615, view);
                                    if (rentCurrency != null) {
                                        missingId = 2131362616;
                                        TextView advanceCurrency = (TextView) com.bumptech.glide.c_2.j(2131362616, view);
                                        if (advanceCurrency != null) {
                                            // The layout root must be a ScrollView, or this cast
                                            // throws.
                                            ScrollView root = (ScrollView) view;
                                            this.binding = new RentFormBinding(root, nextButton, backButton, advanceInput,
                                                    rentInput, rentLayout, periodButton, periodGroup, rentCurrency,
                                                    advanceCurrency, 2);

                                            // The step listener reaches formData and the view
                                            // pager through host, so the activity must be
                                            // AddNewFeed.
                                            host = (AddNewFeed) getActivity();

                                            AppPreferences pref = AppPreferences.getInstance(getContext());
                                            String country = pref.getString("device_country");
                                            String currency;

                                            // Names are matched exactly and case-sensitively.
                                            // "bangladesh" or any other value falls back to USD.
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

                                            FeedViewModel rentModel = (FeedViewModel) new ViewModelHelper((ViewModelStoreOwner) requireActivity()).get(FeedViewModel.class);
                                            // The observer is tied to the view lifecycle, so it
                                            // stops once the view is destroyed and binding is
                                            // cleared.
                                            rentModel.liveData.observe(getViewLifecycleOwner(),
                                                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(this, 26));

                                            // Next uses action 0 and back uses 1.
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
        // Only a failed lookup reaches this point. missingId names the first view that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view. rentPeriod is kept for a later view.
        binding = null;
    }
}
