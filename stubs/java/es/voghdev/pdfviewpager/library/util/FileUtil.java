package es.voghdev.pdfviewpager.library.util;

/**
 * Stand-in for PdfViewPager's FileUtil: only the file name helper.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Returns the part of the url's path after the last slash, with any query or fragment
     * dropped; e.g. "http://host/files/book.pdf?x=1" gives "book.pdf". It is empty when the url
     * ends with a slash.
     */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
