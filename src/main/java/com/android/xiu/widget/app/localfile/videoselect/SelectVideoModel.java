/*
 * Model for the video picker. It passes the repository manager to its base class and adds no
 * loading methods, since the presenter scans storage itself.
 */
package com.android.xiu.widget.app.localfile.videoselect;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

import localvideo.SelectVideoModelApi;

public class SelectVideoModel extends BaseModel implements SelectVideoModelApi {


  public SelectVideoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
