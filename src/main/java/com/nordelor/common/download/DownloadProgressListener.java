package com.nordelor.common.download;

/**
 * bytesRead counts toward contentLength, and done marks the end of the transfer.
 */
public interface DownloadProgressListener {
    /**
     * @param bytesRead     已读的 字节
     * @param contentLength 总共的 字节
     * @param done          是否结束
     */
    void progress(long bytesRead, long contentLength, boolean done);
}
