package app.di;

import collection.factory.CollectionRepository;
import collection.factory.CollectionView;
import com.android.xiu.widget.app.collection.CollectionModel;

/**
 * Provides CollectionActivity's view and its model as the contract.
 */
public class CollectionModule {
    private CollectionView delegate;

    public CollectionModule(CollectionView delegate) {
        this.delegate = delegate;
    }

    CollectionView getDelegate() {
        return delegate;
    }

    CollectionRepository asItem(CollectionModel model) {
        return model;
    }
}
