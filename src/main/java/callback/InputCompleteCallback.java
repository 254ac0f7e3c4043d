package callback;

import android.view.View;

/**
 * Told when an input (a phone number, an SMS code) reaches its full length.
 */
public interface InputCompleteCallback {

    void inputComplete(View view);
}
