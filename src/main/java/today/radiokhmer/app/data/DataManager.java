/*
 * Process-wide singleton that fetches settings, station lists and media entries through
 * ApiHelper's Retrofit service and parses the JSON replies with org.json. It keeps the results in
 * lists that screens read through getters after their OnResponseListener reports true. The network
 * loaders run asynchronously via enqueue and replace a list only when the reply arrives, so a
 * getter called before the callback returns the previous content. Settings and station replies are
 * also saved in AppSharedPreferences, and the matching local loaders rebuild the same lists from
 * them offline. Static playback fields are shared with BaseActivity, which reads them to choose
 * which command to send to PlayerService.
 */
package today.radiokhmer.app.data;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.network.ApiHelper;
import today.radiokhmer.app.utils.AppSharedPreferences;

public class DataManager {
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static DataManager mInstance;

    /**
     * Context for AppSharedPreferences reads and writes; it is the activity passed to the first
     * getInstance call, not the caller's current one.
     */
    private Activity mActivity;
    public static Boolean isNewAdded=true;
    public static Boolean isLoading=false;
    /**
     * Display categories parsed from the data array of the settings reply, in reply order.
     */
    private List<Type> typeList = new ArrayList<>();
    /**
     * Holds podcast stations plus stations of any type not sorted into the live or international
     * lists.
     */
    private List<Station> stationList = new ArrayList<>();
    private List<Station> liveStationList = new ArrayList<>();
    private List<Station> interStationList = new ArrayList<>();
    private List<Station> mediaList = new ArrayList<>();
    private List<String> adList = new ArrayList<>();
    public static int playPos=0;
    /**
     * Current play queue; BaseActivity sends no player command while it is empty.
     */
    public static List<Station> arrayList_play = new ArrayList<>();
    /**
     * When true, BaseActivity's playPause sends a toggle action instead of a play action.
     */
    public static boolean isPlayed = false;
    /**
     * Last link fetched by the asynchronous getUrl; empty until a fetch succeeds.
     */
    private String url = "";

