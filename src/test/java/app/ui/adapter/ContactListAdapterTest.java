package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.ContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The contact picker's rows: name and number (shown for namesakes) are TextViews in item_contact_list (once plain Views). */
@RunWith(RobolectricTestRunner.class)
public class ContactListAdapterTest {

    @Test
    public void rowsShowNameAndNumber() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactListAdapter adapter = new ContactListAdapter(activity);
        adapter.setItems(Arrays.asList(new ContactInfo("Ann", "13800000001"), new ContactInfo("Ann", "13800000002")));
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(1, null, parent);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void recycledRowDropsItsSectionHeaderWhileSearching() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactListAdapter adapter = new ContactListAdapter(activity);
        adapter.setItems(Arrays.asList(new ContactInfo("Ann", "13800000001"), new ContactInfo("Bob", "13800000002")));
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_sort_actor).getVisibility());
        // a search hides the section headers; the row shown before comes back for another contact
        adapter.setHideSections(true);
        row = adapter.getView(0, row, parent);
        assertEquals(View.GONE, row.findViewById(R.id.tv_sort_actor).getVisibility());
    }
}
