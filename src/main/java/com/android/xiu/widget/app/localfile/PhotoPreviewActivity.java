/*
 * Previews one local photo. The photo is the YYMediaItem read from the "photo" extra; Glide loads
 * its path as a File into zoomImage, and mCheckBox shows its select flag. All four click targets
 * end in onBackPressed: back, next, the image, and the checkbox (after it toggles the flag).
 * onBackPressed puts the item back under the same "photo" key with RESULT_OK, so the caller sees
 * any change. initData reads mCheckBox and zoomImage, so the views must be bound before it runs.
 */
package com.android.xiu.widget.app.localfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.YYMediaItem;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import com.jess.arms.di.component.AppComponent;

public class PhotoPreviewActivity extends BaseBzShowActivity {
    @BindView(R.id.image)
    ImageView zoomImage;

    @BindView(R.id.cb_preview_select)
    CheckBox mCheckBox;

    private YYMediaItem mediaItem;

    @Override
    public int initView( @Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_preview1;
    }
    private void loadImage(String url,ImageView imageView) {
        // A null view or an empty path skips loading, so the image stays blank.
        if (imageView==null||TextUtils.isEmpty(url)){
            return;
        }
        // The value is treated as a file path on the device, not as a web URL.
        Glide.with(this)
                .load(new File(url))
                .into(imageView);
    }


    private void toggleSelection() {
        // Flips the flag and then leaves at once, so one tap both changes the selection and
        // returns it. For example, select true becomes false, the box shows unchecked, and the
        // result carries false.
        mediaItem.setSelect(!mediaItem.isSelect());
        // A CheckBox toggles itself when clicked, before onViewClick runs, so this line brings its
        // state back in line with the item's flag.
        mCheckBox.setChecked(mediaItem.isSelect());
        onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A bad extra, such as an object of another type, is only logged here; mediaItem then
        // stays null and nothing is shown.
        try {
            Intent intent = getIntent();
            mediaItem = (YYMediaItem)intent.getSerializableExtra("photo");
            if (mediaItem!=null){
                String mediaPath = mediaItem.getMediaPath();
                mCheckBox.setChecked(mediaItem.isSelect());
                loadImage(mediaPath,zoomImage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.image, R.id.cb_preview_select})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                onBackPressed();
                break;
            case R.id.image:
                onBackPressed();
                break;
            case R.id.cb_preview_select:
                toggleSelection();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the item.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("photo", mediaItem);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

}
