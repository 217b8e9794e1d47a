/*
 * Builds the room step of the add-feed form. onCreateView inflates the layout, checks that each
 * required view exists and throws with the first missing view's resource name otherwise. It wraps
 * the views in a RoomFormBinding, fills the restriction and floor-level spinners with FilterOption
 * lists, limits the three number pickers to 10 and attaches listeners. SpinnerItemSelectListener
 * writes restriction and floorLevel. StepNavClickListener reads those fields, propertyType and the
 * binding to check the step, store it in the host's formData and move the pager.
 */
package app.addfeed.form;

import app.tallalin.com.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.tallalin.com.NumberPicker.NumberPicker;
import app.tallalin.com.activity.AddNewFeed;

import app.callback.MultiCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import formbinding.RoomFormBinding;

import java.util.ArrayList;

import model.FilterOption;

import widget.OptionArrayAdapter;

public class RoomDetailsFragment extends Fragment {
    public static final int DEFAULT_PAGE = 0;
    public RoomFormBinding binding;
    /**
     * Host activity whose formData and view pager the step listeners use; set in onCreateView by
     * casting getActivity().
     */
    public AddNewFeed host;
    public int pageIndex;
    /**
     * StepNavClickListener will not advance while this is null or empty.
     */
    public String propertyType;
    /**
     * Label of the chosen floor-level spinner item, written by SpinnerItemSelectListener.
     */
    public String floorLevel;
    /**
     * Label of the chosen restriction spinner item, written by SpinnerItemSelectListener.
     */
    public String restriction;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    public final Handler handler = new Handler();
    public boolean scrollHintPending = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_details, container, false);
        // Every view of the layout is required; the id of the first missing one is reported
        int missingId = 2131361936;
        Button nextButton = view.findViewById(R.id.nextButton);
        if (nextButton != null) {
            missingId = 2131361940;
            ImageView backButton = view.findViewById(R.id.backButton);
            if (backButton != null) {
                missingId = 2131362004;
                ChipGroup typeChips = view.findViewById(R.id.typeChips);
                if (typeChips != null) {
                    missingId = 2131362008;
                    // These chips and the placeholder are only checked for presence; they are not
                    // passed to the binding.
                    if ((Chip) view.findViewById(R.id.chip8) != null) {
                        missingId = 2131362009;
                        if ((Chip) view.findViewById(R.id.chip9) != null) {
                            missingId = 2131362010;
                            if ((Chip) view.findViewById(R.id.chip10) != null) {
                                missingId = 2131362011;
                                if ((Chip) view.findViewById(R.id.chip11) != null) {
                                    missingId = 2131362012;
                                    if ((Chip) view.findViewById(R.id.chip12) != null) {
                                        missingId = 2131362013;
                                        if ((Chip) view.findViewById(R.id.chip13) != null) {
                                            missingId = 2131362014;
                                            if ((Chip) view.findViewById(R.id.chip14) != null) {
                                                missingId = 2131362063;
                                                if ((TextView) view.findViewById(R.id.placeholder) != null) {
                                                    missingId = 2131362115;
                                                    EditText sizeInput = view.findViewById(R.id.floorSizeInput);
                                                    if (sizeInput != null) {
                                                        missingId = 2131362220;
                                                        HorizontalScrollView typeScroll = view.findViewById(R.id.typeScroll);
                                                        if (typeScroll != null) {
                                                            missingId = 2131362385;
                                                            NumberPicker balconyPicker = view.findViewById(R.id.balconyPicker);
                                                            if (balconyPicker != null) {
                                                                missingId = 2131362386;
                                                                NumberPicker bathroomPicker = view.findViewById(R.id.bathroomPicker);
                                                                if (bathroomPicker != null) {
                                                                    missingId = 2131362387;
                                                                    NumberPicker roomPicker = view.findViewById(R.id.roomPicker);
                                                                    if (roomPicker != null) {
                                                                        missingId = 2131362519;
                                                                        Spinner floorSpinner = view.findViewById(R.id.floorSpinner);
                                                                        if (floorSpinner != null) {
                                                                            missingId = 2131362520;
                                                                            Spinner restrictionSpinner = view.findViewById(R.id.restrictionSpinner);
                                                                            if (restrictionSpinner != null) {
                                                                                missingId = 2131362650;
                                                                                TextView typeError = view.findViewById(R.id.typeError);
                                                                                if (typeError != null) {
                                                                                    // The root is cast to ScrollView, so the layout's
                                                                                    // top element must be one.
                                                                                    ScrollView root = (ScrollView) view;
                                                                                    this.binding = new RoomFormBinding(root,
                                                                                            nextButton, backButton, typeChips, sizeInput, typeScroll,
                                                                                            balconyPicker, bathroomPicker, roomPicker, floorSpinner,
                                                                                            restrictionSpinner, typeError);

                                                                                    // Cast without a check, so this fragment must be
                                                                                    // hosted by AddNewFeed.
                                                                                    host = (AddNewFeed) getActivity();

                                                                                    // Property restriction is contain string array
                                                                                    String[] res = getResources().getStringArray(R.array.restrictions);

                                                                                    // restriction spinner
                                                                                    ArrayList<FilterOption> restrictionPair = new ArrayList<>();
                                                                                    // Restriction ids start at 51, so array entry 0 gets
                                                                                    // id 51, entry 1 gets 52, and so on.
                                                                                    for (int i = 0; i < res.length; i++) {
                                                                                        restrictionPair.add(new FilterOption(i + 51, res[i]));
                                                                                    }
                                                                                    OptionArrayAdapter restrictionAdapter = new OptionArrayAdapter(getContext(), restrictionPair);
                                                                                    // A Spinner with items reports its starting
                                                                                    // selection to its listener, so restriction normally
                                                                                    // holds the first label even if the user never opens
                                                                                    // the spinner.
                                                                                    binding.restrictionSpinner.setAdapter(restrictionAdapter);
                                                                                    binding.restrictionSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this, 0));

                                                                                    // floor level spinner
                                                                                    ArrayList<FilterOption> flrLvlPair = new ArrayList<>();
                                                                                    // Ground floor plus floors 1 to 50 gives 51 entries,
                                                                                    // all with id 0; only the label reaches floorLevel.
                                                                                    flrLvlPair.add(new FilterOption(0, "Ground Floor"));
                                                                                    for (int i = 1; i <= 50; i++) {
                                                                                        // 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th ... 21st
                                                                                        String suffix = i % 10 == 1 && i != 11 ? "st" : i % 10 == 2 && i != 12 ? "nd" : i % 10 == 3 && i != 13 ? "rd" : "th";
                                                                                        flrLvlPair.add(new FilterOption(0, i + suffix));
                                                                                    }
                                                                                    OptionArrayAdapter flrLvlAdapter = new OptionArrayAdapter(getContext(), flrLvlPair);
                                                                                    // As with restrictions, the first entry, "Ground
                                                                                    // Floor", is normally reported as the starting
                                                                                    // selection.
                                                                                    binding.floorSpinner.setAdapter(flrLvlAdapter);
                                                                                    binding.floorSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this, 1));

                                                                                    // The chip-group callback gets both this fragment
                                                                                    // and the root view.
                                                                                    binding.typeChips.setOnCheckedStateChangeListener(new MultiCallback(17, this, root));

                                                                                    // Each count is limited to 10, and
                                                                                    // StepNavClickListener stores whatever value the
                                                                                    // picker holds when Next is pressed.
                                                                                    binding.roomPicker.setMax(10);
                                                                                    binding.bathroomPicker.setMax(10);
                                                                                    binding.balconyPicker.setMax(10);

                                                                                    // Action 0 returns to page 0, and action 1 checks
                                                                                    // the step and advances to page 2.
                                                                                    binding.backButton.setOnClickListener(new StepNavClickListener(this, 0));
                                                                                    binding.nextButton.setOnClickListener(new StepNavClickListener(this, 1));

                                                                                    // A global layout listener is called on every layout
                                                                                    // pass of the view tree for as long as it stays
                                                                                    // registered.
                                                                                    binding.typeScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                                                                                            new TypeScrollHintListener(this, 2));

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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id is turned into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views once they are destroyed, so listeners must not read owner.binding after
        // this point.
        binding = null;
    }
}
