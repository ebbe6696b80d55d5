package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for PdfViewPager's DownloadFile: only the listener that RemotePDFViewPager reports
 * its download to.
 */
public interface DownloadFile {

    /**
     * Called on the main thread.
     */
    interface Listener {

        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /**
         * total is -1 when the server does not send the length.
         */
        void onProgressUpdate(int progress, int total);
    }
}
