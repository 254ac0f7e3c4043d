/*
 * Two-option choice dialog: inflateView builds a radio group whose selection is mirrored into
 * checkedId, and clicking the set button dismisses the dialog and reports the choice to a
 * ChoiceListener. The first option is preselected on inflation and again on every show.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;

public class RadioChoiceDialog extends BaseDialogView implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup choiceGroup;
    private RadioButton firstOption;
    private RadioButton secondOption;

    private int type;
    /**
     * Selected radio id; it starts as the first option, so a confirm with no change reports the
     * first choice.
     */
    private int checkedId;
    private Video video;
    private ChoiceListener listener;

    public RadioChoiceDialog(Activity activity, int type, Video video, ChoiceListener listener) {
        super(activity);
        this.type = type;
        this.video = video;
        this.listener = listener;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        // firstOption is null until inflateView has run; once it exists, rechecking it also resets
        // checkedId through onCheckedChanged.
        if (firstOption != null) {
            firstOption.setChecked(true);
        }
        super.show();
    }

    @Override
    void onViewClicked(View view) {
        // Every click handled here closes the dialog first; only the set button goes on to call
        // the listener, and any checked id other than the first option counts as the second.
        dismissDialog();
        if (view.getId() == R.id.tv_set_video) {
            if (listener != null) {
                if (checkedId == R.id.rb_watermark) {
                    listener.onFirstOptionChosen();
                } else {
                    listener.onSecondOptionChosen();
                }
            }
        }
    }

    @Override
    View inflateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_radio_choice, null);
        checkedId = R.id.rb_watermark;
        choiceGroup = view.findViewById(R.id.rg_watermark_choice);
        firstOption = view.findViewById(R.id.rb_watermark);
        secondOption = view.findViewById(R.id.rb_watermark_none);
        choiceGroup.setOnCheckedChangeListener(this);
        firstOption.setChecked(true);
        view.findViewById(R.id.tv_set_video).setOnClickListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.checkedId = checkedId;
    }

    public interface ChoiceListener {

        void onFirstOptionChosen();

        void onSecondOptionChosen();
    }
}
