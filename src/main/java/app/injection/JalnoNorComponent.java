package app.injection;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorActivity;
import jalnonor.JalnoNorViewContract;
import yd.a_2;

/**
 * Injection contract for JalnoNorActivity; its Builder takes an a_2 and a
 * JalnoNorViewContract.
 */
public interface JalnoNorComponent {
    void inject(JalnoNorActivity activity);

    interface Builder{
        Builder appComponent(a_2 builder);
        Builder module(JalnoNorViewContract model);
        JalnoNorComponent build();
    }
}
