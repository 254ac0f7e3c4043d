package app.rank2;

import ae.h_2;
import dh.b_2;
import eh.a_2;

import com.android.xiu.widget.app.rank.list.RankListModel;

/**
 * Builds a new RankListModel on every get(), so callers that need one shared instance must keep it
 * themselves.
 */
public final class RankListModelFactory implements b_2<RankListModel> {
    private final a_2<h_2> provider;

    public RankListModelFactory(a_2<h_2> provider) {
        this.provider = provider;
    }

    public static RankListModelFactory create(a_2<h_2> provider) {
        return new RankListModelFactory(provider);
    }

    public static RankListModel newInstance(a_2<h_2> provider) {
        return new RankListModel(provider.get());
    }

    @Override
    public RankListModel get() {
        return newInstance(provider);
    }
}
