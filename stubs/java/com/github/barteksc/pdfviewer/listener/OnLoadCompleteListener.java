package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's load listener: told the page count once a file is loaded.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
