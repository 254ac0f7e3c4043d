// Stands in for MVPArms' IModel (com.jess.arms.mvp.IModel): the data side of a presenter.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
