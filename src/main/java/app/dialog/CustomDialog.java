package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing one layout at the given gravity. Views are looked up with findViewById right
 * after construction, so the layout is set here.
 */
public class CustomDialog extends Dialog {

    /**
     * @param cancelable  whether back and a touch outside close the dialog
     * @param transparent whether the window background is cleared, so only the layout's own
     *                    background shows
     */
    public CustomDialog(Context context, int layoutResId, int gravity, boolean cancelable, boolean transparent) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            if (transparent) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
    }
}
