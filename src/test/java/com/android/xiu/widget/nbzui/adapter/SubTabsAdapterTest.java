package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.Category;
import com.beizi.ad.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

/** A tile rebound to a category that carries only the other kind of feed ad drops what it showed before. */
@RunWith(RobolectricTestRunner.class)
public class SubTabsAdapterTest {

    @Test
    public void tileOfOtherAdKeepsNoStaleTitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        SubTabsAdapter adapter = new SubTabsAdapter();
        list.setAdapter(adapter);
        adapter.setNewData(Collections.singletonList(new Category(1, "风景")));
        ListHost.layOut(list);
        NativeUnifiedADData ad = (NativeUnifiedADData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class}, (proxy, method, args) -> null);
        adapter.setNewData(Collections.singletonList(new Category(ad)));
        ListHost.layOut(list);
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
