/*
 * Clickable text span that opens WebViewActivity with a title and a composed address, and draws
 * its text in a fixed color without underline.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.xiu.widget.app.webview.WebViewActivity;

import app.util2.DeviceInfo;
import app.util2.DomainSwitcher;

public class PolicyClickSpan extends ClickableSpan {

    private String url;
    private String title;
    private int color;

    public PolicyClickSpan(String title, String url, int color) {
        this.url = url;
        this.title = title;
        this.color = color;
    }

    private void openLink(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data_title", title);
        // The address is the host-rewritten base, then url, then the channel position id, then
        // &is_new=true, joined with no separator, so url supplies everything between host and id.
        intent.putExtra("data_url", DomainSwitcher.replaceHostWithCurrent("http://api.example:9001") + url + DeviceInfo.getInstance().getChannelPosId() + "&is_new=true");
        context.startActivity(intent);
    }

    @Override
    public void onClick(View widget) {
        openLink(widget.getContext());
    }

    @Override
    public void updateDrawState(TextPaint print) {
        print.setColor(color);
        print.setUnderlineText(false);
        // Zero is transparent, so no background highlight is drawn behind the link.
        print.bgColor = 0;
    }
}
