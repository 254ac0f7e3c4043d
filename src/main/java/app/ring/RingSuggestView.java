package app.ring;

import com.galmevio.client.domain.entity.SuggestKeyword;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface RingSuggestView extends IView {

    /**
     * Delivers the suggestion list together with the key it belongs to.
     */
    void showSuggestions(String key, List<SuggestKeyword> suggestKeywords);
}
