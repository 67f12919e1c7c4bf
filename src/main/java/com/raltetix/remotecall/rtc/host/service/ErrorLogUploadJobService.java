package com.raltetix.remotecall.rtc.host.service;

import errorlog.UploadJobService;

/**
 * The app's error-log upload job (App.configureErrorLogUpload names this class to ErrorLogger);
 * the upload itself is done by {@link UploadJobService}.
 */
public final class ErrorLogUploadJobService extends UploadJobService {
}
