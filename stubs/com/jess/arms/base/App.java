// Stands in for MVPArms' App (com.jess.arms.base.App): the application that holds the AppComponent
// which the base activities and fragments give to setupActivityComponent / setupFragmentComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
