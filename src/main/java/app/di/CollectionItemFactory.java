package app.di;

import collection.factory.CollectionRepository;
import com.android.xiu.widget.app.collection.CollectionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as CollectionRepository.
 */
public final class CollectionItemFactory implements Factory<CollectionRepository> {
    private final CollectionModule module;

    private final Provider<CollectionModel> modelProvider;

    public CollectionItemFactory(CollectionModule module, Provider<CollectionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CollectionItemFactory create(CollectionModule module, Provider<CollectionModel> modelProvider) {
        return new CollectionItemFactory(module, modelProvider);
    }

    public static CollectionRepository provideInstance(CollectionModule module, Provider<CollectionModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectionRepository get() {
        return provideInstance(module, modelProvider);
    }
}
