/*
 * Dispatches a view click to one of six behaviours picked by an integer action code, each reading
 * its inputs from two untyped payload fields cast to the types that branch expects. The branches
 * cover contacting support over WhatsApp with a clipboard fallback, single-selecting a card in the
 * feed-type list and moving the form pager on, and opening a per-facility popup menu. They also
 * cover dismissing a message dialog before forwarding the click, saving chip filter choices to
 * preferences and returning them to the filter activity, and a default that forwards the click and
 * dismisses a snackbar. The listener holds only its three final fields; all other state lives in
 * the objects passed in.
 */
package feed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import dialogs.MessageDialog;

import app.adapter.CardViewHolder;
import app.adapter.MenuItemClickListener;
import app.adapter.MultiTypeAdapter;
import app.tallalin.com.R;
import app.tallalin.com.activity.FilterFeedActivity;
import app.tallalin.com.activity.Support;

import click.ClickCallback;

import app.feed.chip.FilterPropertyFragment;

import app.addfeed.form.FeedAdapter;

import model.FacilityItem;
import model.FeedItem;
import model.FilterOption;

import androidx.appcompat.app.AlertDialog;

import util.FeedUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

public final class GenericClickListener implements View.OnClickListener {

  /**
   * Selects the branch: 0 WhatsApp support, 1 card selection, 2 popup menu, 3 dialog button, 4
   * filter apply, and any other value the snackbar action.
   */
  public final int action;
  /**
   * The payload types must match action, or the casts throw ClassCastException: 0 takes Support
   * and a phone String, 1 a CardViewHolder and RelativeLayout, 2 a MultiTypeAdapter and
   * FacilityItem, 3 a MessageDialog and a listener, 4 a FilterPropertyFragment and its root View,
   * and the default a Snackbar and a listener.
   */
  public final Object first;
  public final  Object second;

