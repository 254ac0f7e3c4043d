/*
 * Alert-style dialog built from dialog_common by a nested Builder. The setters store the title,
 * message, button texts, colors and listeners, and create() inflates the layout, then shows or
 * hides each part based on those values and wires the buttons. Each button calls its listener, if
 * one is set, with the dialog and a DialogInterface button constant, and then dismisses the
 * dialog. The dialog itself keeps the check box state and skips showing over a finishing Activity.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xiu.widget.R;

import app.util2.ScreenUtils;

public class CustomDialog extends Dialog {
    private Context context;
    /**
     * Mirrors the optional check box. The listener set in create() updates it, and it stays false
     * when the box is hidden.
     */
    private boolean checked = false;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    public void show() {
        // When the context is an Activity that is finishing, show returns without displaying
        // anything; any other context goes straight to Dialog.show.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        super.show();
    }

    /**
     * Setters return this for chaining, and nothing is applied until create(). create() reads
     * every field at the moment it is called, so a setter called afterwards only affects later
     * create() calls.
     */
    public static class Builder {

        private Context context;
        private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        private String positiveText, negativeText, neutralText;
        private String title;
        private String message;
        private View customView;
        /**
         * The color fields treat 0 as unset, because create() applies a color only when it is
         * non-zero. As a result, the value 0 (fully transparent black) cannot be requested.
         */
        private int messageColor;
        private int buttonTextColor;
        private int negativeTextColor;
        private int positiveTextColor;
        private int messageGravity = Gravity.START | Gravity.TOP;//默认左对齐
        private int gravity = Gravity.CENTER;//dialog居中显示
        private String tipText;
        private int theme = R.style.DialogTheme;
        /**
         * Drives both back-key cancelling and cancelling on an outside touch in create().
         */
        private boolean cancelable = true;
        private int iconRes;
        private boolean showCheckBox = false;
        /**
         * Assigned by create() from the freshly inflated layout; each create() call overwrites it,
         * and tipView as well.
         */
        private EditText inputView;//弹框输入框
        private String inputText;
        /**
         * When true, create() shows layout_tb1 and hides layout_fb2; when false, it does the
         * reverse.
         */
        private boolean alternateLayout = false;
        private TextView tipView;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, theme);
            // The layout is inflated with a null parent, so its root's own layout params are
            // dropped and the explicit full-width, wrap-content params passed to addContentView
            // apply instead.
            View layout = inflater.inflate(R.layout.dialog_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            if (window != null) {
                // Only bottom gravity gets the slide-up animation and a y offset. With bottom
                // gravity, y is measured up from the bottom edge, so the dialog floats 10 dp above
                // it.
                if (gravity == Gravity.BOTTOM) {
                    window.getAttributes().windowAnimations = R.style.DialogBottomInAnim;
                    window.getAttributes().y = ScreenUtils.dpToPx(10);
                }
                window.setGravity(gravity);
            }
            if (showCheckBox) {
                CheckBox checkBox = layout.findViewById(R.id.inputCb);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        dialog.setChecked(isChecked);
                    }
                });
            }
            if (alternateLayout) {
                layout.findViewById(R.id.layout_tb1).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.layout_fb2).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.layout_tb1).setVisibility(View.GONE);
                layout.findViewById(R.id.layout_fb2).setVisibility(View.VISIBLE);
            }

            inputView = layout.findViewById(R.id.edt_input);
            // Returns true only for an Enter key event, which consumes it; IME actions and all
            // other keys return false and keep the view's default handling.
            inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // the event is null for IME actions such as "done"
                    return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
            });

            // Focus is requested and the soft keyboard is asked for at build time, before the
            // dialog is shown.
            if (inputView != null) {
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                inputView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputView, 0);
            }

            if (!TextUtils.isEmpty(inputText)) {
                inputView.setText(inputText);
                // The cursor goes after at most the first four characters: for "abc" it lands at
                // 3, and for "hello" at 4.
                int step = inputText.length() > 4 ? 4 : inputText.length();
                inputView.setSelection(step);
            }

            tipView = layout.findViewById(R.id.confirmTV);

            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // A null, empty or whitespace-only title such as "  " hides the title view; the
            // setText(null) above only leaves it with empty text.
            if (title == null || title.trim().length() == 0) {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.title).setVisibility(View.VISIBLE);
            }

            // set the neutral button
            if (neutralText != null) {
                ((Button) layout.findViewById(R.id.center)).setText(neutralText);
                // buttonTextColor is applied only to the neutral and positive buttons, never to
                // the negative one.
                if (buttonTextColor != 0) { //自定义字体颜色
                    ((Button) layout.findViewById(R.id.center)).setTextColor(buttonTextColor);
                }
                // With a listener, a click calls it with BUTTON_NEUTRAL and then dismisses;
                // without one, the button only dismisses. The positive and negative buttons below
                // follow the same pattern.
                if (neutralListener != null) {
                    layout.findViewById(R.id.center)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                    dialog.dismiss();
                                }
                            });

                } else {
                    layout.findViewById(R.id.center)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // Without neutral text, the center button and its v_center divider are removed
                // from the layout.
                layout.findViewById(R.id.center).setVisibility(View.GONE);
                layout.findViewById(R.id.v_center).setVisibility(View.GONE);
            }

            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.left)).setText(positiveText);
                if (buttonTextColor != 0) { //自定义字体颜色
                    ((Button) layout.findViewById(R.id.left)).setTextColor(buttonTextColor);
                }

                // negativeTextColor is applied only inside this branch, so it takes effect only
                // when positive text is set.
                if (negativeTextColor != 0) {
                    ((Button) layout.findViewById(R.id.right)).setTextColor(negativeTextColor);
                }

                // Applied after buttonTextColor, so when both are non-zero the positive button
                // ends up with positiveTextColor.
                if (positiveTextColor != 0) {
                    ((Button) layout.findViewById(R.id.left)).setTextColor(positiveTextColor);
                }

                if (positiveListener != null) {
                    layout.findViewById(R.id.left)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    dialog.dismiss();
                                }
                            });

                } else {
                    layout.findViewById(R.id.left)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // With no positive button, its divider is hidden too, and the right button takes
                // the dialog_bottom_right_selector background.
                layout.findViewById(R.id.left).setVisibility(View.GONE);
                layout.findViewById(R.id.v_left).setVisibility(View.GONE);
                layout.findViewById(R.id.right).setBackgroundResource(R.drawable.dialog_bottom_right_selector);
            }

            // set the negative button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.right)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.right)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                    dialog.dismiss();
                                }
                            });
                } else {
                    layout.findViewById(R.id.right)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // With no negative button, the right button and the v_left divider are hidden, and
                // the left button takes the same selector background.
                layout.findViewById(R.id.right).setVisibility(View.GONE);
                layout.findViewById(R.id.v_left).setVisibility(View.GONE);
                layout.findViewById(R.id.left).setBackgroundResource(R.drawable.dialog_bottom_right_selector);
            }

            // message takes precedence: customView is used only when message is null.
            if (message != null) {
                if (getMessageColor() != 0) {
                    ((TextView) layout.findViewById(R.id.message)).setTextColor(getMessageColor());
                }
                ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((TextView) layout.findViewById(R.id.message)).setGravity(messageGravity);
            } else if (customView != null) {
                // if no message set
                // add the contentView to the dialog body
                LinearLayout ll = (LinearLayout) layout;
                // The root must be a LinearLayout. Removing all its children also drops the title,
                // input, tip and buttons, so customView becomes the whole dialog body.
                ll.removeAllViews();
                ll.addView(customView);
            }


            // A null or empty tipText leaves the layout's own text in confirmTV.
            if (!TextUtils.isEmpty(tipText)) {
                tipView.setText(tipText);
            }

            if (iconRes != 0) {
                Drawable drawable = context.getResources().getDrawable(iconRes);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size before it is placed left of the tip text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tipView.setCompoundDrawables(drawable, null, null, null);
            }

            // A single flag controls both back-key cancelling and outside-touch cancelling.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // Runs last, after every view is configured, and makes layout the dialog's content
            // view.
            dialog.setContentView(layout);
            return dialog;
        }

        public int getMessageColor() {
            return messageColor;
        }

        /**
         * Set the gravity of the Dialog message
         */
        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * Set the Dialog message from a string resource
         */
        public Builder setMessageRes(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the negative button resource and click listener on the dialog
         */
        public Builder setNegativeButton(int negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set the negative button text and click listener on the dialog
         *
         * @param negativeText     cancel Text
         */
        public Builder setNegativeButtonText(String negativeText, DialogInterface.OnClickListener cancelReqListener) {
            this.negativeText = negativeText;
            this.negativeListener = cancelReqListener;
            return this;
        }

        public Builder setNegativeTextColor(int negativeTextColor) {
            // The argument is a color resource id, resolved here to an ARGB value through the
            // builder's context.
            this.negativeTextColor = context.getResources().getColor(negativeTextColor);
            return this;
        }

        /**
         * Set the positive button resource and click listener on the dialog
         */
        public Builder setPositiveButton(int positiveText,
                                         DialogInterface.OnClickListener listener) {
            // The resource id is resolved immediately through the builder's context. A null
            // listener makes the button dismiss-only.
            this.positiveText = (String) context
                    .getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the positive button text and click listener on the dialog
         *
         * @param positiveText     button Text
         */
        public Builder setPositiveButtonText(String positiveText, DialogInterface.OnClickListener cancelReqListener) {
            // A null positiveText hides the left button in create(), and a null listener leaves it
            // dismiss-only.
            this.positiveText = positiveText;
            this.positiveListener = cancelReqListener;
            return this;
        }

    }
}
