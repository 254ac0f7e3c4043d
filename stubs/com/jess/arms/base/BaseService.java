// Stands in for MVPArms' BaseService (com.jess.arms.base.BaseService): a started service whose
// subclass sets itself up in init() when created.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /** Sets the service up; called once from onCreate. */
    public abstract void init();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
