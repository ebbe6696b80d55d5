/*
 * Declares the Retrofit endpoints for news, radio stations, media and ebooks. Each method returns
 * an unexecuted Call of raw ResponseBody, which the caller must execute or enqueue and then parse
 * itself. Relative paths resolve against the base URL the Retrofit instance was built with. @Field
 * values travel in a form-encoded POST body and @Query values in the URL.
 */
package today.radiokhmer.app.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsService {

    // News

    @FormUrlEncoded
    @POST("apis/radio/news.php")
    Call<ResponseBody> getNews(@Field("access_key") String key, @Query("page") int page);

    /**
     * Same endpoint as the overload above, but it adds the category id as a form field; the page
     * number still goes in the query string.
     */
    @FormUrlEncoded
    @POST("apis/radio/news.php")
    Call<ResponseBody> getNews(@Field("access_key") String key, @Field("id") String catId, @Query("page") int page);

    /**
     * The article id goes in the query string, while the key and os go in the form body.
     */
    @FormUrlEncoded
    @POST("apis/radio/news_detail.php")
    Call<ResponseBody> getNewsDetail(@Field("access_key") String key, @Field("os") String os, @Query("id") String id);

    // Stations
    @FormUrlEncoded
    @POST("apis/radio/v1/stations.php")
    Call<ResponseBody> getStationsByType(@Field("access_key") String key,
                                     @Field("get_stations_by_type") String type,
                                     @Field("type") String id);

    // Media
    @GET
    Call<ResponseBody> getMedias(@Url String link, @Header("type") String type);

    // Ebooks
    @FormUrlEncoded
    @POST("music/apis/ebook/index.php")
    Call<ResponseBody> getSettings(@Field("access_key") String key, @Field("os") String os);

    @FormUrlEncoded
    @POST("music/apis/ebook/categories.php")
    Call<ResponseBody> getCategories(@Field("access_key") String key, @Field("os") String os);

    @FormUrlEncoded
    @POST("music/apis/ebook/home.php")
    Call<ResponseBody> getHome(@Field("access_key") String key, @Field("os") String os);

    /**
     * getBooks and getBooksByLocation post to the same books.php and differ only in sending an id
     * field or a location field.
     */
    @FormUrlEncoded
    @POST("music/apis/ebook/books.php")
    Call<ResponseBody> getBooks(@Field("access_key") String key, @Field("os") String os, @Field("id") String id, @Query("page") int page);

    @FormUrlEncoded
    @POST("music/apis/ebook/books.php")
    Call<ResponseBody> getBooksByLocation(@Field("access_key") String key, @Field("os") String os, @Field("location") String location, @Query("page") int page);

    /**
     * The value of the url parameter is sent under the form name id.
     */
    @FormUrlEncoded
    @POST("music/apis/ebook/update_view.php")
    Call<ResponseBody> updateView(@Field("access_key") String key, @Field("os") String os,@Field("id") String url);

    /**
     * Each argument becomes one field of the form-encoded report body.
     */
    @FormUrlEncoded
    @POST("music/apis/ebook/report.php")
    Call<ResponseBody> report(@Field("access_key") String key, @Field("os") String os,
                              @Field("id") String id,
                              @Field("email") String email,
                              @Field("device") String device,
                              @Field("model") String model,
                              @Field("message") String message);


}
