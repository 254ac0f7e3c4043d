package com.galmevio.base.core.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import callback.InputCompleteCallback;

/**
 * A number field (mobile number or SMS code) that tells its listener once it is filled: when the
 * text reaches the field's maximum length, 11 digits when none is set.
 */
public class MobileEditText extends AppCompatEditText {
    public static final String TAG = "MobileEditText";
    private static final int MOBILE_LENGTH = 11;

    private InputCompleteCallback inputCompleteListener;

    public MobileEditText(Context context) {
        this(context, null);
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MobileEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCompleteListener != null && s.length() == completeLength()) {
                    inputCompleteListener.inputComplete(MobileEditText.this);
                }
            }
        });
    }

    private int completeLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return MOBILE_LENGTH;
    }

    public void setInputCompleteListener(InputCompleteCallback listener) {
        this.inputCompleteListener = listener;
    }

    /** The text typed so far. */
    public String getEditText() {
        return getText() == null ? "" : getText().toString();
    }

    /** Sets the text and puts the cursor after it. */
    public void setEditText(String text) {
        setText(text);
        setSelection(length());
    }
}
