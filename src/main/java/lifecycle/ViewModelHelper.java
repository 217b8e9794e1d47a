package lifecycle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The view models of an activity (or fragment), shared by every screen that asks the same owner. */
public class ViewModelHelper extends ViewModelProvider {

    public ViewModelHelper(ViewModelStoreOwner owner) {
        super(owner);
    }
}
