package listener;

import androidx.fragment.app.Fragment;

import com.android.xiu.widget.model.entity.ItabData;

/**
 * Makes the page of one tab of a tab strip: its position, the tab's id and title, and its data.
 */
public interface CategoryTabListener {

    Fragment createFragment(int position, int id, String title, ItabData tabData);
}
