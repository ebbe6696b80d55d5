/*
 * Fetches news lists, article details, home-screen sections, books and categories through the
 * ApiHelper news service, parses the JSON replies into News, NewsDetail and Category objects, and
 * keeps them in fields of one shared instance for the getters to read. Each fetch method builds a
 * Retrofit callback, enqueues the request and reports through OnResponseListener.onResponded, so
 * callers should read the getters after the listener fires, since the fields are swapped inside
 * the callbacks. getNews and getNewsDetail also write the raw reply into preferences under a key
 * built from the id. Bookmarks are kept as a JSON array string under the "BOOKMARK" preference and
 * are appended, filtered and re-parsed locally, with no network call.
 */
package today.radiokhmer.app.news.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.network.ApiHelper;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.news.models.NewsDetail;
import today.radiokhmer.app.ui.book.models.User;
import today.radiokhmer.app.utils.AppSharedPreferences;

/**
 * Holds mutable state shared by every caller of getInstance; each field is overwritten by
 * whichever matching response arrives last.
 */
public class NewsManager {
    /**
     * Set by the first getInstance call and then reused for the rest of the process.
     */
    private static NewsManager mInstance = null;

    /**
     * Filled by getNews; each successful parse replaces the whole list.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * Set by getNewsDetail; null until a detail reply is parsed, and set back to null when
     * parseNewsDetail fails.
     */
    private NewsDetail mNewsDetail;
    /**
     * The four home lists and their labels are filled only by getHome, except categoryList, which
     * getCategories also replaces.
     */
    private List<News> sliders = new ArrayList<>();
    private String categoriesLabel = "";
    private List<Category> categoryList = new ArrayList<>();
    private String horizontalID = "";
    private String horizontalLabel = "";
    private String horizontalButton = "";
    private List<News> horizontal = new ArrayList<>();
    private String gridLabel = "";
    private List<News> grid = new ArrayList<>();
    /**
     * Filled by getBooks and reset to an empty list on any failure there.
     */
    private List<News> books = new ArrayList<>();
    /**
     * Server text from the last report reply whose status was not 1; a later successful report
     * does not clear it.
     */
    private String mMessage = "";

    /**
     * Application context of the first Activity, used to cache raw replies in preferences.
     */
    private Context mContext;

    /**
     * Only the application context of the Activity passed on the very first call is kept. Later
     * calls return the same instance and ignore their argument, and that context is used for
     * every preferences write in the callbacks.
     */
    public static NewsManager getInstance(Activity activity){
        // Lazy creation on first use, so the first caller's Activity decides mContext.
        if(mInstance == null){
            mInstance = new NewsManager(activity);
        }
        return mInstance;
    }

    private NewsManager(Activity activity){
        // Keeping the application context instead of the Activity keeps the singleton from holding
        // on to that screen.
        mContext = activity.getApplicationContext();
    }

