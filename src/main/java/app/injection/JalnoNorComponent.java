package app.injection;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorActivity;
import jalnonor.JalnoNorViewContract;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection contract for JalnoNorActivity; its Builder takes an AppComponent and a
 * JalnoNorViewContract.
 */
public interface JalnoNorComponent {
    void inject(JalnoNorActivity activity);

    interface Builder{
        Builder appComponent(AppComponent builder);
        Builder module(JalnoNorViewContract model);
        JalnoNorComponent build();
    }
}
