/*
 * Shows a title bar above one template page for a column chosen by the caller. initParms reads the
 * title and column id from the incoming bundle, and initData later puts the title on screen and
 * swaps a TemplateFragment for that column into the container. initData uses whatever initParms
 * stored, so with a null bundle the title stays null and the column id stays 0.
 */
package com.android.xiu.widget.app.create.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.create.recommend.template.TemplateFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class WallpaperMakeActivity extends BaseBzShowActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;

    private int columnsId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallpaper_make;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        tvTitle.setText(title);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Builds the page for the requested column with a fixed 2 as the second argument, in the
        // slot where DiyRecommendFragment passes its dataType.
        TemplateFragment templateFragment = TemplateFragment.newInstance(columnsId, 2);
        ft.replace(R.id.fragment_container, templateFragment);
        // Commits even if the activity state was already saved, so no IllegalStateException is
        // thrown, at the cost of the change being lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            title = parms.getString("data_title");
            // Falls back to 0 when the key is absent.
            columnsId = parms.getInt("data_columns_id", 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
