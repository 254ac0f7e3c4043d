/*
 * Shows the creator of the shared current video and a list of that creator's works. initParms
 * copies the video from AppState and reports the page path, then initData fills the avatar, name,
 * description and VIP badge from that copy and puts a VideoListFragment in fl_container, so
 * initParms must run before initData. A PageEvent from the event bus later sets the works-count
 * label and resizes the view behind it. onDestroy clears the shared video unless the activity is
 * being recreated.
 */
package com.android.xiu.widget.app.play.creatorinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.videolist.VideoListFragment;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.beizi.ad.R;

import app.logging.LogReporter;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.PageEvent;

import com.jess.arms.di.component.AppComponent;

import app.util.StringUtils;

import app.util2.GlideLoader;
import app.util2.ScreenUtils;

/**
 * 作者信息
 */
public class CreatorInfoActivity extends BaseBzShowActivity {

    /**
     * The views below are assigned by CreatorInfoActivity_ViewBinding from the layout that
     * initView returns, and they are set back to null when that binding is unbound.
     */
    @BindView(R.id.iv_creator_avatar)
    CircleImageView ivCreatorAvatar;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.iv_vip_user)
    ImageView ivVipUser;
    @BindView(R.id.tv_creator_desc)
    TextView tvCreatorDesc;
    @BindView(R.id.tv_creator_w_count)
    TextView tvCreatorWCount;
    @BindView(R.id.v_w_count)
    View vWCount;

    /**
     * Copy of AppState's current video taken in initParms. When it is null, every view keeps its
     * layout default and no works list is added.
     */
    private Video video;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain every @BindView id, plus btn_back and fl_container, because the
        // binding and initData look all of them up.
        return R.layout.activity_creator_info;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null because getString is called on it directly. onDestroy clears the
        // shared current video (kept across a configuration change), so it must still be set when
        // this screen is created.
        video = AppState.getInstance().getCurrentVideo();
        LogReporter.getInstance().pushPage(parms.getString("data_ev_path"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (video != null) {
            // A blank avatar URL skips the load, so the view keeps whatever image the layout gives
            // it.
            if (StringUtils.isNotBlank(video.getCreatorAvatar())) {
                GlideLoader.loadCenterCropImage(ivCreatorAvatar, video.getCreatorAvatar());
            }
            tvCreatorName.setText(video.getCreator());
            if (StringUtils.isNotBlank(video.getCreatorDesc())) {
                tvCreatorDesc.setText(video.getCreatorDesc());
            }
            // A null or false isVipUser falls to the else branch, which uses the plain badge with
            // the purple name colour. Only TRUE gives the alternate badge with a white name.
            if (Boolean.TRUE.equals(video.isVipUser())) {
                ivVipUser.setImageDrawable(getDrawable(R.drawable.ic_vip_user_c));
                tvCreatorName.setTextColor(getResources().getColor(R.color.white));
            } else {
                ivVipUser.setImageDrawable(getDrawable(R.drawable.ic_vip_user));
                tvCreatorName.setTextColor(getResources().getColor(R.color._8D81F0));
            }

            // The works list is keyed by the video's resource id, together with the creator-home
            // tab type.
            String userId = video.getResId();
            // 作品Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, VideoListFragment.newInstanceWithPath(EnumTabType.原创作者主页.getValue(), "", userId));
            // commitAllowingStateLoss lets the replace go through even after state has been saved.
            // If the activity is then restored, this fragment change may be lost.
            transaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // The binding wires only btn_back to this handler, so every other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // empty
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared video so no later screen reads this creator's video. A configuration
        // change keeps it, as the recreated screen reads it again in initParms.
        if (!isChangingConfigurations()) {
            AppState.getInstance().setCurrentVideo(null);
        }
    }

    @Subscriber
    public void onEventMainThread(PageEvent event) {
        if (event != null) {
            // A count of zero or less leaves the label and the background view as they are.
            if (event.getPage() <= 0) {
                return;
            }
            // tvCreatorWCount is null after unbind, so an event that arrives after teardown is
            // ignored here.
            if (tvCreatorWCount != null) {
                tvCreatorWCount.setText("作品" + event.getPage());

                ViewGroup.LayoutParams params = vWCount.getLayoutParams();
                // A page count above 9 adds 8dp to the label's width. For example, a label 40px
                // wide with a count of 12 gives 40px plus dpToPx(8), while a count of 5 gives
                // exactly 40px.
                params.width = event.getPage() > 9 ? tvCreatorWCount.getWidth() + ScreenUtils.dpToPx(8.0F) : tvCreatorWCount.getWidth();
                vWCount.setLayoutParams(params);
            }
        }
    }
}
