/*
 * Holds one store entry: the image URL, whether it has been saved, and the local file for it;
 * StoreItemAdapter reads the downloaded flag to pick the row icon.
 */
package com.zalroro.beauty.apps.women;

import java.io.File;

public class DownloadItem {
    String url;
    boolean downloaded;
    File file;

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
