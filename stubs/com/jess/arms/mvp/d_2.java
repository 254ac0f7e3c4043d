// Stands in for MVPArms' IView under its short name, as some contracts extend it.
package com.jess.arms.mvp;

public interface d_2 extends IView {
}
