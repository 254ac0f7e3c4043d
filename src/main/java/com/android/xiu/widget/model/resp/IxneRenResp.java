package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.IxneRen;

import java.util.List;

/**
 * Paged reply with T fixed to a list of IxneRen.
 */
public class IxneRenResp extends BasePageResp<List<IxneRen>> {
}
