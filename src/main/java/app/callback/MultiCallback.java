/*
 * One class serves many unrelated callbacks, and each one reads the same target and argument
 * fields as different types. Its uses are: load-started events for media listeners, player
 * preparation with a filter editor, track renderers for a chunk source, and district and area
 * lists from a JSON response. It also handles a chip group's selected property type, a map
 * snapshot returned to the calling activity, and a rewarded-ad message. invoke switches on kind,
 * and kinds 5 and 8 update the player holder's pending format entries. Each method casts both
 * fields without checks, so the values given to the constructor must match the interface that will
 * call back, or a ClassCastException follows.
 */
package app.callback;

import android.widget.Toast;
import app.tallalin.com.R;

import app.addfeed.form.AddFeedFragment;
import app.addfeed.form.RoomDetailsFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.tallalin.com.activity.FeedDetails;
import app.tallalin.com.activity.LocationSelect;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import demux.Demuxer;

import extractor.Configurable;
import extractor.Sink;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import media.Format;
import media.FormatBuilder;
import media.Registrar;
import media.SourceInfo;
import media.VideoSize;

import feedback.FeedbackMessage;

import model.ChipItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import source.ChunkSource;
import source.MediaEventListener;
import source.MediaLoadData;
import source.MediaLoadInfo;
import source.TrackSampler;

import support.FilterPreferenceEditor;
import binding.PurchaseBinding;

import text.Extractor;
import text.ExtractorInput;

import tuple.TrackEntry;

import util.Action;
import util.Receiver;
import util.TrackProvider;

public final class MultiCallback implements Action, TrackProvider, Configurable, Receiver, OnUserEarnedRewardListener, GoogleMap.SnapshotReadyCallback, ChipGroup.OnCheckedStateChangeListener, androidx.lifecycle.Observer {

    // Selects which callback body runs where one interface is shared by several uses.
    public final int kind;

    /**
     * Depending on the callback, this is a TrackEntry, SourceEntry, ChunkSource, district list,
     * RoomDetailsFragment, LocationSelect activity, PurchaseBinding or ChunkState.
     */
    public final Object target;

    /**
     * Read together with target: load data, source info, format, area list, root view, result
     * intent, message text or video size.
     */
    public final Object argument;

    public MultiCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Configurable setInput(ExtractorInput input) {
        // Returns this with no change, so calls can be chained; setOffset and setEnabled do the
        // same.
        return this;
    }

    @Override
    public final void accept(Object obj) {
        // The target's index and MediaLoadInfo value identify the load whose start is reported,
        // together with the argument's load data.
        TrackEntry trackEntry = (TrackEntry) this.target;
        ((MediaEventListener) obj).onLoadStarted(trackEntry.index, (MediaLoadInfo) trackEntry.value, (MediaLoadData) this.argument);
    }

    @Override
    public final Configurable setOffset(int offset) {
        return this;
    }

    @Override
    public final void attach(Object obj, Registrar registrar) {
        SourceEntry sourceEntry = (SourceEntry) this.target;
        SourceInfo sourceInfo = (SourceInfo) this.argument;
        PlayerState playerState = (PlayerState) obj;
        // The editor is built from the given registrar and the entry's source, then passed to the
        // holder's prepare together with the source info.
        FilterPreferenceEditor filterPreferenceEditor = new FilterPreferenceEditor(registrar, sourceEntry.source);
        ((PlayerHolder) playerState).prepare(sourceInfo, filterPreferenceEditor);
    }

    public final Sink[] createTrackRenderers() {
        ChunkSource chunkSource = (ChunkSource) this.target;
        Format format = (Format) this.argument;
        // Always a one-element array. If the chunk source's demuxer supports the format, the
        // element is an Extractor over what the demuxer creates for that format; otherwise it is a
        // TrackSampler for the format itself.
        return new Sink[]{((Demuxer) chunkSource.demuxer).supportsFormat(format) ? new Extractor(((Demuxer) chunkSource.demuxer).create(format)) : new TrackSampler(format)};
    }