    public GenericClickListener(int action, Object  first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0: {
                    Support main = (Support) first;
                    String phone = (String) second;

                //create whatsapp link
                String url = "https://api.whatsapp.com/send?phone=" + phone;
                try {
                    //checking whatsapp is install or not
                    PackageManager pm = main.getPackageManager();
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // control jumps to the catch and startActivity is never tried.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    main.startActivity(i);
                } catch (Exception e) {
                    // Any failure, whether the package lookup or startActivity, ends here, so the
                    // user still gets the phone number on the clipboard.
                    FeedUtils.copyToClipboard(main, "support_number", phone);
                }

                break; }

            case 1: {
                    CardViewHolder holder = (CardViewHolder) first;
                    RelativeLayout relativeLayout = (RelativeLayout) second;

                    // The callback's holder field carries the adapter; when it is null the tap
                    // does nothing, not even a selection change.
                    ClickCallback clickRecyclerView = holder.callback;
                    //checking listener is set or not
                    if (clickRecyclerView.holder != null) {
                        //getting adapter recyclerview position
                        final int position = holder.getAdapterPosition();
                        //check position if invalid or externally reference
                        if (position != RecyclerView.NO_POSITION) {
                            // The adapter must be a FeedAdapter; its fragment owns the form map
                            // and the pager that this tap updates.
                            FeedAdapter adapter = (FeedAdapter) clickRecyclerView.holder;
                            //checking item size is valid or not
                            if (adapter.items.size() > 0) {
                                // The tapped item's type is written to the form under "type" and
                                // page 1 of the pager is shown, so one tap both picks the type and
                                // advances the form.
                                FeedItem feedItem = (FeedItem) adapter.items.get(position);
                                //store selected type
                                adapter.fragment.formData.put("type", feedItem.type);
                                //open next tab
                                adapter.fragment.binding.viewPager.setCurrentItem(1);
                            }
                            //if single tap on recylcerview item then deselect prev chosed view
                            if (clickRecyclerView.selectedViews.size() > 0) {
                                // Keeping selectedViews to one entry makes the selection
                                // single-choice: every earlier overlay is hidden before the new
                                // one is shown.
                                for (View view : clickRecyclerView.selectedViews) {
                                    view.setVisibility(View.GONE);
                                }
                                //selected view list clear
                                clickRecyclerView.selectedViews.clear();
                            }

                            // Recording the overlay lets the next tap on a card sharing this
                            // callback hide it again.
                            clickRecyclerView.selectedViews.add(relativeLayout);
                            //mark the tapped item as selected
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    }


                break; }

            case 2: {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                    FacilityItem facilityItem = (FacilityItem) second;

                //get item id
                final int mType = facilityItem.id;
                //getting view reference
                PopupMenu popupMenu = new PopupMenu(adapter.context, v);
                //Inflating the Popup using xml file
                popupMenu.inflate(R.menu.option_pop_up);
                //registering popup with OnMenuItemClickListener
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(adapter, mType));
                // The menu is anchored to the clicked view, and MenuItemClickListener receives the
                // adapter and the facility id, the only facility data it gets.
                popupMenu.show();


                break; }

            case 3: {
                    MessageDialog dialog = (MessageDialog) first;
                    View.OnClickListener listener = (View.OnClickListener) second;

                final AlertDialog alertDialog = dialog.dialog;
                // Dismiss the dialog when any button is clicked
                alertDialog.dismiss();

                // The dialog closes even when no listener was supplied; a non-null listener then
                // receives the same clicked view.
                if(null != listener) {
                    listener.onClick(v);
                }


                break; }
            case 4: {

                    final FilterPropertyFragment mProperty = (FilterPropertyFragment) first;
                    // Root layout holding the chips
                    View mainV = (View) second ;

                // Each single-choice group yields its checked chip id, or View.NO_ID when none is
                // checked, paired with the key it is saved under. They are appended to the
                // fragment's facilities list, so the loop below also visits any entries already in
                // it.
                mProperty.facilities.add(new FilterOption(mProperty.binding.bedroomGroup.getCheckedChipId(), "bedroom"));
                mProperty.facilities.add(new FilterOption(mProperty.binding.bathroomGroup.getCheckedChipId(), "bathroom"));
                mProperty.facilities.add(new FilterOption(mProperty.binding.balconyGroup.getCheckedChipId(), "balcony"));

                //store each single-choice option
                for (FilterOption filterItem : mProperty.facilities) {
                    int chip = filterItem.id;
                    String key = filterItem.label;
                    // An unchecked group clears its saved preference and still sends an empty
                    // string. Example: with no bedroom chip checked, the extra bedroom becomes ""
                    // and the bedroom preference is removed.
                    if (chip == View.NO_ID) {
                        //update on preference
                        mProperty.prefs.editor.remove(key);
                        mProperty.activity.resultIntent.putExtra(key, "");
                        continue;
                    }
                    //getting chip
                    Chip ch = mainV.findViewById(chip);
                    //prepare to send intent
                    mProperty.activity.resultIntent.putExtra(key, ch.getText().toString());

                    //insert on preference
                    mProperty.prefs.editor.putInt(key, filterItem.id);

                }
                // The facility group allows several checked chips; their labels and ids are each
                // joined with a trailing comma. Example: chips 12 "Wifi" and 15 "Lift" give the
                // extra facility = "Wifi,Lift," and the preference "12,15,".
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder mIdx = new StringBuilder();
                //checked Facility list
                if (!mProperty.binding.facilityGroup.getCheckedChipIds().isEmpty()) {
                    stringBuilder.setLength(0);
                    mIdx.setLength(0);
                    for (int chip : mProperty.binding.facilityGroup.getCheckedChipIds()) {
                        //skip invalid facility id
                        if (chip == View.NO_ID) {
                            continue;
                        }
                        Chip ch = mainV.findViewById(chip);
                        stringBuilder.append(ch.getText().toString()).append(",");
                        mIdx.append(chip).append(",");
                    }
                    mProperty.activity.resultIntent.putExtra("facility", stringBuilder.toString());
                    //insert on preference
                    mProperty.prefs.editor.putString("facility", mIdx.toString());
                } else {
                    //update on preference
                    mProperty.prefs.editor.remove("facility");
                    mProperty.activity.resultIntent.putExtra("facility", "");
                }
                // A single apply persists every put and remove queued above, for both the
                // single-choice keys and the facility list.
                mProperty.prefs.editor.apply();

                //Apply changes to result and then finish activity
                FilterFeedActivity feedFilter = mProperty.activity;
                // The filter_apply extra and RESULT_OK are set on the same resultIntent that
                // collected the chip values, then the activity closes and hands them back.
                feedFilter.resultIntent.putExtra("filter_apply", "filter");
                feedFilter.setResult(FilterFeedActivity.RESULT_OK, feedFilter.resultIntent);
                feedFilter.finish();


                break; }

            // Runs the supplied listener with the clicked view, then dismisses the snackbar passed
            // as first.
            default : {
                ((View.OnClickListener) second).onClick(v);
                ((Snackbar) first).dismiss();
                break; }
            }
    }
}
