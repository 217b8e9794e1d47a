package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/**
 * The post form's filter_location reply (src=add_new), posted to the steps that read it: the
 * district and area suggestions (locations), whether ID photos are needed (state), the rent step
 * (liveData).
 */
public class FeedViewModel extends ViewModel {
    public final MutableLiveData<JSONObject> locations = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> state = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> liveData = new MutableLiveData<>();

    public void post(JSONObject reply) {
        this.locations.setValue(reply);
        this.state.setValue(reply);
        this.liveData.setValue(reply);
    }
}
