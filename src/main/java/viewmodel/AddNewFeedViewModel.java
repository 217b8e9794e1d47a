package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The upload's state ("start", "success", ...), observed by the media and ID steps. */
public class AddNewFeedViewModel extends ViewModel {
    public final MutableLiveData<String> uploadState = new MutableLiveData<>();

    public void setState(String state) {
        this.uploadState.setValue(state);
    }
}
