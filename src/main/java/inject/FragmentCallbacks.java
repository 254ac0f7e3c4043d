package inject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;

import io.reactivex.subjects.Subject;

/**
 * A fragment that is no BaseFragment but is set up the way a BaseFragment is: its component, its
 * arguments, its data and the event bus. Driver does that for it from the fragment's lifecycle.
 */
public interface FragmentCallbacks {

    void setupFragmentComponent(@NonNull AppComponent appComponent);

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Receives the arguments (an empty bundle when there are none) once the views are bound; reads none unless overridden. */
    default void initParam(Bundle bundle) {
    }

    boolean useEventBus();

    @NonNull
    Cache<String, Object> provideCache();

    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();

    /** Calls a FragmentCallbacks fragment's steps as its lifecycle passes them, in every activity of the application. */
    final class Driver extends FragmentManager.FragmentLifecycleCallbacks {

        public static void install(Application application) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    if (activity instanceof FragmentActivity) {
                        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new Driver(), true);
                    }
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f instanceof FragmentCallbacks) {
                FragmentCallbacks fragment = (FragmentCallbacks) f;
                fragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(f.requireContext()));
                if (fragment.useEventBus()) {
                    EventBus.getDefault().register(f);
                }
            }
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            if (f instanceof FragmentCallbacks) {
                ButterKnife.bind(f, v);
                Bundle arguments = f.getArguments();
                ((FragmentCallbacks) f).initParam(arguments != null ? arguments : new Bundle());
                ((FragmentCallbacks) f).initData(savedInstanceState);
            }
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof FragmentCallbacks && ((FragmentCallbacks) f).useEventBus()) {
                EventBus.getDefault().unregister(f);
            }
        }
    }
}
