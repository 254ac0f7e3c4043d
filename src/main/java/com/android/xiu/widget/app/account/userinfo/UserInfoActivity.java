/*
 * Shows the signed-in user's profile and lets each field be edited. initData fills the views from
 * UserSession, and a gender saved in PrefsStore takes precedence over the session value. Clicks
 * open the edit page (request 1), the album picker (request 2), a gender ChoiceDialog or the
 * birthday TimeDialog. Nickname, description and avatar changes go through UserInfoPresenter and
 * reach UserSession and the views only in its success callback. Gender and birthday are written
 * locally first and sent with no callback. Each no-change check reads UserSession.
 */
package com.android.xiu.widget.app.account.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerUserInfoComponent;

import app.di.UserInfoModule;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.edit.UserInfoEditActivity;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.model.enums.EnumAgeType;
import com.android.xiu.widget.model.enums.EnumGenderType;
import com.android.xiu.widget.model.enums.EnumUserEditType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.ChoiceDialog;
import com.android.xiu.widget.widget.TimeDialog;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.jess.arms.mvp.c_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.session.UserSession;

import userinfo.UserInfoRepository;

import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.DateTimeUtils;
import app.util.StringUtils;
import app.logging.LogReporter;

import com.jess.arms.di.component.AppComponent;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseBzShowActivity<UserInfoPresenter> implements
        UserInfoRepository, ChoiceDialog.ChoiceListener, View.OnClickListener {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    /**
     * Overlay on the avatar: initData gives it bg_black_50_circle when no avatar is stored, and a
     * newly picked photo switches it to bg_black_circle before the upload starts.
     */
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    //头像的选择
    ChoiceDialog choiceDialog;
    TimeDialog timeDialog;

    /**
     * Success callback for updateNickname, so the label and UserSession change only after the
     * server accepts the edit. The second argument is the presenter's result string, which is
     * always empty, and it goes unused.
     */
    private void applyNickName(String nickName,String avatar){

        tvNickName.setText(nickName);
        //更新本地保存
        UserSession.getInstance().setNickName(nickName);
    }

    private void applyDescription(String description,String avatar){
        tvDescription.setText(description);
        //更新本地保存
        UserSession.getInstance().setDescription(description);
    }

    /**
     * uploadAvatar calls this as applyAvatar(local photo, uploaded path, presenter result). The
     * local photo is shown and handed to updateAvatar, and setAvatar stores the uploaded path,
     * which arrives here as avatarUpload. The third argument is the presenter's empty string and
     * is unused.
     */
    private void applyAvatar(String showUrl,String avatarUpload,String avatar){

        //显示用户头像
        GlideLoader.loadImage(ivAvatar, showUrl);

        //更新头像本地保存
        UserSession.getInstance().updateAvatar(showUrl);
        //保存上传后的头像地址
        UserSession.getInstance().setAvatar(avatarUpload);
    }

    /**
     * 上传头像
     *
     * @param showUrl 选择的头像
     * @param avatar 图片上传后返回的地址
     */
    private void uploadAvatar(String showUrl,String avatar){
        if(mPresenter != null){

            // The presenter runs this callback only on a successful response, so a rejected update
            // leaves the old avatar in both the view and UserSession.
            mPresenter.updateAvatar(avatar, avatarUpload ->applyAvatar(showUrl,avatar,avatarUpload));
        }
    }

    /**
     * Maps the gender code to a label: 1 gives 男, 2 gives 女 and 3 gives 未知. Any other value, such
     * as 0, shows the 请输入 prompt.
     */
    private void updateSexText(int sex){
        String sexValue;
        if(sex == 1){
            sexValue = "男";
        }else if(sex == 2){
            sexValue = "女";
        }else if(sex == 3){
            sexValue = "未知";
        }else{
            sexValue = "请输入";
        }
        //显示性别更新
        tvSex.setText(sexValue);
    }

    /**
     * ChoiceListener callback for the gender dialog opened from tvSex, which uses the index
     * directly as the gender code. The avatar dialog gets onAvatarOptionSelected instead. The
     * label always refreshes, but session, prefs and server change only when the code differs from
     * UserSession's, so picking the current gender again sends nothing.
     */
    @Override
    public void onOptionSelected(int index) {
        //性别
        updateSexText(index);

        //当用户更改性别后，才要上传服务器
        if(index != UserSession.getInstance().getGender()){
            //本地更新下性别
            UserSession.getInstance().setGender(index);
            //只有男士和女士才保存到本地
            if(index == EnumGenderType.男士.getValue() || index == EnumGenderType.女士.getValue()){
                //保存用户性别到本地
                PrefsStore.getInstance().putInt("sp_gender",index);
            }
            //上传服务器
            if(mPresenter != null){
                // Sent with no callback, so a server failure is not undone: session and prefs
                // already hold the new value.
                mPresenter.updateGender(index,null);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if(!TextUtils.isEmpty(UserSession.getInstance().getAvatar())){
            GlideLoader.loadImage(ivAvatar, UserSession.getInstance().getAvatar());
        }else{
            viewCover.setBackground(getResources().getDrawable(R.drawable.bg_black_50_circle));
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().getNickName())){
            tvNickName.setText(UserSession.getInstance().getNickName());
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().getDescription())){
            tvDescription.setText(UserSession.getInstance().getDescription());
        }
        if(UserSession.getInstance().getShowId() > 0){
            tvId.setText(""+UserSession.getInstance().getShowId());
        }

        //获取本地保存的性别
        int genderLocal = PrefsStore.getInstance().getInt("sp_gender");
        // A positive gender in prefs overrides the session value. updateSexText and the later
        // no-change check in onOptionSelected then see that value.
        if(genderLocal > 0){
            UserSession.getInstance().setGender(genderLocal);
        }
        updateSexText(UserSession.getInstance().getGender());
        // Each click builds a new dialog that lists the names of the 男士 and 女士 constants. The
        // choice comes back through onOptionSelected.
        tvSex.setOnClickListener(v -> new ChoiceDialog(this, this, EnumGenderType.男士.name(), EnumGenderType.女士.name()).show());
        String birthdayDate = UserSession.getInstance().getBirthday();
        if(!TextUtils.isEmpty(birthdayDate)){
            tvBirthday.setText(birthdayDate);
        }
        String phone = UserSession.getInstance().getMobile();
        if(!TextUtils.isEmpty(phone)){
            tvPhone.setText(StringUtils.maskString(phone,2,4));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .setModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Opens the edit page for one field with request code 1. The model goes out as edit_model and
     * comes back in the result alongside edit_content.
     */
    public void openEditPage(int model){
        Intent toEdit = new Intent(this,UserInfoEditActivity.class);
        toEdit.putExtra("edit_model",model);
        startActivityForResult(toEdit,1);
    }

    /**
     * Works out an age bucket from the birth year alone and saves it under sp_age. A blank
     * birthday leaves the stored bucket unchanged.
     */
    public void updateAgeType(String birthday){
        if(StringUtils.isNotBlank(birthday)){
            Date fromDate = DateTimeUtils.parseDate(birthday,"yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            //获得出生时间
            calendar.setTime(fromDate);
            int fromYear = calendar.get(Calendar.YEAR);
            // The age is counted inclusively: a birth year 19 years before the current one gives
            // age 20, which lands in 二十岁到三十岁.
            int age = nowYear - fromYear + 1;
            int ageType = 0;
            // The branches are checked in order, so age 30 lands in 二十岁到三十岁 and age 40 in 三十岁到四十岁.
            // Every integer age matches one branch.
            if(age < 20){
                ageType = EnumAgeType.二十岁以下.getValue();
            }else if(age >= 20 && age <= 30){
                ageType = EnumAgeType.二十岁到三十岁.getValue();
            }else if(age >= 30 && age <= 40){
                ageType = EnumAgeType.三十岁到四十岁.getValue();
            }else if(age > 40){
                ageType = EnumAgeType.四十岁以上.getValue();
            }

            PrefsStore.getInstance().putInt("sp_age",ageType);
        }
    }

    /**
     * Request 1 is the edit page and request 2 the album picker. Any other code is ignored, as is
     * a result that is not RESULT_OK or carries no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                if(data != null){
                    int model = data.getIntExtra("edit_model",0);
                    String content = data.getStringExtra("edit_content");
                    if(model == EnumUserEditType.昵称.getValue()){
                        //判断nick是否有变化
                        if(!TextUtils.equals(content,UserSession.getInstance().getNickName())){
                            //更新到后台
                            if(mPresenter != null){
                                // Only a changed nickname is sent. Any edit_model other than 昵称
                                // takes the description branch below.
                                mPresenter.updateNickname(content,avatar->applyNickName(content,avatar));
                            }
                        }
                    }else{
                        //简介是否修改
                        if(!TextUtils.equals(content,UserSession.getInstance().getDescription())){
                            //更新到后台
                            if(mPresenter != null){
                                mPresenter.updateDescription(content,avatar->applyDescription(content,avatar));
                            }
                        }
                    }
                }
            }
        }else  if(requestCode == 2){
            //头像
            if(resultCode == Activity.RESULT_OK){
                if(data != null){
                    String photo = data.getStringExtra("photo");
                    // Needs a non-empty photo path that differs from the stored avatar, so
                    // choosing the same photo again does nothing.
                    if(!TextUtils.equals(photo, UserSession.getInstance().getAvatar()) && !TextUtils.isEmpty(photo) ){
                        //更换了头像
                        //上传图片
                        viewCover.setBackground(getResources().getDrawable(R.drawable.bg_black_circle));
                        // Works in two steps: LogReporter.uploadImage uploads the local file
                        // first, and the path it returns is then sent through uploadAvatar to
                        // update the profile.
                        LogReporter.getInstance().uploadImage(photo,(path)->{
                            uploadAvatar(photo,path);
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }

    /**
     * Click handler wired up by UserInfoActivity_ViewBinding. btn_edit_info is bound too, but it
     * reaches the default branch and does nothing.
     */
    @OnClick({R.id.toolbar,R.id.btn_nickname,R.id.btn_avatar,R.id.btn_edit_info,R.id.btn_description,R.id.btn_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toolbar:
                killMyself();
                break;
            case R.id.btn_nickname:
                openEditPage(EnumUserEditType.昵称.getValue());
                break;
            case R.id.btn_description:
                openEditPage(EnumUserEditType.简介.getValue());
                break;
            case R.id.btn_avatar:
                showAvatarDialog();
                break;
            case R.id.btn_birthday:
                showBirthdayPicker();
                break;
            default:
                break;

        }
    }


    /**
     * 选择生日
     */
    public void showBirthdayPicker(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int theYear = 0;
        int theMonth = 0;
        int theDay = 0;
        try {

            String birthdayAvatar = UserSession.getInstance().getBirthday();
            if(TextUtils.isEmpty(birthdayAvatar)){
                birthdayAvatar = sdf.format(new Date());
            }
            Date dateDefault = sdf.parse(birthdayAvatar);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateDefault);
            theYear = calendar.get(Calendar.YEAR);
            theMonth = calendar.get(Calendar.MONTH);
            theDay = calendar.get(Calendar.DATE);
        } catch (Throwable e) {
            // If parsing fails, year, month and day stay 0 and the dialog is built with those
            // values.
            e.printStackTrace();
        }


        // The dialog is built only once, so the preset date comes from the first call, and later
        // calls just call setDay(1) and show it. Adding 1 turns Calendar's zero-based month into a
        // one-based one.
        if(timeDialog == null){
            timeDialog = new TimeDialog(this,this,theYear,theMonth + 1,theDay,0,6);
        }
        timeDialog.setDay(1);
        timeDialog.show();
    }

    //显示头像设置dialog
    public void showAvatarDialog(){
        if(choiceDialog == null){
            choiceDialog = new ChoiceDialog(this,this::onAvatarOptionSelected);
        }
        if(choiceDialog.isShowing()){
            return;
        }
        choiceDialog.show();
    }

    /**
     * 头像: the album option picks one local photo, which goes through the crop (UserAvatarActivity)
     * and comes back with request code 2 for the upload.
     */
    private void onAvatarOptionSelected(int option){
        if(option == 2){
            Intent toAlbum = new Intent(this, LocalFileActivity.class);
            toAlbum.putExtra("photo",true);
            toAlbum.putExtra("single_choose",true);
            // Sets the photo and single_choose extras. onActivityResult reads the chosen path back
            // from the photo extra under request code 2.
            startActivityForResult(toAlbum,2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_time_cancel:
                timeDialog.dismissDialog();
                break;
            case R.id.tv_time_ok:
                timeDialog.dismissDialog();
                int theYear = timeDialog.getYear();
                int theMonth = timeDialog.getMonth();
                int theDay = timeDialog.getDay();

                Calendar today  = Calendar.getInstance(Locale.CHINA);
                today.set(Calendar.YEAR,theYear);
                today.set(Calendar.MONTH,theMonth);
                today.set(Calendar.DAY_OF_MONTH,theDay);
                // The string has no zero padding and adds one to the month index, so month index 2
                // and day 5 give year-3-5. This exact string is compared, stored and sent.
                String birthday = theYear + "-" + (theMonth + 1) + "-" + theDay;
                Logger.info(TAG,"birthday:" + birthday);
                //相等，跳过
                if(TextUtils.equals(birthday,UserSession.getInstance().getBirthday())){
                    // An unchanged birthday skips the UI update, the upload and the age bucket.
                    return;
                }
                //更新UI
                tvBirthday.setText(birthday);
                //保存至本地
                UserSession.getInstance().setBirthday(birthday);
                //上传服务器
                if(mPresenter != null){
                    // Sent with no callback, so the label and session keep the new birthday
                    // whatever the server answers. The age bucket in prefs is recalculated right
                    // after this.
                    mPresenter.updateBirthday(birthday,null);
                }

                //更新用户的年龄类型
                updateAgeType(birthday);


                break;
        }
    }
}