    /**
     * Loads one page of news, across all categories when id is empty or for one id otherwise, and
     * fills newsList; id must not be null because it is checked and used in the cache key.
     */
    public void getNews(final OnResponseListener onResponseListener, final String id, int page){
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for an error status, so string() then throws and
                    // the catch below reports false.
                    String responseJson = response.body().string();
                    // The raw reply is cached before parsing, so even a reply that later fails to
                    // parse is stored; for id "12" the key is "station12", and for an empty id it
                    // is just "station".
                    AppSharedPreferences.getConstant(mContext).setString("station" + id, responseJson);

                    // The list is replaced rather than cleared, so a list handed out earlier by a
                    // getter keeps its old contents.
                    newsList = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(responseJson);
                    // A reply without a "data" array throws here and reports false, leaving
                    // newsList as the fresh empty list.
                    JSONArray dataArray = mainObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObj = dataArray.getJSONObject(i);
                        // Items that parseNews rejects are skipped, so a page of 10 with 2 bad
                        // items yields 8 entries.
                        News news = parseNews(dataObj);
                        if(news != null) {
                            newsList.add(news);
                        }
                    }
                    // The listener is optional; every branch checks it for null.
                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };

        // Chooses the service overload by whether an id was given; page is passed through
        // unchanged.
        if(id.equalsIgnoreCase("")) {
            ApiHelper.getNewsService().getNews("6808", page).enqueue(callback);
        } else {
            ApiHelper.getNewsService().getNews("6808", id, page).enqueue(callback);
        }
    }

    /**
     * All three keys are required; any missing one, or a null object, makes this return null and
     * the caller skip the entry.
     */
    private Category parseCategory(JSONObject categoryObject) {
        try {
            return new Category(categoryObject.getString("id"),
                    categoryObject.getString("name"),
                    categoryObject.getString("image")
            );
        } catch (Exception ex){
            return null;
        }
    }

    /**
     * Builds a News from one item, returning null on any problem so callers can drop it; id,
     * title, date, image and type are required, while category and content default to empty
     * strings.
     */
    private News parseNews(JSONObject newsObject){
        try{
            // "properties" is effectively required: when it is absent this is null and the next
            // line throws, so the whole item is dropped.
            JSONObject properties = newsObject.optJSONObject("properties");
            String source = properties.optString("source");
            // The view count defaults to 0 when the key is missing.
            int postViewCount = properties.optInt("post_views_count");

            News data = new News(newsObject.getString("id"),
                    newsObject.getString("title"),
                    newsObject.getString("date"),
                    newsObject.getString("image"),
                    newsObject.getString("type"),
                    newsObject.optString("category"),
                    source,
                    newsObject.optString("content"),
                    newsObject.toString()
            );
            data.setCount(postViewCount);

            // Only the first category entry is used; an entry that is not an object gives
            // parseCategory a null and leaves the category null without dropping the item.
            JSONArray categoryArray = properties.optJSONArray("category");
            if(categoryArray != null && categoryArray.length() > 0) {
                JSONObject categoryObject = categoryArray.optJSONObject(0);
                data.setCategories(parseCategory(categoryObject));
            }

            JSONArray authorArray = properties.optJSONArray("author");
            if(authorArray != null && authorArray.length() > 0) {
                // Only the first author is used; if that entry is not an object, parseUser throws
                // on null and the whole item is dropped, unlike a bad category.
                JSONObject authorObject = authorArray.optJSONObject(0);
                data.setUser(parseUser(authorObject));
            }
            // Empty string when the item has no cover.
            data.setCover(properties.optString("cover"));
            // This stored JSON is what addToBookmark saves and what getBookmark later feeds back
            // into this same parser.
            data.setJson(newsObject.toString());
            return data;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Each field defaults to an empty string when missing, but authorObject itself must not be
     * null.
     */
    private User parseUser(JSONObject authorObject) {
        String id = authorObject.optString("id");
        String name = authorObject.optString("name");
        String description = authorObject.optString("description");
        return new User(id, name, description);
    }

    /**
     * Returns the live field, so the caller sees this list until the next successful getNews
     * replaces it.
     */
    public List<News> getNewsList(){
        return newsList;
    }


    /**
     * Loads one article by id into mNewsDetail and caches the raw reply under "news_detail" plus
     * the id, for example "news_detail42" for id "42".
     */
    public void getNewsDetail(final OnResponseListener onResponseListener, final String id){
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseJson = response.body().string();
                    AppSharedPreferences.getConstant(mContext).setString("news_detail" + id, responseJson);

                    JSONObject mainObject = new JSONObject(responseJson);
                    // The reply's "data" must be an object; otherwise this throws and reports
                    // false.
                    JSONObject dataObject = mainObject.getJSONObject("data");
                    // If parseNewsDetail fails this becomes null while the listener still receives
                    // true, so callers must check getNewsDetail for null.
                    mNewsDetail = parseNewsDetail(dataObject);
                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };

        ApiHelper.getNewsService().getNewsDetail("6808", "android", id).enqueue(callback);
    }

    /**
     * Requires an "images" array and the keys post_content, id, post_title, post_date, type, cat
     * and url; any missing one returns null.
     */
    private NewsDetail parseNewsDetail(JSONObject newsObject){
        try{
            List<String> images = new ArrayList<>();
            JSONArray imageArray = newsObject.getJSONArray("images");
            if(imageArray != null) {
                for (int i = 0; i < imageArray.length(); i++) {
                    images.add(imageArray.getString(i));
                }
            }
            String content = newsObject.getString("post_content");
            // The cover comes from the "large" entry of article_image and stays empty when that
            // object is absent.
            JSONObject articleImageObject = newsObject.optJSONObject("article_image");
            String cover = "";
            if(articleImageObject != null) {
                cover = articleImageObject.optString("large");
            }

            return new NewsDetail(newsObject.getString("id"),
                    newsObject.getString("post_title"),
                    newsObject.getString("post_date"),
                    cover,
                    newsObject.getString("type"),
                    newsObject.getString("cat"),
                    newsObject.getString("url"),
                    newsObject.toString(), images, content);
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Returns the detail from the most recent getNewsDetail reply, or null before one is parsed or
     * after a failed parse.
     */
    public NewsDetail getNewsDetail(){
        return mNewsDetail;
    }

    /**
     * Loads the home screen's slider, horizontal, grid and categories sections in one request; all
     * four sections are required in the reply.
     */
    public void getHome(final OnResponseListener onResponseListener) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseJson = response.body().string();
                    // All four lists are emptied before parsing, so a failure partway leaves a
                    // mix: if "grid" is missing, sliders and horizontal are filled, grid and
                    // categoryList stay empty, and the listener gets false.
                    sliders = new ArrayList<>();
                    horizontal = new ArrayList<>();
                    grid = new ArrayList<>();
                    categoryList = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(responseJson);
                    JSONObject dataObject = mainObject.getJSONObject("data");

                    JSONArray slidersArray = dataObject.getJSONArray("sliders");
                    for(int i = 0; i < slidersArray.length(); i++) {
                        // optJSONObject returns null for a non-object entry; parseNews then throws
                        // internally and returns null, so that entry is skipped.
                        JSONObject newsObject = slidersArray.optJSONObject(i);
                        News data = parseNews(newsObject);
                        if(data != null) {
                            sliders.add(data);
                        }
                    }

                    JSONObject horizontalObject = dataObject.getJSONObject("horizontal");
                    // These use optString, so a missing key gives an empty string, but a JSON null
                    // gives the text "null", which getHorizontalButton handles for the button.
                    horizontalID = horizontalObject.optString("id");
                    horizontalLabel = horizontalObject.optString("label");
                    horizontalButton = horizontalObject.optString("button");
                    JSONArray horizontalArray = horizontalObject.getJSONArray("data");
                    for(int i = 0; i < horizontalArray.length(); i++) {
                        JSONObject newsObject = horizontalArray.optJSONObject(i);
                        News data = parseNews(newsObject);
                        if(data != null) {
                            horizontal.add(data);
                        }
                    }

                    JSONObject gridObject = dataObject.getJSONObject("grid");
                    JSONArray gridArray = gridObject.getJSONArray("data");
                    // Unlike the horizontal label, the grid label is required; a missing one fails
                    // the whole home load.
                    gridLabel = gridObject.getString("label");
                    for(int i = 0; i < gridArray.length(); i++) {
                        JSONObject newsObject = gridArray.optJSONObject(i);
                        News data = parseNews(newsObject);
                        if(data != null) {
                            grid.add(data);
                        }
                    }

                    JSONObject categoriesObject = dataObject.getJSONObject("categories");
                    categoriesLabel = categoriesObject.getString("label");
                    JSONArray categoriesArray = categoriesObject.getJSONArray("data");
                    for(int i = 0; i < categoriesArray.length(); i++) {
                        // getJSONObject throws on a non-object entry, which fails the whole home
                        // load instead of skipping that entry as the other sections do.
                        JSONObject categoriesData = categoriesArray.getJSONObject(i);
                        Category data = parseCategory(categoriesData);
                        if(data != null) {
                            categoryList.add(data);
                        }
                    }

                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    // Failures are logged under the tag "Type" before reporting false.
                    Log.d("Type", e.toString());
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };
        ApiHelper.getNewsService().getHome("6808", "android").enqueue(callback);
    }

    /**
     * Loads one page of books into books; type "category", in any case, queries by category, and
     * any other value queries by location, passing categoryID as the id in both cases; type must
     * not be null.
     */
    public void getBooks(final OnResponseListener onResponseListener, String categoryID, int page, String type) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseJson = response.body().string();
                    books = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(responseJson);
                    JSONArray bookArray = mainObject.getJSONArray("data");
                    for(int i = 0; i < bookArray.length(); i++) {
                        JSONObject bookData = bookArray.optJSONObject(i);
                        News data = parseNews(bookData);
                        if(data != null) {
                            books.add(data);
                        }
                    }
                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    // A parse failure clears books rather than keeping the previous page.
                    books = new ArrayList<>();
                    Log.d("Type", e.toString());
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                books = new ArrayList<>();
                Log.d("Type", t.toString());
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };
        if(type.equalsIgnoreCase("category")) {
            ApiHelper.getNewsService().getBooks("6808", "android", categoryID, page).enqueue(callback);
        } else {
            ApiHelper.getNewsService().getBooksByLocation("6808", "android", categoryID, page).enqueue(callback);
        }
    }


    /**
     * These getters return the live fields, which the next matching response replaces with new
     * objects.
     */
    public List<News> getSliders() {
        return sliders;
    }

    public List<News> getHorizontal() {
        return horizontal;
    }

    public String getGridLabel() {
        return gridLabel;
    }

    public List<News> getGrid() {
        return grid;
    }

    public String getCategoriesLabel() {
        return categoriesLabel;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<News> getBooks() {
        return books;
    }

    public String getHorizontalID() {
        return horizontalID;
    }

    public String getHorizontalLabel() {
        return horizontalLabel;
    }

    public String getHorizontalButton() {
        // A JSON null reaches this field through optString as the text "null", so both that text
        // and a Java null become an empty string, and the field is rewritten so later calls skip
        // this check.
        if(horizontalButton == null || horizontalButton.equalsIgnoreCase("null")) {
            horizontalButton = "";
        }
        return horizontalButton;
    }

    /**
     * Sends a report for item id with device, model, email and message; success means the reply's
     * "status" is 1.
     */
    public void report(final OnResponseListener onResponseListener, String id, String device, String model, String email, String message) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseJson = response.body().string();
                    JSONObject mainObject = new JSONObject(responseJson);
                    // Any status other than 1 stores the server message and reports false; if that
                    // message key is missing, getString throws, mMessage keeps its old text, and
                    // the catch reports false.
                    if(mainObject.getInt("status") == 1) {
                        if(onResponseListener != null){
                            onResponseListener.onResponded(true);
                        }
                    } else {
                        mMessage = mainObject.getString("message");
                        if(onResponseListener != null){
                            onResponseListener.onResponded(false);
                        }
                    }
                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };

        // The service takes email before device and model, so this argument order differs from the
        // method's own parameter order.
        ApiHelper.getNewsService().report("6808", "android", id, email, device, model, message).enqueue(callback);
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Appends the item's stored JSON to the bookmark array in preferences; an empty stored string
     * counts as no bookmarks yet.
     */
    public void addToBookmark(Activity activity, News data) {
        try {
            String dataJson = AppSharedPreferences.getConstant(activity).getString("BOOKMARK");
            if(dataJson.equalsIgnoreCase("")) {
                dataJson = "[]";
            }
            JSONArray array = new JSONArray(dataJson);
            // There is no duplicate check, so bookmarking the same item twice stores two entries,
            // and removeFromBookmark later drops both.
            array.put(new JSONObject(data.getJson()));
            // Any exception above is swallowed, so on error the stored array stays unchanged and
            // the caller is not told.
            AppSharedPreferences.getConstant(activity).setString("BOOKMARK", array.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites the bookmark array keeping only entries whose "id" differs, ignoring case, from the
     * given item's id.
     */
    public void removeFromBookmark(Activity activity, News data) {
        try {
            String dataJson = AppSharedPreferences.getConstant(activity).getString("BOOKMARK");
            if(dataJson.equalsIgnoreCase("")) {
                dataJson = "[]";
            }
            JSONArray dataArray = new JSONArray(dataJson);
            JSONArray newArray = new JSONArray("[]");
            for(int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.optJSONObject(i);
                // A stored entry that is not an object makes optString throw on null, so the catch
                // skips the write and nothing is removed.
                if(! dataObject.optString("id").equalsIgnoreCase(data.getId())) {
                    newArray.put(dataObject);
                }
            }
            AppSharedPreferences.getConstant(activity).setString("BOOKMARK", newArray.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Returns bookmarks newest first, parsed through parseNews; entries it rejects are skipped,
     * and stored text that is not a JSON array yields an empty list.
     */
    public List<News> getBookmark(Activity activity) {
        List<News> dataList = new ArrayList<>();
        try {
            String dataJson = AppSharedPreferences.getConstant(activity).getString("BOOKMARK");
            JSONArray array = new JSONArray(dataJson);
            for(int i = 0; i < array.length(); i++) {
                JSONObject dataObject = array.optJSONObject(i);
                News data = parseNews(dataObject);
                if(data != null) {
                    dataList.add(data);
                }
            }
            // addToBookmark appends at the end, so reversing puts the newest first: stored [A, B,
            // C] is returned as [C, B, A].
            Collections.reverse(dataList);
        } catch (Exception e) {

        }
        return dataList;
    }

    /**
     * Re-reads and re-parses every bookmark on each call and matches ids ignoring case, so an
     * entry that parseNews rejects is never reported as a favorite.
     */
    public boolean isFavorite(News data, Activity activity) {
        List<News> dataList = getBookmark(activity);
        for(int i = 0; i < dataList.size(); i++) {
            if(dataList.get(i).getId().equalsIgnoreCase(data.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the full category list into categoryList, the same field getHome fills, so whichever
     * of the two replies arrives last decides getCategoryList.
     */
    public void getCategories(final OnResponseListener onResponseListener) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseJson = response.body().string();
                    categoryList = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(responseJson);
                    JSONArray categoriesArray = mainObject.getJSONArray("data");
                    for(int i = 0; i < categoriesArray.length(); i++) {
                        // Non-object entries become null here, make parseCategory return null and
                        // are skipped, unlike in getHome, where they fail the load.
                        JSONObject categoriesData = categoriesArray.optJSONObject(i);
                        Category data = parseCategory(categoriesData);
                        if(data != null) {
                            categoryList.add(data);
                        }
                    }
                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    // Failures clear categoryList, discarding whatever getHome had put there.
                    categoryList = new ArrayList<>();
                    Log.d("Type", e.toString());
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                categoryList = new ArrayList<>();
                Log.d("Type", t.toString());
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };
        ApiHelper.getNewsService().getCategories("6808", "android").enqueue(callback);
    }

    /**
     * Asks the server to count a view of item id; no state in this class changes.
     */
    public void updateViewCount(final OnResponseListener onResponseListener, final String id) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read only to consume it; its content is ignored, so any reply
                    // with a body reports true, while an error status leaves body() null and
                    // reports false.
                    response.body().string();
                    if(onResponseListener != null){
                        onResponseListener.onResponded(true);
                    }
                } catch (Exception e){
                    if(onResponseListener != null){
                        onResponseListener.onResponded(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(onResponseListener != null){
                    onResponseListener.onResponded(false);
                }
            }
        };

        ApiHelper.getNewsService().updateView("6808", "android", id).enqueue(callback);
    }
}
