// Stands in for MVPArms' IRepositoryManager (com.jess.arms.integration.IRepositoryManager): hands out
// Retrofit services. The models ask for them under four names; all give the same service.
package com.jess.arms.integration;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);

    default <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T getService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
