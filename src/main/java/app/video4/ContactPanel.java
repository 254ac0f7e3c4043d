/*
 * Shows a contact panel inside a fragment's root view and hides it again on tap. show() inflates
 * the panel from a ViewStub when it is not yet in the layout, fills in the contact's name, and
 * looks up the phone number's location on a background thread. It posts that text back through the
 * fragment's activity, wires the clicks and hides the fragment's edit menu. hidePanel() undoes
 * this and gives the menu back; it relies on the view fields that show() sets, so a call before
 * show() fails inside its catch and only prints the error.
 */
package app.video4;

import android.view.View;
import android.view.animation.Animation;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.photovideo.PhotoVideoFragment;
import com.android.xiu.widget.model.entity.ContactInfo;

import app.util2.AppExecutors;
import app.util2.ContactHelper;
import app.util2.StringUtils;
import app.util2.ViewAnimations;

public class ContactPanel implements View.OnClickListener {
    private Button actionButton;
    private ContactInfo contact;
    private PhotoVideoFragment fragment;
    private ImageView firstImage;
    private ConstraintLayout panelLayout;
    private View rootView;
    private ImageView secondImage;

    public ContactPanel(PhotoVideoFragment fragment, View rootView, ContactInfo contact) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.contact = contact;
    }

    /**
     * Joins the formatted number and the location with four spaces between them; it must run on
     * the UI thread, which loadPhoneInfo ensures by posting it.
     */
    private static void setPhoneText(TextView textView, String phone, String fromLocation) {
        textView.setText(StringUtils.formatPhoneNumber(phone) + "    " + fromLocation);
    }

    /**
     * Runs on a background thread started from show(). The text is posted only while the fragment
     * is still attached to an activity; otherwise the looked-up result is dropped and the view
     * keeps its old text.
     */
    private void loadPhoneInfo(TextView textView) {
        String phone = this.contact.getMobilePhone();
        String fromLocation = ContactHelper.findLocationByPhone(GlobalApp.getInstance(), phone);
        if (this.fragment != null && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(() -> setPhoneText(textView, phone, fromLocation));
        }
    }

    public void show(boolean showEditMenu) {
        try {
            this.panelLayout = (ConstraintLayout) this.rootView.findViewById(R.id.contact_panel_layout);
            if (this.panelLayout == null) {
                // On a later show() the stub is usually gone, because inflate() replaces it in the
                // hierarchy, so this branch runs only while the panel has not been inflated yet.
                ViewStub viewStub = (ViewStub) this.rootView.findViewById(R.id.view_stub);
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
            // Looked up again because the first lookup still holds null when the panel had to be
            // inflated just above.
            this.panelLayout = (ConstraintLayout) this.rootView.findViewById(R.id.contact_panel_layout);
            // If the panel was found neither way, this throws and the catch
            // below ends show() early.
            this.panelLayout.setVisibility(View.VISIBLE);
            this.firstImage = (ImageView) this.rootView.findViewById(R.id.first_iv);
            this.secondImage = (ImageView) this.rootView.findViewById(R.id.second_iv);
            this.actionButton = (Button) this.rootView.findViewById(R.id.set_video_btn);
            if (this.contact != null) {
                ((TextView) this.rootView.findViewById(R.id.tv_contact_name)).setText(this.contact.getName());
                TextView finalRelationPhoneTv = (TextView) this.rootView.findViewById(R.id.tv_contact_phone);
                ContactPanel contactPanel = this;
                // The phone location lookup runs off the UI thread
                AppExecutors.executeInBackground(() -> contactPanel.loadPhoneInfo(finalRelationPhoneTv));
            }
            this.panelLayout.setOnClickListener(this);
            this.firstImage.setOnClickListener(this);
            this.secondImage.setOnClickListener(this);
            this.actionButton.setOnClickListener(this);
            this.fragment.hideEditMenu(true);
            // With showEditMenu set, the panel appears in stages: the second image jumps
            // repeatedly at once, the first image appears with a single bounce after 500 ms, and
            // the action button appears after 2000 ms.
            if (showEditMenu) {
                ViewAnimations.jumpUpAnticipate(this.secondImage, Animation.INFINITE);
                ContactPanel contactPanel = this;
                this.firstImage.postDelayed(() -> contactPanel.showFirstImage(), 500);
                this.actionButton.postDelayed(() -> contactPanel.showActionButton(), 2000);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showFirstImage() {
        if (this.firstImage != null) {
            this.firstImage.setVisibility(View.VISIBLE);
            ViewAnimations.bounceLarge(this.firstImage, 1);
        }
    }

    private void showActionButton() {
        if (this.actionButton != null) {
            this.actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the panel background or either image closes the panel. The button opens the
        // fragment's video setting when there is a fragment, and any other id is ignored.
        switch (v.getId()) {
            case R.id.contact_panel_layout:
            case R.id.first_iv:
            case R.id.second_iv:
                hidePanel();
                return;
            case R.id.set_video_btn:
                if (this.fragment != null) {
                    this.fragment.openVideoSetting();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Hides the panel, makes the button invisible again and clears both image animations, which
     * stops the repeating jump started in show(). Only then is the edit menu handed back to the
     * fragment and its page told it is shown.
     */
    public void hidePanel() {
        try {
            this.panelLayout.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.INVISIBLE);
            this.firstImage.clearAnimation();
            this.secondImage.clearAnimation();
            if (this.fragment != null) {
                this.fragment.showEditMenu(true);
                this.fragment.onPageShow(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