    private DataManager(Activity activity){
        this.mActivity = activity;
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static DataManager getInstance(Activity activity){
        if(mInstance==null){
            mInstance = new DataManager(activity);
        }
        return mInstance;
    }




    /**
     * Both lists are cleared at call time, before the request is sent, so readers see empty lists
     * until the reply is parsed.
     */
    public void getSettings(final OnResponseListener onResponseListener){
        typeList = new ArrayList<>();
        adList = new ArrayList<>();
        Call<ResponseBody> response_call = ApiHelper.getNewsService().getSettings("6808","android");
        response_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, so this throws and the catch
                    // reports false.
                    String sData = response.body().string();
                    Log.d("Type",sData);
                    JSONObject jsonObject =  new JSONObject(sData);
                    // optString yields an empty string when the key is absent, and that value
                    // still overwrites ad_status.
                    String ad = jsonObject.optString("ad");
                    typeList = new ArrayList<>();
                    AppSharedPreferences.getConstant(mActivity).setString("ad_status",ad);
                    // Required: a missing data array, or any entry lacking id, type or display,
                    // throws and aborts the whole parse with false.
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for(int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        String id = object.getString("id");
                        String name = object.getString("type");
                        String display = object.getString("display");
                        Type type = new Type(id,name,display);
                        typeList.add(type);
                    }

                    // The ads array is optional; when it is absent the ad list stays empty from
                    // the reset at call time.
                    JSONArray adArray = jsonObject.optJSONArray("ads");
                    if(adArray != null) {
                        for (int i = 0; i < adArray.length(); i++) {
                            String link = adArray.optString(i);
                            adList.add(link);
                        }
                    }
                    // The body is cached only once parsed, so a malformed reply keeps the last good
                    // cache.
                    AppSharedPreferences.getConstant(mActivity).setString("home",sData);
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(true);
                } catch (Exception e){
                    // Resets the type list so a parse that failed midway exposes no partial
                    // entries.
                    typeList = new ArrayList<>();
                    Log.d("Type",e.toString());
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(false);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                // A transport failure also leaves the type list empty, matching the parse-failure
                // path.
                typeList = new ArrayList<>();
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        });
    }



    /**
     * Filled only by getSettings; getHomeFromLocal does not touch it.
     */
    public List<String> getAdList(){
        return adList;
    }

    /**
     * Rebuilds the type list from the body getSettings cached under home, with the same required
     * fields; it does not rebuild the ad list.
     */
    public void getHomeFromLocal(final OnResponseListener onResponseListener){
        String sData = AppSharedPreferences.getConstant(mActivity).getString("home");
        // An empty stored value counts as no cache and is reported as false without touching the
        // type list.
        if(sData.equalsIgnoreCase("")){
            if(onResponseListener!=null)
                onResponseListener.onResponded(false);
        } else {
            try {
                JSONObject jsonObject =  new JSONObject(sData);
                String ad = jsonObject.optString("ad");
                typeList = new ArrayList<>();
                AppSharedPreferences.getConstant(mActivity).setString("ad_status",ad);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for(int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    String id = object.getString("id");
                    String name = object.getString("type");
                    String display = object.getString("display");
                    Type type = new Type(id,name,display);
                    typeList.add(type);
                }
                if(onResponseListener!=null)
                    onResponseListener.onResponded(true);
            } catch (Exception e){
                // Unlike getSettings, a failed parse here leaves any entries added before the bad
                // element in the type list.
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        }
    }


    public List<Type> getTypeList(){
        return typeList;
    }

    /**
     * Passes type as both the second and third request arguments; the reply is cached under
     * station plus type, the key getStationFromLocal reads back.
     */
    public void getStationsByType(final OnResponseListener onResponseListener, final String type){
        Call<ResponseBody> response_call = ApiHelper.getNewsService().getStationsByType("6808",type,type);
        response_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String sData = response.body().string();
                    // The raw body is stored before parsing, so this cache entry is written even
                    // when the parse below fails.
                    AppSharedPreferences.getConstant(mActivity).setString("station"+type,sData);
                    stationList = new ArrayList<>();
                    // Only type 47 resets the live and international lists; for any other type
                    // those lists keep their earlier entries and matching stations from this reply
                    // are appended. Example: loading 47 and then 12 keeps 47's live stations and
                    // adds 12's live ones after them.
                    if(type.equalsIgnoreCase("47"))
                    liveStationList = new ArrayList<>();
                    if(type.equalsIgnoreCase("47"))
                        interStationList = new ArrayList<>();
                    Log.d("Type",sData);
                    JSONObject jsonObject =  new JSONObject(sData);
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for(int i = 0; i < dataArray.length(); i++){
                        JSONObject object = dataArray.getJSONObject(i);
                        // Entries that parseStations rejects come back as null and are skipped, so
                        // one bad entry does not fail the whole reply.
                        Station station = parseStations(object);
                        if(station!=null){
                            // Sorting ignores case on the station's type: podcast and any
                            // unrecognised or empty type go to stationList, while live and
                            // international go to their own lists.
                            if(station.getType().equalsIgnoreCase("podcast"))
                                stationList.add(station);
                            else if(station.getType().equalsIgnoreCase("live"))
                                liveStationList.add(station);
                            else if(station.getType().equalsIgnoreCase("international"))
                                interStationList.add(station);
                            else stationList.add(station);
                        }
                    }

                    if(onResponseListener!=null)
                        onResponseListener.onResponded(true);
                } catch (Exception e){
                    Log.d("Type",e.toString());
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(false);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        });
    }

    /**
     * Offline counterpart of getStationsByType with the same list resets and sorting; an empty
     * cache reports false and leaves the lists unchanged.
     */
    public void getStationFromLocal(final OnResponseListener onResponseListener, String type){
        String sData = AppSharedPreferences.getConstant(mActivity).getString("station"+type);
        if(sData.equalsIgnoreCase("")){
            if(onResponseListener!=null)
                onResponseListener.onResponded(false);
        } else {
            try {

                stationList = new ArrayList<>();
                if(type.equalsIgnoreCase("47"))
                    liveStationList = new ArrayList<>();
                if(type.equalsIgnoreCase("47"))
                    interStationList = new ArrayList<>();
                JSONObject jsonObject =  new JSONObject(sData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for(int i = 0; i < dataArray.length(); i++){
                    JSONObject object = dataArray.getJSONObject(i);
                    Station station = parseStations(object);
                    if(station!=null){
                        if(station.getType().equalsIgnoreCase("podcast"))
                            stationList.add(station);
                        else if(station.getType().equalsIgnoreCase("live"))
                            liveStationList.add(station);
                        else if(station.getType().equalsIgnoreCase("international"))
                            interStationList.add(station);
                        else stationList.add(station);
                    }
                }
                if(onResponseListener!=null)
                    onResponseListener.onResponded(true);
            } catch (Exception e){
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        }
    }

    public List<Station> getLiveStationList(){
        return liveStationList;
    }

    public List<Station> getInterStationList(){
        return interStationList;
    }

    /**
     * Returns null when id or name is missing, which callers treat as skip; every other field
     * defaults to an empty string through optString.
     */
    private Station parseStations(JSONObject object){
        try {
            String id = object.getString("id");
            String title = object.getString("name");
            String category = object.optString("category");
            String subcategory = object.optString("subcategory");
            String image = object.optString("logo");
            String type = object.optString("type");
            String url = object.optString("url");
            String external = object.optString("external");
            Station station = new Station( id, title, url, category,subcategory, image, type);
            station.setExternal(external);
            return station;

        } catch (Exception e){

        }
        return null;
    }

    public List<Station> getStationList(){
        return stationList;
    }

    /**
     * Requests the station's own url through getMedias and fills mediaList from the reply's Json
     * array, each entry becoming a Station flagged as media.
     */
    public void getMedia(final OnResponseListener onResponseListener, final Station station){
        Call<ResponseBody> response_call = ApiHelper.getNewsService().getMedias(station.getUrl(),"android");
        response_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reset happens inside the callback, so until the reply arrives
                    // getMediaList still returns the previous station's entries, and a transport
                    // failure leaves them in place.
                    mediaList = new ArrayList<>();
                    String sData = response.body().string();
                    Log.d("Type",sData);
                    JSONObject jsonObject =  new JSONObject(sData);
                    JSONArray dataArray = jsonObject.getJSONArray("Json");
                    for(int i = 0; i < dataArray.length(); i++){
                        JSONObject object = dataArray.getJSONObject(i);
                        Station media = parseMedia(object,station);
                        if(media!=null)
                            mediaList.add(media);
                    }
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(true);
                } catch (Exception e){
                    Log.d("Type",e.toString());
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(false);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        });
    }


    /**
     * Requires station_id, title and link, otherwise returns null and the entry is skipped; name
     * and image are copied from the parent station.
     */
    private Station parseMedia(JSONObject object, Station s){
        try {
            String stationId = object.getString("station_id");
            String title = object.getString("title");
            String source = object.getString("link");
            Station station = new Station( stationId, title, source);
            station.setName(s.getName());
            station.setImage(s.getImage());
            station.setMedia(true);
            return station;

        } catch (Exception e){

        }
        return null;
    }

    public List<Station> getMediaList(){
        return mediaList;
    }


    /**
     * Uses the same getMedias request as getMedia but reads a single url field from the reply; it
     * also empties mediaList when a reply arrives.
     */
    public void getUrl(final OnResponseListener onResponseListener, final Station station){
        Call<ResponseBody> response_call = ApiHelper.getNewsService().getMedias(station.getUrl(),"android");
        response_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mediaList = new ArrayList<>();
                    String sData = response.body().string();
                    Log.d("Type",sData);
                    JSONObject jsonObject =  new JSONObject(sData);
                    // url changes only on success, so a failed fetch leaves the previously fetched
                    // link for getUrl() to return.
                    url = jsonObject.getString("url");
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(true);
                } catch (Exception e){
                    Log.d("Type",e.toString());
                    if(onResponseListener!=null)
                        onResponseListener.onResponded(false);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(onResponseListener!=null)
                    onResponseListener.onResponded(false);
            }
        });
    }

    /**
     * Returns the link from the most recent successful fetch, or an empty string if none has
     * succeeded.
     */
    public String getUrl(){
        return url;
    }

}
