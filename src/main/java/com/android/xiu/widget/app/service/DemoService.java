/*
 * A service that extends BaseService and has an empty init hook, so it adds no behaviour.
 */
package com.android.xiu.widget.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService{

    @Override
    public void init() {

    }
}