    @Override
    public final Configurable setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public final Sink[] getTracks(Uri uri, Map map) {
        // The uri and map play no part; the result depends only on the stored chunk source and
        // format.
        return createTrackRenderers();
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList districts = (ArrayList) this.target;
        ArrayList areas = (ArrayList) this.argument;
        JSONObject response = (JSONObject) obj;
        // A null response is skipped, and a response whose error flag is true leaves both lists
        // untouched.
        if (response != null) {
            try {
                // getBoolean, getJSONArray and getString throw JSONException when a key is
                // missing. The catch then ends the parsing at that point, and items added before
                // the failure stay in the lists.
                if (!response.getBoolean("error")) {
                    JSONArray districtArray = response.getJSONArray("district");
                    for (int index = 0; index < districtArray.length(); index++) {
                        JSONObject districtObject = districtArray.getJSONObject(index);
                        // Only the slug of each district is kept. It is appended to the existing
                        // list, which is not cleared first, so items build up across responses.
                        districts.add(new ChipItem(districtObject.getString("slug")));
                        Log.d("8080", "onResponse: " + districtObject.getString("slug"));
                    }
                    JSONArray areaArray = response.getJSONArray("area");
                    for (int areaIndex = 0; areaIndex < areaArray.length(); areaIndex++) {
                        JSONObject areaObject = areaArray.getJSONObject(areaIndex);
                        areas.add(new ChipItem(areaObject.getString("slug")));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 4, 6, 7, 9 and 10 only cast the argument and call getClass. Kind 5 and any
        // value outside 0 to 10 take the video-size branch, and kind 8 records a load's format.
        switch (this.kind) {
            case 0:
                ((PlayerState) obj).getClass();
                return;
            case 1:
                ((PlayerState) obj).getClass();
                return;
            case 2:
                ((PlayerState) obj).getClass();
                return;
            case 3:
                ((PlayerState) obj).getClass();
                return;
            case 4:
                ((PlayerState) obj).getClass();
                return;
            case 5:
            default:
                VideoSize videoSize = (VideoSize) this.argument;
                PlayerHolder holder = (PlayerHolder) ((PlayerState) obj);
                TrackEntry entry = holder.videoFormat;
                // With no pending video entry, the reported size is dropped.
                if (entry != null) {
                    Format format = (Format) entry.value;
                    // Fill in the size when the pending video format has none.
                    if (format.width == -1) {
                        FormatBuilder builder = format.toBuilder();
                        builder.width = videoSize.width;
                        builder.height = videoSize.height;
                        // The format is rebuilt through its builder instead of being changed, and
                        // the new entry keeps the old index and tag. With width -1 and a 1280x720
                        // report, only the size becomes 1280x720.
                        Format resized = new Format(builder);
                        String tag = (String) entry.tag;
                        holder.videoFormat = new TrackEntry(resized, entry.index, tag);
                    }
                }
                int width = videoSize.width;
                return;
            case 6:
                ((PlayerState) obj).getClass();
                return;
            case 7:
                ((PlayerState) obj).getClass();
                return;
            case 8:
                // Records the format of a load as the holder's pending entry for its data type,
                // tagged with the session id of the chunk's media.
                ChunkState chunkState = (ChunkState) this.target;
                MediaLoadData mediaLoadData = (MediaLoadData) this.argument;
                PlayerHolder loadHolder = (PlayerHolder) ((PlayerState) obj);
                loadHolder.getClass();
                // A load without media info has no session and is ignored.
                if (chunkState.mediaInfo != null) {
                    Format loadFormat = mediaLoadData.format;
                    // These getClass calls throw on a null format or media info before the session
                    // lookup happens.
                    loadFormat.getClass();
                    MediaLoadInfo mediaInfo = chunkState.mediaInfo;
                    mediaInfo.getClass();
                    String sessionId = loadHolder.sessionManager.getSessionId(chunkState.mediaId, mediaInfo);
                    int trackType = mediaLoadData.trackType;
                    TrackEntry loadEntry = new TrackEntry(loadFormat, trackType, sessionId);
                    int dataType = mediaLoadData.dataType;
                    // Data types 0 and 2 both fill the video slot, 1 fills audio and 3 fills text;
                    // any other type is ignored. A later load of the same type replaces the
                    // earlier entry.
                    if (dataType == 0 || dataType == 2) {
                        loadHolder.videoFormat = loadEntry;
                        return;
                    } else if (dataType == 1) {
                        loadHolder.audioFormat = loadEntry;
                        return;
                    } else if (dataType == 3) {
                        loadHolder.textFormat = loadEntry;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                ((PlayerState) obj).getClass();
                return;
            case 10:
                ((PlayerState) obj).getClass();
                return;
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        RoomDetailsFragment fragment = (RoomDetailsFragment) this.target;
        View view = (View) this.argument;
        fragment.getClass();
        Log.d("8080", "chipPropertyType: " + list.size());
        // An empty selection clears the property type.
        if (list.isEmpty()) {
            fragment.propertyType = null;
            return;
        }
        Iterator it = list.iterator();
        // Each checked id other than -1 overwrites the property type with its chip's text and
        // hides the type error, so with several ids the last one wins. Each id must name a Chip
        // inside the view.
        while (it.hasNext()) {
            int intValue = ((Integer) it.next()).intValue();
            if (intValue != -1) {
                fragment.propertyType = ((Chip) view.findViewById(intValue)).getText().toString();
                fragment.binding.typeError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        LocationSelect activity = (LocationSelect) this.target;
        Intent intent = (Intent) this.argument;
        activity.getClass();
        // A snapshot is sent back as PNG bytes under "map_prev"; PNG is lossless, so the quality
        // value is ignored. Without a bitmap, "map_prev_passed" is set to false instead.
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            intent.putExtra("map_prev", byteArrayOutputStream.toByteArray());
        } else {
            intent.putExtra("map_prev_passed", false);
        }
        // Result code and intent are set before finish, so they are in place when this activity
        // closes.
        activity.setResult(380, intent);
        activity.finish();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Shows the stored message on the binding's FeedDetails activity as a short success-styled
        // feedback message; the reward item's type and amount play no part.
        PurchaseBinding purchase = (PurchaseBinding) this.target;
        String str = (String) this.argument;
        FeedbackMessage.make((FeedDetails) purchase.activity, Toast.LENGTH_SHORT, R.style.FeedbackMessageSuccess, str).show();
        Log.d("Ads", "The user earned the reward.");
    }
}
