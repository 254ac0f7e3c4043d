/*
 * Builds the preview view for a day-countdown widget editor and fills it either with placeholder
 * values or from a LoveDayConfig. createView inflates the layout and caches the child views in
 * fields. It must therefore run before initDefaultView or setConfig, which only write to those
 * fields. setConfig shows two photos, the target date and a days/hours/minutes countdown that runs
 * from now to the start of the target day.
 */
package com.android.xiu.widget.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.entity.LoveDayConfig;

import java.io.File;

import app.util2.DateTimeUtils;

public class LovedayEditView {
    public static final String TAG = "LovedayEditView";
    private Context mContext;
    public TextView tvTitle;
    TextView tvLeftDays;
    TextView tvLeftHours;
    TextView tvLeftMins;
    TextView tvTargetDate;
    ImageView ivleft;
    ImageView ivRight;
    ImageView ivBg;


    public LovedayEditView(Context context) {
        mContext = context;
    }


    public View createView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root returns the layout unattached, so placing it is left to
        // whoever takes the returned view.
        View contentView = inflater.inflate(R.layout.view_dayv2_edit, null);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);

        tvLeftDays = (TextView) contentView.findViewById(R.id.tv_left_days);
        tvLeftHours = (TextView) contentView.findViewById(R.id.tv_left_hours);
        tvLeftMins = (TextView) contentView.findViewById(R.id.tv_left_mins);
        tvTargetDate = (TextView) contentView.findViewById(R.id.tv_target_date);

        ivleft = (ImageView) contentView.findViewById(R.id.iv_left);
        ivRight = (ImageView) contentView.findViewById(R.id.iv_right);

        ivBg = (ImageView) contentView.findViewById(R.id.iv_widget_bg);
        return contentView;
    }


    public void initDefaultView(String photoPath) {
        tvLeftDays.setText("0");
        tvLeftHours.setText("0");
        tvLeftMins.setText("0");
        tvTargetDate.setText(DateTimeUtils.getCurrentDay());
        // The background comes from bg_widget.png inside photoPath. decodeFile yields null for a
        // missing or unreadable file, and a null bitmap leaves the image empty.
        ivBg.setImageBitmap(BitmapFactory.decodeFile(photoPath+ File.separator+ "bg_widget.png"));
    }

    public void setConfig(LoveDayConfig config) {
        ivleft.setImageBitmap(BitmapFactory.decodeFile(config.getPhotoPathOne()));
        ivRight.setImageBitmap(BitmapFactory.decodeFile(config.getPhotoPathTwo()));

        if (config.getTargetDate() != null) {
            tvTargetDate.setText(config.getTargetDate());
        }
        // Appending " 00:00" to the date makes the countdown end at midnight at the start of the
        // target day.
        String countDownStr = DateTimeUtils.getTimeDiffString(DateTimeUtils.getCurrentDateTime(), config.getTargetDate() + " " + "00:00");
        String[] countDownArray = countDownStr.split(":");
        // Only a three-part result, such as "3:5:20" (days 3, hours 5, minutes 20), updates the
        // views. Any other shape leaves the previously shown numbers in place.
        if (countDownArray.length == 3) {
            tvLeftDays.setText(countDownArray[0]);
            tvLeftHours.setText(countDownArray[1]);
            tvLeftMins.setText(countDownArray[2]);
        }
    }

}
