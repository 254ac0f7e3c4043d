/*
 * Helper routines for the widget edit screen. They load frame and layer PNGs from a widget's
 * storage directory into preview ImageViews, fill views with photo URIs, and mirror typed text
 * into a preview. They also run a bottom-sheet date picker that updates a countdown or anniversary
 * preview. addwidget asks the launcher to pin a widget of a given provider class, or, where that
 * is unavailable, shows a WidgetSaveDialog whose callback plays a tutorial video. The slide-bitmap
 * and view-finder methods return parallel lists that initDefaultImages pairs by index.
 */
package com.android.xiu.widget.app.themewidget.widget.widgetconfig;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.widget.WidgetSaveDialog;
import com.dranolin.widget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.device.RomUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

public class WidgetEditController {
    private static final String TAG = "WidgetConfigController";
    /**
     * Used to start the tutorial video and to build the pin request and its broadcast; addwidget
     * checks it for null before pinning.
     */
    Context mContext;

    public WidgetEditController(Context context) {
        mContext = context;
    }

    /**
     * Wraps index by the list size, so index 7 over six bitmaps yields element 1. A negative index
     * gives a negative remainder and returns null, and an empty list throws ArithmeticException.
     */
    private Bitmap getBitmap(int index, List<Bitmap> list) {
        int size = index % list.size();
        if (size >= 0) {
            return list.get(size);
        }
        return null;
    }

    /**
     * Picks one of two fixed tutorial video URLs based on RomUtils.isFuntouchOs and opens it in
     * PlayerVideoActivity; this is the callback handed to WidgetSaveDialog.
     */
    private void playCourse() {
        String videoUrl;
        if (RomUtils.isFuntouchOs()) {
            videoUrl = "http://media.example/mp4/widgets/wzxzj/vivo.mp4";
        } else {
            videoUrl = "http://media.example/mp4/widgets/wzxzj/xiaomi.mp4";
        }
        PlayerVideoActivity.start(mContext, videoUrl);
    }

