package today.radiokhmer.app.network;

public class ApiHelper {

    /**
     * Every relative endpoint path in NewsService is resolved against this root, so it must keep
     * its trailing slash. The system property radiokhmer.api.url points it at another server.
     */
    public static final String BASE_URL = System.getProperty("radiokhmer.api.url", "https://radio-api.example/");

    /**
     * Read only when the shared client is first built; changing it later has no effect on that
     * client.
     */
    public static boolean SHOW_LOG = true;

    public static NewsService getNewsService(){
        // Builds a new service proxy on every call, but always over the one shared Retrofit
        // instance.
        return RetrofitClient.getClient(BASE_URL).create(NewsService.class);
    }

}
