package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's error listener: told why a file could not be loaded.
 */
public interface OnErrorListener {

    void onError(Throwable t);
}