    protected void addwidget(Class<?> cls, Activity activity) {
        // On ROMs flagged by isMiui or isFuntouchOs the pin request is never attempted, and the
        // user gets the save dialog instead.
        if (RomUtils.isMiui() || RomUtils.isFuntouchOs()) {
            WidgetSaveDialog widgetSaveDialog = new WidgetSaveDialog(activity, this::playCourse);
            widgetSaveDialog.show();
            return;
        }
        Context context = mContext;
        // requestPinAppWidget exists only from API level O, and the launcher must also report pin
        // support; otherwise the same dialog fallback is used.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            WidgetSaveDialog widgetSaveDialog2 = new WidgetSaveDialog(activity, this::playCourse);
            widgetSaveDialog2.show();
            return;
        }
        ComponentName componentName = new ComponentName(mContext, cls);
        Intent intent = new Intent();
        intent.setAction("com.android.xiu.action.pin.success");
        // Request code 0 with an implicit intent carrying this action; newer platform levels
        // require an explicit mutability flag such as FLAG_IMMUTABLE.
        PendingIntent broadcast = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The pin request is asynchronous: the broadcast is sent only once the widget is actually
        // pinned, and null means no extra options bundle.
        AppWidgetManager.getInstance(mContext).requestPinAppWidget(componentName, null, broadcast);
    }

    /**
     * Returns down_1 through down_6 from the widget's directory in order. decodeFile yields null
     * for a missing or unreadable file, so the list always has six slots but entries may be null.
     */
    protected List<Bitmap> createSlideDownBitmaps(int widgetId) {
        String widgetDir = StorageDirs.getWidgetDir(widgetId);
        ArrayList arrayList = new ArrayList();
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_1.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_2.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_3.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_4.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_5.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "down_6.png"));
        return arrayList;
    }

    /**
     * Same as createSlideDownBitmaps, but for the up_1 to up_6 frames.
     */
    protected List<Bitmap> createSlideUpBitmaps(int widgetId) {
        String widgetDir = StorageDirs.getWidgetDir(widgetId);
        ArrayList arrayList = new ArrayList();
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_1.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_2.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_3.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_4.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_5.png"));
        arrayList.add(BitmapFactory.decodeFile(widgetDir + File.separator + "up_6.png"));
        return arrayList;
    }

    /**
     * Collects iv_in_1 to iv_in_10 in order. findViewById returns null for ids absent from view,
     * so entries can be null, which initDefaultImages tolerates.
     */
    protected List<ImageView> findImageInViews(View view) {
        ArrayList arrayList = new ArrayList();
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_1));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_2));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_3));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_4));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_5));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_6));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_7));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_8));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_9));
        arrayList.add((ImageView) view.findViewById(R.id.iv_in_10));
        return arrayList;
    }

    /**
     * Outgoing counterpart of findImageInViews, collecting iv_out_1 to iv_out_10.
     */
    protected List<ImageView> findImageOutViews(View view) {
        ArrayList arrayList = new ArrayList();
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_1));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_2));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_3));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_4));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_5));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_6));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_7));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_8));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_9));
        arrayList.add((ImageView) view.findViewById(R.id.iv_out_10));
        return arrayList;
    }

    /**
     * Fills outViews from downBitmaps and inViews from upBitmaps by cycling index: ten views over
     * six frames gives views 6 to 9 frames 0 to 3. Null views and null bitmaps are skipped, leaving
     * that view's previous image.
     */
    protected void initDefaultImages(List<Bitmap> downBitmaps, List<Bitmap> upBitmaps, List<ImageView> outViews, List<ImageView> inViews) {
        int i = 0;
        for (int i2 = 0; i2 < outViews.size(); i2++) {
            ImageView imageView = outViews.get(i2);
            if (imageView != null) {
                // getBitmap divides by downBitmaps.size(), so an empty frame list throws here as
                // soon as a non-null view is reached.
                Bitmap bitmap = getBitmap(i2, downBitmaps);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
        while (i < inViews.size()) {
            ImageView imageView2 = inViews.get(i);
            if (imageView2 != null) {
                Bitmap bitmap2 = getBitmap(i, upBitmaps);
                if (bitmap2 != null) {
                    imageView2.setImageBitmap(bitmap2);
                }
            }
            i++;
        }
    }

    /**
     * Sets the four layered images from top.png, middle.png, bottom.png and stylus.png. A file
     * that fails to decode sets a null bitmap, leaving that ImageView blank, and an id absent from
     * view throws NullPointerException.
     */
    protected void initRotatingImage(int widgetId, View view) {
        String widgetDir = StorageDirs.getWidgetDir(widgetId);
        ((ImageView) view.findViewById(R.id.iv_top)).setImageBitmap(BitmapFactory.decodeFile(widgetDir + File.separator + "top.png"));
        ((ImageView) view.findViewById(R.id.iv_middle)).setImageBitmap(BitmapFactory.decodeFile(widgetDir + File.separator + "middle.png"));
        ((ImageView) view.findViewById(R.id.iv_bg)).setImageBitmap(BitmapFactory.decodeFile(widgetDir + File.separator + "bottom.png"));
        ((ImageView) view.findViewById(R.id.iv_stylus)).setImageBitmap(BitmapFactory.decodeFile(widgetDir + File.separator + "stylus.png"));
    }

    /**
     * Assigns photoUris to imageViews by wrapping the index, so three views with two URIs get URIs
     * 0, 1, 0.
     */
    protected void loadImageViews(List<ImageView> imageViews, List<String> photoUris) {
        for (int i = 0; i < imageViews.size(); i++) {
            // Reuses URIs cyclically; an empty photoUris throws here, outside the try.
            int size = i % photoUris.size();
            if (size < 0) {
                size += photoUris.size();
            }
            try {
                // A failure for one view is caught and printed, so the remaining views still load.
                imageViews.get(i).setImageURI(Uri.parse(photoUris.get(size)));
            } catch (Exception e) {
                System.err.println("Failed to set image URI: " + e.getMessage());
            }
        }
    }

    /**
     * Copies editText's whole content into textView after every edit. The watcher is added rather
     * than replaced, so calling this twice attaches two watchers.
     */
    protected void setEditChangeListener(EditText editText, final TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                textView.setText(editText.getText());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Fills the bottom sheet with the date-picker layout, starting at today. Tapping text_view2
     * writes the picked date into textView and, for the two matching EnumSubWidgetType values,
     * into the preview view, then dismisses the sheet.
     */
    protected void showDateSelectDialog(final BottomSheetDialog bottomSheetDialog, final View view, final TextView textView, final int widgetType) {
        bottomSheetDialog.setContentView(R.layout.layout_widget_edit_controller);
        final DatePicker datePicker = bottomSheetDialog.findViewById(R.id.date_picker);
        Calendar instance = Calendar.getInstance();
        // The listener is null because the date is read from the picker only when confirm is
        // tapped.
        datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), null);
        TextView textView2 = bottomSheetDialog.findViewById(R.id.text_view2);
        // Without text_view2 the sheet is still shown, but it offers no way to confirm a date.
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = datePicker.getYear();
                    // DatePicker months are zero-based, so +1 gives the calendar month. No zero
                    // padding is added, so month 3, day 5 of year Y prints as Y-3-5.
                    int month = datePicker.getMonth() + 1;
                    int dayOfMonth = datePicker.getDayOfMonth();
                    String date = year + "-" + month + "-" + dayOfMonth;
                    String targetDate = year + "-" + month + "-" + dayOfMonth;
                    textView.setText(date);
                    Logger.info("quinn", "WidgetConfigController -> year : " + year + " month : " + month + " day : " + dayOfMonth);
                    if (widgetType == EnumSubWidgetType.生日倒计时.getValue()) {
                        View widgetView = view;
                        if (widgetView != null) {
                            try {
                                TextView textView3 = widgetView.findViewById(R.id.tv_target_date);
                                TextView textView4 = view.findViewById(R.id.text_view4);
                                textView3.setText(targetDate);
                                // Shows the day count that daysBetween returns from today to the
                                // chosen date, as plain text.
                                textView4.setText("" + DateTimeUtils.daysBetween(DateTimeUtils.getCurrentDay(), date));
                            } catch (Exception e) {
                                Logger.warnWithError(WidgetEditController.TAG, "error", e);
                            }
                        }
                    } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {
                        View widgetView = view;
                        if (widgetView != null) {
                            try {
                                TextView textView5 = widgetView.findViewById(R.id.tv_target_date);
                                TextView textView6 = view.findViewById(R.id.text_view4);
                                TextView textView7 = view.findViewById(R.id.text_view7);
                                TextView textView8 = view.findViewById(R.id.text_view8);
                                textView5.setText(targetDate);
                                // Appending 00:00 makes the target midnight of the chosen day. The
                                // difference string is split on colons and applied to the three
                                // fields only when it has exactly three parts; otherwise they keep
                                // their old text.
                                String[] split = DateTimeUtils.getTimeDiffString(DateTimeUtils.getCurrentDateTime(), date + " 00:00").split(":");
                                if (split.length == 3) {
                                    textView6.setText(split[0]);
                                    textView7.setText(split[1]);
                                    textView8.setText(split[2]);
                                }
                            } catch (Exception e2) {
                                Logger.warnWithError(WidgetEditController.TAG, "error", e2);
                            }
                        }
                    }
                    // Runs after either branch, including when a preview update threw and the
                    // error was logged.
                    bottomSheetDialog.dismiss();
                }
            });
        }
        bottomSheetDialog.show();
    }
}
