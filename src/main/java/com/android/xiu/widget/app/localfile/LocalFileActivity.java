/*
 * Hosts the local-media picker. initData reads the launch extras into fields and builds either a
 * single photo tab or a video-plus-photo tab list, then passes the list to the tab view, which
 * calls createFragment to build each page with those fields copied into its arguments. Results
 * from screens started from here come back through onActivityResult. Some request codes pass a
 * result on to this screen's caller and finish, while others change the guide flag and ringtone
 * settings. A SwitchEvent from the event bus closes the screen, and the back key pops the fragment
 * back stack before finishing.
 */
package com.android.xiu.widget.app.localfile;

import org.simple.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import listener.CategoryTabListener;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.android.xiu.widget.app.localfile.video.LocalVideoFragment;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.TabHorizontalScrollView;
import com.galmevio.client.domain.entity.IRingInfo;

import app.event.StateEvent;
import app.event.SwitchEvent;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.RingtoneSetter;

import app.session.GuideConfigStore;

import app.util2.ActivityHelper;
import app.util2.Logger;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LocalFileActivity extends BaseBzShowActivity implements CategoryTabListener {

    @BindView(R.id.tab_top)
    TabHorizontalScrollView mTabView;

    /**
     * These launch values are read once in initData and copied into page arguments in
     * createFragment, so they must be set before setupTabs runs.
     */
    private int columnsId;
    private boolean singleChoose;
    private IRingInfo audioInfo;
    private int dataFrom;
    private int productType;
    private int relatedId;

    private boolean jumpFromHotTopic = false;

    private String relatedTopic;

    private int relatedTopicId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bz_local_file;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<ItabData> mList = new ArrayList<>();
        int index = 0;

        // When true, only the photo tab is shown; a missing extra counts as false and gives the
        // two-tab layout.
        boolean photo = getIntent().getBooleanExtra("photo", false);

        //判断用的字段
        columnsId = getIntent().getIntExtra("data_columns_id", EnumTabType.本地视频.getValue());
        // Missing extras fall back to defaults: the EnumTabType.本地视频 value for the column and the
        // source, EnumProductionType.未知 for the product type, 0 for the related id and false for
        // single choice.
        dataFrom = getIntent().getIntExtra("data_from", EnumTabType.本地视频.getValue());
        productType = getIntent().getIntExtra("data_product_type", EnumProductionType.未知.getValue());
        relatedId = getIntent().getIntExtra("data_related_id", 0);
        singleChoose = getIntent().getBooleanExtra("single_choose", false);

        jumpFromHotTopic = getIntent().getBooleanExtra("jump_from_hot_topic_activity", false);

        // getStringExtra gives null when the extra is absent, and that null is logged and then
        // forwarded to both page types.
        relatedTopic = getIntent().getStringExtra("data_related_topic");
        relatedTopicId = getIntent().getIntExtra("data_related_topic_id", 0);

        Logger.info("devlog","TopicName...." + relatedTopic);
        Logger.info("devlog","TopicId...." + relatedTopicId);

        // Null when no audio info was passed; the cast throws ClassCastException if the extra
        // holds some other Serializable type.
        audioInfo = (IRingInfo) getIntent().getSerializableExtra("data_audio_info");

        // Photo-only mode uses a single Category with id 1, sets the starting index to 1 and hides
        // the tab strip. Otherwise ids 0 and 1 give the video and photo pages, starting at index
        // 0.
        if (photo) {
            mList.add(new Category(1, getString(R.string.tab_title_local_photo)));
            index = 1;
            mTabView.hideTabs();
            LogReporter.getInstance().setEvPath("create.detail");
            LogReporter.getInstance().pushPage("ev.create.detail");
        } else {
            mList.add(new Category(0, getString(R.string.tab_local_video)));
            mList.add(new Category(1, getString(R.string.tab_local_photo)));

            LogReporter.getInstance().setEvPath("ev.create.detail");
            LogReporter.getInstance().pushPage("ev.create.detail");
        }

        mTabView.setTabEnabled(true);
        mTabView.setTabSize(17);
        mTabView.setTabBackground(R.color.color_transparent);
        mTabView.setTabBackGround(R.color.color_transparent);
        // Styling is applied before setupTabs. Passing this as the CategoryTabListener makes
        // setupTabs call createFragment for each tab.
        mTabView.setupTabs(mList, index, getSupportFragmentManager(), this);
        mTabView.hideOverlay();
    }

    /**
     * Returns the audio info read from the launch intent in initData; null before that runs or
     * when the extra was absent.
     */
    public IRingInfo getAudioInfo() {
        return audioInfo;
    }

    /**
     * The page is chosen by the tab's id, not its position: id 1 gives a LocalPhotoFragment in
     * select mode and any other id gives a LocalVideoFragment. In the two-tab list, id 0 at index
     * 0 is video and id 1 at index 1 is photo.
     */
    @Override
    public Fragment createFragment(int index, int id, String title, ItabData tabData) {
        if (id == 1) {

            LocalPhotoFragment photoFragment = new LocalPhotoFragment();
            Bundle data = new Bundle();
            data.putInt("data_columns_id", columnsId);
            data.putInt("data_from", dataFrom);
            data.putInt("data_product_type", productType);
            data.putBoolean("single_choose", singleChoose);
            data.putSerializable("data_audio_info", audioInfo);
            data.putInt("data_related_id", relatedId);
            data.putBoolean("jump_from_hot_topic_activity",jumpFromHotTopic);

            data.putString("data_related_topic",relatedTopic);
            data.putInt("data_related_topic_id",relatedTopicId);

            photoFragment.setArguments(data);
            photoFragment.setSelectMode(true);

            return photoFragment;
        } else {
            LocalVideoFragment localVideoFragment = new LocalVideoFragment();
            Bundle data = new Bundle();
            // The video page always gets the EnumTabType.本地视频 column value whatever columnsId
            // holds, and unlike the photo page it gets no single_choose flag.
            data.putInt("data_columns_id", EnumTabType.本地视频.getValue());
            data.putInt("data_from", dataFrom);
            data.putInt("data_product_type", productType);
            data.putString("data_title", "视频");
            data.putSerializable("data_audio_info", audioInfo);
            data.putInt("data_related_id", relatedId);
            data.putBoolean("jump_from_hot_topic_activity",jumpFromHotTopic);

            data.putString("data_related_topic",relatedTopic);
            data.putInt("data_related_topic_id",relatedTopicId);

            localVideoFragment.setArguments(data);

            return localVideoFragment;
        }
    }

    @Override
    public void onBackPressed() {
        // LogReporter's current page is popped only after the default back handling has run.
        super.onBackPressed();
        LogReporter.getInstance().popPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        // The binding wires only iv_back to this method. Going through onBackPressed means the
        // LogReporter page is popped as well.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2, every LocalPhotoFragment held by the support fragment manager has its
        // selection refreshed with null, whatever the result code. Only RESULT_OK is then passed
        // on to this screen's caller, which also finishes this screen.
        if (requestCode == 2) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof LocalPhotoFragment) {
                    LocalPhotoFragment photoFragment = (LocalPhotoFragment) fragment;
                    if (photoFragment != null) {
                        photoFragment.refreshSelection(null);
                    }
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == 996) {
            // 996 and 997 set the guide-dismissed flag to false and true respectively. 997 then
            // runs setRing(-2) and posts a StateEvent carrying the local-video tab value and
            // the callback's flag.
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            // onAction and dismiss are left empty, so only onResult has an effect here.
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void onResult(Boolean show) {
                    EventBus.getDefault().post(new StateEvent(EnumTabType.本地视频.getValue(), show));
                }

                @Override
                public void onAction(int errorCode) {

                }

                @Override
                public void dismiss() {

                }
            });
        } else if (requestCode == 8) {
            // Request 8 forwards only the photo string extra, and only when the result is OK and
            // carries an Intent; any other outcome leaves this screen open.
            if (resultCode == RESULT_OK &&  data != null) {
                Intent intent = new Intent();
                intent.putExtra("photo", data.getStringExtra("photo"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SwitchEvent switchEvent) {
        // Any non-null SwitchEvent finishes this screen, except when ActivityHelper reports the
        // activity as invalid.
        if (switchEvent != null && !ActivityHelper.isActivityInvalid(LocalFileActivity.this)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled here. With more than one back-stack
        // entry it pops one, otherwise it finishes directly. Returning true keeps super.onKeyDown
        // from handling the key, while held-key repeats and other keys fall through to it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else
                finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
