/*
 * An immutable holder that the upload code reads when it writes a file part's headers. Only the
 * content type is normalised; the name, file and field name are kept as given.
 */
package com.lxj.feedback.operatingFile;

import java.io.File;

/**
 * A file part of a multipart upload: the file name sent, the file, the form field name and the
 * content type.
 */
public class FormFile {
    private final String filname;
    private final File file;
    private final String parameterName;
    private final String contentType;

    public FormFile(String filname, File file, String parameterName, String contentType) {
        this.filname = filname;
        this.file = file;
        this.parameterName = parameterName;
        // A null type falls back to the generic binary type, so the part's Content-Type header
        // always has a value.
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }

    public String getFilname() {
        return filname;
    }

    public File getFile() {
        return file;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }
}
