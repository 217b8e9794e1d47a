package callback;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.tallalin.com.activity.AddNewFeed;

/** Page changes of a pager, told apart by the code. 2: the post form marks the parts reached so far. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /** The post form's part of each page: type; rooms and rent; location; photos and IDs. */
    private static final int[] PART = {0, 1, 1, 2, 3, 3};
    public final Object host;
    public final int code;

    public PageChangeCallback(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.code) {
            case 2:
                TextView[] labels = ((AddNewFeed) this.host).binding.stepLabels;
                for (int i = 0; i < labels.length; i++) {
                    labels[i].setEnabled(i <= PART[Math.min(position, PART.length - 1)]);
                }
                break;
        }
    }
}
