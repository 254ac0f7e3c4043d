package com.android.xiu.widget.app.account.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.avatar.UserAvatarActivity;
import com.android.xiu.widget.app.account.edit.UserInfoEditActivity;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.UserInfo;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

import app.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The profile's avatar: the album choice opens the local photos for one pick, and the picked photo
 * is cropped and handed back to the profile, which uploads it and saves and shows the new avatar.
 * The profile's gender: tapped, it offers 男士 and 女士, and the one picked is sent, shown and kept.
 * The profile's 修改生日 shows the year, month and day wheels side by side on the picker's panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAvatarTest {

    /** The media store's image table, as the photo picker queries it. */
    public static final class Images extends ContentProvider {
        final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "orientation",
                "bucket_id", "bucket_display_name", "mini_thumb_magic", "_size", "mime_type"});

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void albumPhotoIsPickedCroppedAndUploaded() throws Exception {
        Images images = new Images();
        for (int i = 1; i <= 2; i++) {
            File photo = PlayerScreen.localFile("photo" + i + ".jpg");
            images.rows.addRow(new Object[]{i, photo.getName(), photo.getPath(), 0, "b", "Camera", 0, photo.length(), "image/jpeg"});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, images);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        try (LocalApi api = new LocalApi().point()) {
            UserSession.getInstance().setUserInfo(new UserInfo());
            UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

            // the avatar row, then "album" in the choice that opens
            profile.findViewById(R.id.btn_avatar).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
            ShadowActivity.IntentForResult toAlbum = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(LocalFileActivity.class.getName(), toAlbum.intent.getComponent().getClassName());

            // the picker lists the two photos; the second is tapped and goes to the crop
            LocalFileActivity picker = Robolectric.buildActivity(LocalFileActivity.class, toAlbum.intent).setup().get();
            GridView grid = picker.findViewById(R.id.grid_photo);
            assertTrue(LocalApi.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
            grid.getAdapter().getView(1, null, grid).findViewById(R.id.photo_iv_image).performClick();
            ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
            assertEquals(UserAvatarActivity.class.getName(), toCrop.intent.getComponent().getClassName());

            UserAvatarActivity crop = Robolectric.buildActivity(UserAvatarActivity.class, toCrop.intent).setup().get();
            crop.findViewById(R.id.btn_confirm).performClick();
            shadowOf(picker).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            assertTrue(picker.isFinishing());
            String cropped = shadowOf(picker).getResultIntent().getStringExtra("photo");
            assertTrue(new File(cropped).length() > 0);

            // handed back under the request code the profile uploads from, which uploads it and saves the new avatar
            assertEquals(2, toAlbum.requestCode);
            String uploaded = api.url() + "/media/avatar.png";
            api.answer("/client/user/upload_avatar", 200, "{\"flag\":true,\"code\":\"0000\",\"file_url\":\"" + uploaded + "\"}")
                    .answer("/client/user/edit_avatar", 200, "{\"flag\":true,\"code\":\"0000\"}");
            shadowOf(profile).receiveResult(toAlbum.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertTrue(LocalApi.await(() -> api.asked.contains("/client/user/edit_avatar")));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/upload_avatar")).contains(new File(cropped).getName()));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/edit_avatar")).contains(uploaded));
            assertTrue(LocalApi.await(() -> uploaded.equals(UserSession.getInstance().getAvatar())));
            assertTrue(LocalApi.await(() -> profile.ivAvatar.getDrawable() != null));
            // shown at an avatar's size, it leaves the profile's rows on screen
            View window = profile.getWindow().getDecorView();
            Screen.layOut(window);
            Rect shown = new Rect();
            assertTrue(profile.findViewById(R.id.btn_avatar).getGlobalVisibleRect(shown) && !shown.isEmpty());
        }
    }

    @Test
    public void genderPickedOnTheProfileIsSentShownAndKept() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/user/edit_gender", 200, "{\"flag\":true,\"code\":\"0000\"}");
            UserSession.getInstance().setUserInfo(new UserInfo());
            UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

            profile.findViewById(R.id.tv_sex).performClick();
            TextView female = ShadowDialog.getLatestDialog().findViewById(R.id.tv_album);
            assertEquals("女士", female.getText().toString());
            female.performClick();
            assertEquals("女", profile.tvSex.getText().toString());
            assertTrue(LocalApi.await(() -> api.asked.contains("/client/user/edit_gender")));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/edit_gender")).contains("\"gender\":2"));
            UserInfoActivity reopened = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            assertEquals("女", reopened.tvSex.getText().toString());
        }
    }

    @Test
    public void birthdayPickerShowsItsWheelsSideBySideOnAPanel() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            UserSession.getInstance().setUserInfo(new UserInfo());
            UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            profile.findViewById(R.id.btn_birthday).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            View wheels = picker.findViewById(R.id.wheel_container);
            View day = picker.findViewById(R.id.day_wheel);
            Rect shown = new Rect();
            assertTrue(day.getParent() == wheels && day.getGlobalVisibleRect(shown) && shown.height() == day.getHeight());
            assertEquals(picker.findViewById(R.id.year_wheel).getTop(), day.getTop());
            assertFalse(picker.findViewById(R.id.hour_wheel).isShown());
            assertNotNull(((View) wheels.getParent()).getBackground());
        }
    }

    /** The profile's 昵称 and 简介 each open an edit page that shows only its own field. */
    @Test
    public void editPageShowsOnlyTheFieldEdited() {
        UserSession.getInstance().setUserInfo(new UserInfo());
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        for (int row : new int[]{R.id.btn_nickname, R.id.btn_description}) {
            profile.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                    shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
            Screen.layOut(edit.getWindow().getDecorView());
            boolean nickname = row == R.id.btn_nickname;
            assertEquals(nickname, Screen.onScreen(edit.findViewById(R.id.et_nickName)));
            assertEquals(!nickname, Screen.onScreen(edit.findViewById(R.id.et_description)));
        }
    }
}
