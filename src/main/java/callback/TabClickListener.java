package callback;

import android.view.View;

import common.ClickGuard;

/**
 * Click listener of the tab strip's empty and "more" areas. Repeated taps are dropped, so a
 * single tap reaches onSingleClick once.
 */
public abstract class TabClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickGuard.isAllowed()) {
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
