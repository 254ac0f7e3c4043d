// Stands in for MVPArms' BaseService (com.jess.arms.base.BaseService): a started service whose
// subclass sets itself up in a() when created.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        a();
    }

    /** Sets the service up; called once from onCreate. */
    public abstract void a();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
