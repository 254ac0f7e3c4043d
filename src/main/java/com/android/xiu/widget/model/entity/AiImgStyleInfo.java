package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An AI drawing style; a top style holds its sub styles in childList.
 */
public class AiImgStyleInfo implements Serializable {
    private String id;
    private String code;
    private String name;
    private String imgUrl;
    private List<AiImgStyleInfo> childList;

    public String getId() { return id; }
    public String getCode() { return code; }
    public String getName() { return name; }
    public String getImgUrl() { return imgUrl; }
    public List<AiImgStyleInfo> getChildList() { return childList; }

    private boolean select;
    
    public boolean isSelect() { return select; }
    
    public void setSelect(boolean select) { this.select = select; }
}
