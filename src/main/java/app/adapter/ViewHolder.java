/*
 * Caches a row's inflated view and its child lookups so list adapters can bind rows cheaply. get
 * either builds a holder, which inflates the layout and stores itself as the view's tag, or reads
 * that tag back off a recycled view. getView then remembers findViewById results per id, and the
 * setters chain on top of it.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;

public class ViewHolder {

    /**
     * 存放界面上的TextView，ImageView等
     */
    private final SparseArray<View> views;

    /**
     * 某个Item的view对象
     */
    private View convertView;

    private int position;//没有用到这个变量

    /**
     * Inflating with attachToRoot false applies the parent's layout params without adding the
     * view, because the list adds the row itself; the tag is what get reads back when the row is
     * recycled.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position) {
        this.position = position;
        this.views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        convertView.setTag(this);
    }

    /**
     * 获取某个holder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // The tag set by the constructor is read back, so a recycled row keeps the holder and
            // cached child views it was built with.
            return (ViewHolder) convertView.getTag();
        }

    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 通过某个view的Id去获得相应的view对象
     */
    public <T extends View> T getView(int viewId) {
        // Lookups are kept by id in the SparseArray, so a found view is searched for in the row
        // only once; the cast to T is unchecked.
        View view = views.get(viewId);

        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * 为TextView设置文字
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int colorId) {
        TextView tv = getView(viewId);
        // colorId is a color resource id resolved through the application's resources, not a color
        // value.
        tv.setTextColor(GlobalApp.getInstance().getResources().getColor(colorId));
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View v = getView(viewId);
        // Unlike the text setters, an id with no matching view is ignored here.
        if (v != null) {
            v.setVisibility(visibility);
        }
        return this;
    }

}
