package html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the tag Html leaves alone in the server's texts: the text inside &lt;size&gt; is drawn
 * smaller by the given share (0.3 draws it at 70%); with no share it keeps its size.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final float reduction;
    private int start = -1;

    public HtmlTagHandler() {
        this(0f);
    }

    public HtmlTagHandler(float reduction) {
        this.reduction = reduction;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"size".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (start >= 0 && start < output.length()) {
            output.setSpan(new RelativeSizeSpan(1f - reduction), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = -1;
        }
    }
}
