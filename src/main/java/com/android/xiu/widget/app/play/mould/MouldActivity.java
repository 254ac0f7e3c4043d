/*
 * Hosts a LocalPhotoFragment in fl_container and adds a title label that opens and closes the
 * fragment's album list. A tap on tv_album, or back while the list is open, calls
 * toggleAlbumPanel, which flips albumExpanded, rotates the label's arrow and tells the fragment to
 * toggle its list. setAlbumName shows the chosen album, marks the list closed and turns the arrow
 * back. A SwitchEvent from the event bus finishes the screen, and onDestroy clears AppState's
 * current video.
 */
package com.android.xiu.widget.app.play.mould;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.SwitchEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.ActivityHelper;
import app.util2.ScreenUtils;

/**
 * 模板
 */
public class MouldActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_album)
    public TextView mTvAlbum;

    private LocalPhotoFragment photoFragment;

    /**
     * True while the album list is shown. It decides which way the arrow turns and whether back
     * closes the list or leaves the screen.
     */
    private boolean albumExpanded;

    /**
     * 初始化View
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mould;
    }

    /**
     * 初始化参数
     */
    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * 初始化Data
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Each call adds a new fragment, replacing whatever was in the container.
        showLocalPhotoFragment();
    }

    @OnClick({R.id.btn_back, R.id.tv_album})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_album:
                toggleAlbumPanel();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list, and a later press leaves the screen.
        if (albumExpanded) {
            toggleAlbumPanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // empty
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppState.getInstance().setCurrentVideo(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber
    public void onEventMainThread(SwitchEvent event) {
        if (event != null) {
            // finish is called only when ActivityHelper does not report this activity as invalid.
            if (!ActivityHelper.isActivityInvalid(this)) {
                finish();
            }
        }
    }

    private void toggleAlbumPanel() {
        try {
            if (mTvAlbum != null) {
                // A fresh drawable is fetched and mutated on every call, so changing its level
                // does not affect other drawables loaded from icon_arrow_down that share its
                // state.
                Drawable rotateDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.icon_arrow_down);
                rotateDrawable.mutate();
                mTvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable,null);
                mTvAlbum.setCompoundDrawablePadding(ScreenUtils.dpToPx(2.0F));

                if (!albumExpanded) {
                    albumExpanded = true;
                    // A RotateDrawable maps levels 0 to 10000 onto its from and to angles, so
                    // animating the level for 300 ms rotates the arrow. Opening runs from 0 to
                    // 10000 and closing runs the reverse.
                    ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000).setDuration(300L).start();
                } else {
                    albumExpanded = false;
                    ObjectAnimator.ofInt(rotateDrawable, "level", 10000, 0).setDuration(300L).start();
                }
            }

            // The fragment is looked up from the container each time, so the call reaches
            // whichever fragment is there now. If there is none, only the arrow changes.
            photoFragment = (LocalPhotoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (photoFragment != null) {
                photoFragment.toggleAlbumList();
            }

        } catch (Throwable throwable) {
            // Any failure is only printed, and the rest of the toggle is skipped.
            throwable.printStackTrace();
        }
    }

    // 本地图片Fragment
    private void showLocalPhotoFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new LocalPhotoFragment();
        // The launch intent's extras become the fragment's arguments, so whatever the caller put
        // in the intent reaches LocalPhotoFragment.
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the chosen album's name, sets albumExpanded to false and turns a fresh arrow from
     * 10000 back to 0. It does not call toggleAlbumList on the fragment.
     */
    public void setAlbumName(String albumName) {
        if (mTvAlbum != null) {
            mTvAlbum.setText(albumName);

            albumExpanded = false;
            Drawable rotateDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.icon_arrow_down);
            rotateDrawable.mutate();
            mTvAlbum.setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable,null);
            mTvAlbum.setCompoundDrawablePadding(ScreenUtils.dpToPx(2.0F));
            ObjectAnimator.ofInt(rotateDrawable, "level", 10000, 0).setDuration(300L).start();
        }
    }
}
