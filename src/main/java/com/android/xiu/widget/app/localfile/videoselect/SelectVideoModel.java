package com.android.xiu.widget.app.localfile.videoselect;

import repository.RepositoryManager;

import com.jess.arms.mvp.BaseModel;

import localvideo.SelectVideoModelApi;

/**
 * Holds no state; the presenter loads videos through StorageDirs, not through this model.
 */
public class SelectVideoModel extends BaseModel implements SelectVideoModelApi {


  public SelectVideoModel(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
