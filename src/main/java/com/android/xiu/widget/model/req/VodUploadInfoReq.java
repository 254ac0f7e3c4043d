/*
 * Request carrying a title and a file name, set by the constructor and changeable through setters.
 */
package com.android.xiu.widget.model.req;

public class VodUploadInfoReq extends BaseReq {
    private static final long serialVersionUID = 1L;
    private String title;
    private String file_name;

    /**
     * There are no null checks; either argument is stored exactly as passed.
     */
    public VodUploadInfoReq(String title, String file_name) {
        this.title = title;
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getTitle() {
        return title;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
