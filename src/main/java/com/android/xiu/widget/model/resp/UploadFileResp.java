package com.android.xiu.widget.model.resp;

/**
 * The answer to a file upload: where the file now is.
 */
public class UploadFileResp {
    private String file_url;

    public String getFile_url() { return file_url; }
}
