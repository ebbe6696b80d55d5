/*
 * Holds app-wide constant strings and one permission request code; as compile-time constants they
 * are inlined into every class that reads them, so changing a value means rebuilding those
 * classes.
 */
package today.radiokhmer.app.utils;

public class Constants {
    public static final String POSITION = "position";
    public static final String AD_STATUS = "ad_status";
    public static final String DATA = "data";
    public static final String ID = "ID";
    public static final String CATEGORY = "CATEGORY";
    public static final String BOOKMARK = "BOOKMARK";
    public static final String NEWS = "NEWS";
    public static final String HOME = "home";
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String IS_PUSHED = "is_pushed";
    public static final String IS_LOCAL = "IS_LOCAL";
    public static final String IS_NEVER_ASK = "IS_NEVER_ASK";

    /**
     * The package-name prefix keeps these two action strings distinct from same-named actions of
     * other apps.
     */
    public static final String PLAY = "today.radiokhmer.app.PLAY";
    public static final String PAUSE = "today.radiokhmer.app.PAUSE";

    /**
     * Id to identify a storage permission request.
     */
    public static final int PERMISSION_STORAGE = 1;

    /**
     * ID above holds "ID" while id here holds "id", so the two differ by case and are not
     * interchangeable as keys; the same holds for any pair whose values differ only in case.
     */
    public static final String
            message = "message",
            email = "email",
            os = "os",
            device = "device",
            TYPES = "types",
            STATIONS = "stations",
            id = "id",
            page = "page",
            location = "location",
            type = "type",
            access_key = "access_key",
            access_key_value = "YOUR_ACCESS_KEY",
            get_types = "get_types",
            get_stations_by_type = "get_stations_by_type",
            STATION = "station",
            model = "model", IS_LIVE = "is_live";
}
