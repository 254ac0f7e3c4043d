// Stands in for the ImmersionBar SimpleImmersionFragment bundled with MVPArms
// (com.jess.arms.immersionbar.SimpleImmersionFragment): a fragment that sets up its status bar in
// initImmersionBar once its view exists, when immersionBarEnabled().
package com.jess.arms.immersionbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public abstract void initImmersionBar();

    public boolean immersionBarEnabled() {
        return true;
    }
}
