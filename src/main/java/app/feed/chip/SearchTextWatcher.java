/*
 * Passes every edit of the area input to FilterLocationFragment.onAreaTextChanged, which redraws
 * the area suggestion chips from the current text.
 */
package app.feed.chip;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final FilterLocationFragment fragment;

    public SearchTextWatcher(FilterLocationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged reacts; this and beforeTextChanged are required by TextWatcher and do
     * nothing.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        this.fragment.onAreaTextChanged(charSequence, start, before, count);
    }
}
