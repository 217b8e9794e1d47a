/*
 * Builds the location-details step of adding a feed: it inflates the form, checks that every
 * required view exists, and wires the district and area inputs, chip groups and buttons to helper
 * listeners that each receive this fragment. Location names arrive through the activity-scoped
 * FeedViewModel's locations LiveData. They are stored in two lists that the same FilterTextWatcher
 * instances read as the user types, so the observer and the watchers share those list objects. The
 * binding, activity and pickerLauncher fields are set in onCreateView, and binding is set back to
 * null in onDestroyView. Permission results are matched to the pending request held by the shared
 * PermissionRequester and passed to its callback.
 */
package app.addfeed.form;

import android.content.pm.PackageManager;
import app.tallalin.com.R;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callback.MultiCallback;
import app.databinding.AddFeedBinding;
import model.Coordinate;
import app.permission.PendingPermissionRequest;
import app.permission.PermissionCallback;
import app.permission.PermissionRequester;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.tallalin.com.activity.AddNewFeed;
import viewmodel.FeedViewModel;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class AddFeedFragment extends Fragment {
    /**
     * Holds the views found in onCreateView. It is null before that and again after onDestroyView.
     * FilterTextWatcher reaches the chip groups through this field.
     */
    public AddFeedBinding binding;
    public Coordinate coordinate;

    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity type throws ClassCastException there.
     */
    public AddNewFeed activity;
    /**
     * Set in onCreateView; results of the activity it launches are delivered to MapResultListener
     * in mode 2.
     */
    public ActivityResultLauncher pickerLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // machinery.
        View rootView = inflater.inflate(R.layout.add_feed_details, container, false);

        // Before each lookup, i is set to the resource ID of the view about to be looked up, so
        // that when a lookup returns null the message after the nested ifs names that exact view.
        int i = 2131361936;
        // Each lookup runs only if the previous view was found, so the first null skips every
        // remaining step and falls through to the exception.
        Button buttonAddFeedSubmit = rootView.findViewById(R.id.nextButton);
        if (buttonAddFeedSubmit != null) {
            i = 2131361940;
            ImageView imageView1 = rootView.findViewById(R.id.backButton);
            if (imageView1 != null) {
                i = 2131361954;
                TextView textView1 = rootView.findViewById(R.id.pickLocationButton);
                if (textView1 != null) {
                    i = 2131361990;
                    ChipGroup chipGroup1 = rootView.findViewById(R.id.areaChipGroup);
                    if (chipGroup1 != null) {
                        i = 2131361995;
                        ChipGroup chipGroup2 = rootView.findViewById(R.id.districtChipGroup);
                        if (chipGroup2 != null) {
                            i = 2131362112;
                            EditText editText0 = rootView.findViewById(R.id.areaInput);
                            if (editText0 != null) {
                                i = 2131362113;
                                EditText editText1 = rootView.findViewById(R.id.contactInput);
                                if (editText1 != null) {
                                    i = 2131362114;
                                    EditText editText2 = rootView.findViewById(R.id.districtInput);
                                    if (editText2 != null) {
                                        i = 2131362116;
                                        EditText editText3 = rootView.findViewById(R.id.houseInput);
                                        if (editText3 != null) {
                                            i = 2131362120;
                                            EditText editText4 = rootView.findViewById(R.id.roadInput);
                                            if (editText4 != null) {
                                                i = 2131362122;
                                                EditText editText5 = rootView.findViewById(R.id.sectorInput);
                                                if (editText5 != null) {
                                                    i = 2131362123;
                                                    EditText editText6 = rootView.findViewById(R.id.describeInput);
                                                    if (editText6 != null) {
                                                        i = 2131362241;
                                                        ImageView imageView2 = rootView.findViewById(R.id.mapPreview);
                                                        if (imageView2 != null) {
                                                            i = 2131362651;
                                                            TextView textView2 = rootView.findViewById(R.id.mapRequired);
                                                            if (textView2 != null) {
                                                                // The root view is cast to ScrollView, so the
                                                                // layout's root element must be a ScrollView or this
                                                                // cast throws.
                                                                binding = new AddFeedBinding(
                                                                        (ScrollView) rootView,
                                                                        buttonAddFeedSubmit,
                                                                        imageView1,
                                                                        textView1,
                                                                        chipGroup1,
                                                                        chipGroup2,
                                                                        editText0,
                                                                        editText1,
                                                                        editText2,
                                                                        editText3,
                                                                        editText4,
                                                                        editText5,
                                                                        editText6,
                                                                        imageView2,
                                                                        textView2
                                                                );
                                                                activity = (AddNewFeed) getActivity();

                                                                // Both lists start empty and the same objects go to
                                                                // the locations observer and to the text watchers.
                                                                // Until names are added to them, typing finds
                                                                // nothing to match.
                                                                ArrayList<String> districtAllList = new ArrayList<>();
                                                                ArrayList<String> areaAllList = new ArrayList<>();

                                                                // Scoping the provider to the activity returns the
                                                                // same FeedViewModel instance that any other
                                                                // fragment of this activity gets.
                                                                var adapterV = new ViewModelProvider(requireActivity()).get(FeedViewModel.class);
                                                                // Tying the observer to the view lifecycle removes
                                                                // it when the view is destroyed, so updates stop
                                                                // once binding has been cleared.
                                                                adapterV.locations.observe(
                                                                        getViewLifecycleOwner(),
                                                                        new MultiCallback(18, districtAllList, areaAllList)
                                                                );

                                                                // Mode 0 filters the district list into
                                                                // districtChipGroup, and mode 1 filters the area
                                                                // list into areaChipGroup.
                                                                binding.districtInput.addTextChangedListener(new FilterTextWatcher(this, districtAllList, 0));
                                                                binding.areaInput.addTextChangedListener(new FilterTextWatcher(this, areaAllList, 1));

                                                                binding.districtChipGroup.setOnCheckedChangeListener(new MapResultListener(this, 0));
                                                                binding.areaChipGroup.setOnCheckedChangeListener(new MapResultListener(this, 1));

                                                                // Each click target gets its own mode. The listener
                                                                // holds this fragment, so it can reach binding and
                                                                // activity from there.
                                                                binding.button.setOnClickListener(new DetailsStepClickListener(this, 0));
                                                                binding.imageView.setOnClickListener(new DetailsStepClickListener(this, 1));
                                                                binding.textView.setOnClickListener(new DetailsStepClickListener(this, 2));

                                                                pickerLauncher = registerForActivityResult(new StartActivityForResult(), new MapResultListener(this, 2));
                                                                return rootView;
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
        // Reached only when a lookup returned null. For example, if mapRequired is missing, i
        // still holds the ID assigned just before that lookup, and getResourceName turns it into
        // the name shown in the message.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; reads of binding see null until
        // onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // pendingRequests maps request codes to requests. Doing the get and remove under one lock
        // on that array hands each request out at most once.
        PermissionRequester runtimePermissionRequester = PermissionRequester.instance;
        SparseArray<PendingPermissionRequest> array = runtimePermissionRequester.pendingRequests;
        PendingPermissionRequest pendingRequest;
        synchronized (array) {
            pendingRequest = (PendingPermissionRequest)runtimePermissionRequester.pendingRequests.get(requestCode);
            if (pendingRequest != null) {
                runtimePermissionRequester.pendingRequests.remove(requestCode);
            }
        }
        // A code with no pending entry is left to the default Fragment handling.
        if (pendingRequest == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        boolean allGranted = true;
        // Maps each requested permission name to whether it was granted. The map is passed with
        // allGranted to the request's callback.
        HashMap permissionStatus = new HashMap();
        int i = 0;
        while (i < permissions.length) {
            // A permission with no matching grant entry
            // counts as denied. For example, permissions [A, B] with grantResults [0] give A=true,
            // B=false, and allGranted=false.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            permissionStatus.put(permissions[i], granted);
            if (!granted) {
                allGranted = false;
            }
            ++i;
        }
        ((PermissionCallback) pendingRequest).onResult(permissionStatus, allGranted);
    }
}
