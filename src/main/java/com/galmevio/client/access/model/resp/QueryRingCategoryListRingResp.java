/*
 * Response holding a list of RingCategory entries in the field columns_list, on top of
 * BaseRingResp. The accessors use that field name as it stands, and the list is null until set.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingCategory;
import com.galmevio.base.model.net.resp.BaseRingResp;

import java.util.List;

public class QueryRingCategoryListRingResp extends BaseRingResp {


    private List<RingCategory> columns_list;

 public QueryRingCategoryListRingResp() {
 }

 public QueryRingCategoryListRingResp(boolean success, String message) {
  super(success, message);
 }

 public List<RingCategory> getColumns_list() {
  return this.columns_list;
 }

 public void setColumns_list(List<RingCategory> columns_list) {
  this.columns_list = columns_list;
 }
}
