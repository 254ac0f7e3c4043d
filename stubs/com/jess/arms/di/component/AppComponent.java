// Stands in for MVPArms' AppComponent (com.jess.arms.di.component.AppComponent): the application-wide
// objects that the screens' components hand to their models and presenters. DefaultAppComponent
// provides them.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    Gson gson();

    ImageLoader imageLoader();

    AppManager appManager();

    Cache.Factory cacheFactory();
}
