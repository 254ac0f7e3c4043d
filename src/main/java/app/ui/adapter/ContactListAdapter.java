/*
 * Lists contacts sorted by pname, adding an alphabet section index and per-row letter headers
 * built from the pinyin of each name. setItems sorts the incoming list and keeps it as contacts,
 * which convert reads for neighbour comparisons and setItemSelected updates; setHideSections turns
 * the headers off. Rows for contacts that share a name also show the phone number.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.beizi.ad.R;

import java.util.Collections;
import java.util.List;

import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;

import app.util2.StringUtils;
import app.util2.TextHelper;

public class ContactListAdapter extends BaseListAdapter<ContactInfo> implements SectionIndexer{

	public ContactListAdapter(Context pContext) {
		super(pContext, R.layout.item_contact_list);
	}

	/**
	 * Index 0 is the '#' section for names starting with a digit; indexes 1 to 26 are A to Z,
	 * shared by getSections and getPositionForSection.
	 */
	private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * 获取联系人姓名拼音首拼
	 */
	private String pinyinInitial(String nameOfContact) {
		String initial = "";
		// An empty name or empty pinyin yields "", which never matches [A-Z] in convert.
		if (TextUtils.isEmpty(nameOfContact)) {
			return initial;
		}
		String pinyinName = TextHelper.toPinyin(nameOfContact);
		if (!TextUtils.isEmpty(pinyinName)) {
			initial = pinyinName.substring(0, 1).toUpperCase();
		}
		return initial;
	}

	private static int compareByPname(ContactInfo lhs, ContactInfo rhs) {
		return lhs.getPname().compareToIgnoreCase(rhs.getPname());
	}

	@Override
	public void setItems(List<ContactInfo> items) {
		if (null != items) {
			// Sorts the caller's list in place and keeps that same reference, so convert's
			// neighbour checks see the sorted order. A null list leaves contacts unchanged.
			Collections.sort(items, (lhs, rhs) -> compareByPname(lhs, rhs));
			contacts = items;
		}
		super.setItems(items);
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Walks back from the requested section until one has a match, returning the first row
		// whose name's first character matches according to StringUtils.matchesInitials; e.g.
		// asking for 'C' with no C names but some B names returns the first B row, and no match at
		// all returns 0.
		for (int i = sectionIndex; i >= 0; i--) {
			for (int j = 0; j < getCount(); j++) {
				ContactInfo item = getItem(j);
				if (i == 0) {
					// For numeric section
					for (int k = 0; k <= 9; k++) {
						if (item != null && !TextUtils.isEmpty(item.getName()) &&
								StringUtils.matchesInitials(String.valueOf(item.getName().charAt(0)), String.valueOf(k))) {
							return j;
						}
					}
				} else {
					if (item != null && !TextUtils.isEmpty(item.getName()) &&
							StringUtils.matchesInitials(String.valueOf(item.getName().charAt(0)),
									String.valueOf(sectionLetters.charAt(i)))) {
						return j;
					}
				}
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		String[] sections = new String[sectionLetters.length()];
		for (int i = 0; i < sectionLetters.length(); i++)
			sections[i] = String.valueOf(sectionLetters.charAt(i));
		return sections;
	}

	/**
	 * 联系人列表
	 */
	private List<ContactInfo> contacts;

	@Override
	public void convert(ViewHolder holder, ContactInfo item, int position) {
		// 显示分组左侧的联系人名字，同名时，显示号码，分成2行
		if (position > 0 && TextUtils.equals(contacts.get(position - 1).getName(), item.getName())) {
			// Showing the phone when the previous or next row has the same name lets two
			// same-named contacts be told apart.
			holder.setVisibility(R.id.tv_phone, View.VISIBLE);
			holder.setText(R.id.tv_phone, item.getMobilePhone());
		} else if (contacts.size() > position + 1 && TextUtils.equals(contacts.get(position + 1).getName(),
														item.getName())) {
			holder.setVisibility(R.id.tv_phone, View.VISIBLE);
			holder.setText(R.id.tv_phone, item.getMobilePhone());
		} else {
			holder.setVisibility(R.id.tv_phone, View.GONE);
		}

		TextView tvSortActor = (TextView) holder.getView(R.id.tv_sort_actor);
		// Hidden first so a recycled row never keeps a stale header; only the branches below turn
		// it back on.
		tvSortActor.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(item.getName())
				&& TextHelper.containsLetterOrChinese(String.valueOf(item.getName().substring(0, 1)))) {
			String pinyinInitial = pinyinInitial(item.getName());
			if (pinyinInitial.matches("[A-Z]") && !hideSections) {
				if (position == 0) {
					tvSortActor.setVisibility(View.VISIBLE);
					tvSortActor.setText(pinyinInitial.toUpperCase());
				} else {
					if (contacts != null) {
						// A header appears when this row's pinyin initial differs from the
						// previous row's, e.g. previous Wang (W) and current Zhao (Z) shows Z.
						if (contacts.size() > position
								&& !pinyinInitial.equalsIgnoreCase(pinyinInitial(contacts.get(position - 1).getName()))) {
							tvSortActor.setVisibility(View.VISIBLE);
							tvSortActor.setText(pinyinInitial.toUpperCase());
						} else {
							tvSortActor.setVisibility(View.GONE);
						}
					}
				}
			}
		} else {
			// Names not starting with a letter or Chinese character get a '#' header only in the
			// first row.
			if (position == 0 && !hideSections) {
				tvSortActor.setVisibility(View.VISIBLE);
				tvSortActor.setText("#");
			} else {
				tvSortActor.setVisibility(View.GONE);
			}
		}

		ImageView icon = (ImageView) holder.getView(R.id.iv_contact_select);
        icon.setImageDrawable(GlobalApp.getInstance().getResources().getDrawable(
        		item.isSelect() ? R.drawable.icon_select_red : R.drawable.photo_unselect));

		holder.setText(R.id.user_name, item.getName());
		holder.setTextColor(R.id.user_name, R.color.contact_name_text);

		// The divider is dropped under the last row.
		holder.setVisibility(R.id.divider, position < getCount() - 1 ? View.VISIBLE : View.GONE);
	}

	public void setHideSections(boolean hideSections) {
		this.hideSections = hideSections;
	}

	private boolean hideSections;

	public void setItemSelected(boolean selected, int index) {
		// Out-of-range indexes and a list never set are ignored; otherwise the flag is set and the
		// list redrawn.
		if (null != contacts && contacts.size() > index) {
			contacts.get(index).setSelect(selected);
			notifyDataSetChanged();
		}
	}
}
