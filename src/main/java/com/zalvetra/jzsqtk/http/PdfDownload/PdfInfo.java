/*
 * Bean describing a download task: source URL, target path and listener, all read by
 * PdfDownManager.
 */
package com.zalvetra.jzsqtk.http.PdfDownload;

/**
 * 一个下载任务：地址、保存路径和回调
 */
public class PdfInfo {

    /**
     * PdfDownManager does not read this field.
     */
    private String id;
    private String downUrl;
    private String savePath;
    private HttpPdfOnNextListener listener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public HttpPdfOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpPdfOnNextListener listener) {
        this.listener = listener;
    }
}
