package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a wheel: the numbers from min to max, one per row.
 */
public class ArrayWheelAdapter {

    protected final Context context;
    private final int min;
    private final int max;
    private int textGravity = Gravity.CENTER;

    public ArrayWheelAdapter(Context context, int min, int max) {
        this.context = context;
        this.min = min;
        this.max = max;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(min + index);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setGravity(textGravity);
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
    }
}
