package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.permission.ContactsPermission;
import app.permission.OverlayPermissionEntity;

/** The permission page's rows: item_permission_guide holds the views the holder binds (once an empty layout). */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideAdapterTest {

    @Test
    public void rowsBindAndShow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        ContactsPermission contacts = new ContactsPermission();
        OverlayPermissionEntity overlay = new OverlayPermissionEntity();
        contacts.setDesc(R.string.app_name);
        overlay.setDesc(R.string.app_name);
        for (app.permission.PermissionEntity e : Arrays.asList(contacts, overlay)) {
            e.setNormalDrawable(R.drawable.fan_widget_two);
            e.setCheckDrawable(R.drawable.fan_widget_two);
        }
        list.setAdapter(new PermissionGuideAdapter(Arrays.asList(contacts, overlay)));
        ListHost.layOut(list);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertTrue(row.findViewById(R.id.iv_icon).getHeight() > 0);
        assertTrue(row.getHeight() > 0);
    }
}
