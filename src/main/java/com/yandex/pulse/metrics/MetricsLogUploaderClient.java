/*
 * Each created uploader is bound to one URL, content type, header name and completion callback.
 */
package com.yandex.pulse.metrics;

/**
 * Makes the uploaders of a named metrics client.
 */
public interface MetricsLogUploaderClient {

    String getName();

    MetricsLogUploader createUploader(String url, String contentType, String headerName,
                                      MetricsLogUploader.UploadCallback callback);
}
