/*
 * First step of setting a ring. It adds no fields, and one constructor stores the phone number in
 * the inherited mobile field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 第一步设置彩铃请求接口
 */
public class SetVrbtFirstStepReq extends BaseRingReq {

  public SetVrbtFirstStepReq() {
      super();
  }

  /**
   * Writes the inherited mobile field after the parent constructor runs.
   */
  public SetVrbtFirstStepReq(String mobile) {
    super();
    this.mobile = mobile;
  }



}
