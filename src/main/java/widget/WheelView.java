package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import adapters.ArrayWheelAdapter;
import wheel.OnWheelChangedListener;

/**
 * A scrolling wheel of the adapter's item texts; the current item is the one in the middle.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, oldValue, newValue);
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(adapter.getItemText(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(texts.length - 1, 0));
        setDisplayedValues(texts.length > 0 ? texts : new String[]{""});
    }

    /** How many rows are shown, through the wheel's height. */
    public void setVisibleItems(int count) {
        setMinimumHeight((int) (count * 40 * getResources().getDisplayMetrics().density));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    /** animated is not honoured: the wheel jumps to the item. */
    public void setCurrentItem(int index, boolean animated) {
        setValue(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /** The fading of the rows at the wheel's top and bottom edges. */
    public void setDrawShadow(boolean drawShadow) {
        setVerticalFadingEdgeEnabled(drawShadow);
    }
}
