/*
 * Metadata for one attached report file: name, size, type and path, each held as the server's
 * string.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportDetail {
    @SerializedName("file_name")
    @Expose
    private String fileName;
    /**
     * file_size is text, so a size such as 2048 arrives as "2048" and must be parsed before any
     * numeric comparison.
     */
    @SerializedName("file_size")
    @Expose
    private String fileSize;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    @SerializedName("file_path")
    @Expose
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }
}
