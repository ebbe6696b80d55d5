/*
 * Shows one news article as a RecyclerView list of image, title, ad, text and video items. When
 * opened from a push, only the article id is known: a full-screen loader shows while the detail is
 * fetched, and displayFullData then builds the whole list. Otherwise, image and title from the
 * passed News appear at once with a loading row, and the fetched content is appended by
 * displayMoreData. Both paths fetch through NewsManager and resume in onResponseListener, which
 * reads the stored detail back from NewsManager. Ad strings from DataManager are placed at fixed
 * positions when ads are enabled.
 */
package today.radiokhmer.app.news.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.jsoup.Jsoup;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.news.adapters.NewsDetailListAdapter;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.news.models.NewsDetail;
import today.radiokhmer.app.news.models.detail.NewsAd;
import today.radiokhmer.app.news.models.detail.NewsContent;
import today.radiokhmer.app.news.models.detail.NewsImage;
import today.radiokhmer.app.news.models.detail.NewsTitle;
import today.radiokhmer.app.news.models.detail.NewsVideo;
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.ui.views.KHTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class NewsDetailActivity extends BaseActivity {

    private String TAG = this.getClass().getSimpleName();

    private Toolbar toolBar;
    private ImageView btnBack;
    private KHMoulTextView txtTitle;
    private FrameLayout content;
    private RecyclerView recyclerView;
    private LinearLayout layoutBottom;
    private LinearLayout layoutPlayer, buttons;
    private ImageView imgStation;
    private KHBTextView txtName;
    private KHTextView txtPlayerTitle;

    private ImageButton btnPrevious;
    private ImageButton btnPlay;
    private ImageButton btnNext;

    private InfoView infoView;

    private NewsDetailListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Chooses the display path: true means only the id of mNews can be relied on, so everything
     * comes from the fetched detail.
     */
    private boolean isPushed = false;
    private boolean isLoading = false;
    private News mNews;
    private NewsDetail mNewsDetail;
    private List<ItemDetail> itemDetailList;
    /**
     * Starts empty, so every ad size check finds nothing when ads are disabled.
     */
    private List<String> adList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_news_detail);
        // mActivity is the context used by every later helper call, so it must be set before them.
        mActivity = this;

        // Order matters: mNews must be read before any fetch, views must exist before listeners
        // attach, and adList must be filled before displayData reads its size.
        receiveData();
        initGUI();
        initEvent();
        // Ads are loaded only when the stored constant ad_status is "1"; otherwise no NewsAd items
        // are added anywhere.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")){

            adList = DataManager.getInstance(mActivity).getAdList();

            initAd();
        }

        if (isPushed){
            getData(true);
        }else {
            displayData();
        }
    }

    private void receiveData(){
        // A missing flag defaults to false, which selects the preview path. Both paths call
        // mNews.getId(), so the "data" extra must hold a News.
        isPushed = getIntent().getBooleanExtra("is_pushed", false);
        mNews = (News) getIntent().getSerializableExtra("data");
    }

    private void initGUI(){
        toolBar = findViewById(R.id.tool_bar);
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        content = findViewById(R.id.content);
        recyclerView = findViewById(R.id.recycler_view);
        layoutBottom = findViewById(R.id.layout_bottom);
        infoView = findViewById(R.id.info_view);

        // player
        layoutPlayer = findViewById(R.id.layout_player);
        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtPlayerTitle = findViewById(R.id.txt_player_title);
        buttons = findViewById(R.id.buttons);
        btnPrevious = findViewById(R.id.img_prev);
        btnPlay = findViewById(R.id.img_play);
        btnNext = findViewById(R.id.img_next);

        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsDetailListAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        //GONE audio player
        layoutPlayer.setVisibility(View.GONE);
    }

    private void initEvent(){
        btnBack.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);
        btnPrevious.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
    }

    private void initAd() {
        // Creates a 50dp banner for the placement id in the BANNER string resource and adds it to
        // the top ad container.
        AdView adView = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        ((LinearLayout) findViewById(R.id.layout_ad_top)).addView(adView);
    }

    /**
     * One listener is shared by the back and player buttons and picks the action by comparing view
     * identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack){
                onBackPressed();
            }
        }
    };

    /**
     * The parameter shadows the field. True shows infoView's full-screen loader for the push path;
     * the preview path passes false because its adapter shows its own loading row. The result
     * arrives in onResponseListener.
     */
    private void getData(boolean isLoading){
        infoView.showLoading(isLoading);
        NewsManager.getInstance(mActivity).getNewsDetail(onResponseListener, mNews.getId());
    }

    /**
     * Builds the header from the passed News. For example, with three ads the list is image, ad 0,
     * title, ad 1, and ad 2 is appended later by getContent.
     */
    private void displayData(){
        infoView.hide();
        List<ItemDetail> itemDetailList = new ArrayList<>();
        itemDetailList.add(new NewsImage(mNews.getImage(), 0));

        if (adList.size()>0){
            itemDetailList.add(new NewsAd(adList.get(0)));
        }

        itemDetailList.add(new NewsTitle(mNews.getTitle(), mNews.getDate(), mNews.getLink(), mNews.getCategory()));

        if (adList.size()>1){
            itemDetailList.add(new NewsAd(adList.get(1)));
        }
        adapter.setData(itemDetailList);

        // The loading row stays until onResponded turns it off, whether the request succeeds or
        // fails.
        adapter.showLoading(true);
        getData(false);
    }

    /**
     * Appends only the content items below the header already set by displayData.
     */
    private void displayMoreData(){
        adapter.updateData(getContent());
    }

    /**
     * The push path builds the header from mNewsDetail and inserts no ads between image and title;
     * only getContent's trailing ad can appear.
     */
    private void displayFullData(){
        infoView.hide();
        List<ItemDetail> itemDetailList = new ArrayList<>();
        itemDetailList.add(new NewsImage(mNewsDetail.getImage(), 0));
        itemDetailList.add(new NewsTitle(mNewsDetail.getTitle(), mNewsDetail.getDate(), mNewsDetail.getLink(), mNewsDetail.getCategory()));
        itemDetailList.addAll(getContent());
        adapter.setData(itemDetailList);
    }

    /**
     * Turns the article HTML into list items in two passes. The first pass marks images and splits
     * the content into non-empty paragraphs; the second classifies each paragraph as image, video
     * or text.
     */
    private List<ItemDetail> getContent(){

        List<ItemDetail> list = new ArrayList<>();
        // Replaces each img tag that has a quoted src with a marker, so its position in the text
        // survives the split.
        String data = mNewsDetail.getContent()
                .replaceAll("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>", "SSSSS_TAG_IMAGE_SSSSS");
        // Splitting on SSSSS turns each marker into its own piece. For example, "<p>A</p><img
        // src='x.jpg'><p>B</p>" gives "<p>A</p>", "_TAG_IMAGE_" and "<p>B</p>".
        String[] pieces = data.split("SSSSS");
        // Counts the markers seen so far. The nth marker takes the nth entry of getImages(), so
        // that list must follow the order of the img tags.
        int imageIndex = 0;
        List<String> paragraphList=new ArrayList<>();
        for (int i = 0; i < pieces.length; i++) {
            if (mNewsDetail.getType().equalsIgnoreCase("video")){
                // Splitting on a closing tag followed by an opening tag leaves a leading <p> on
                // the first paragraph and a trailing </p> on the last, which the steps below
                // strip.
                String[] paragraphs = pieces[i].split("</p>\\s*<p>");
                for (int j = 0; j < paragraphs.length; j++) {
                    String text = Jsoup.parse(paragraphs[j]).text();
                    String paragraph = paragraphs[j].trim();
                    // Paragraphs with no visible text, such as "<p></p>", are dropped.
                    if (!text.equalsIgnoreCase("")){
                        if (paragraph.startsWith("<p>")){
                            paragraph = paragraph.replaceFirst("<p>","");
                        }
                        if (paragraph.endsWith("</p>")){
                            // replace removes every "</p>" in the paragraph, not only the trailing
                            // one.
                            paragraph = paragraph.replace("</p>","");
                        }
                        // Only the exact form "<br />" is removed; other spellings of the tag stay
                        // in the paragraph.
                        paragraphList.add(paragraph.replaceAll("<br />",""));
                    }
                }
            } else {
                String[] paragraphs = pieces[i].split("</p>\\s*<p>");
                for (int j = 0; j < paragraphs.length; j++) {
                    String text = Jsoup.parse(paragraphs[j]).text();
                    String paragraph = paragraphs[j].trim();
                    if (!text.equalsIgnoreCase("")){
                        if (paragraph.startsWith("<p>")){
                            paragraph = paragraph.replaceFirst("<p>","");
                        }
                        if (paragraph.endsWith("</p>")){
                            paragraph = paragraph.replace("</p>","");
                        }
                        paragraphList.add(paragraph.replaceAll("<br />",""));
                    }
                }
            }
        }
        // Classification uses the paragraph's plain text, so markup around a marker or link does
        // not change the result.
        for (int i = 0; i < paragraphList.size(); i++) {
            String text = Jsoup.parse(paragraphList.get(i)).text();
            if (text.equalsIgnoreCase("_TAG_IMAGE_")){
                list.add(new NewsImage(mNewsDetail.getImages().get(imageIndex), 0));
                imageIndex++;
            } else if (AppUtil.isFacebookVideos(text)){
                list.add(new NewsVideo(text));
            } else if (AppUtil.isYouTubeVideo(text)){
                list.add(new NewsVideo(text));
            }  else {
                // Text items keep the paragraph's HTML, not the plain text.
                list.add(new NewsContent(paragraphList.get(i)));
            }
        }

        // The third ad, if there is one, always goes after the last content item.
        if (adList.size()>2){
         list.add(new NewsAd(adList.get(2)));
        }

        return list;
    }

    /**
     * Both loaders are hidden first on every response. On success, the detail is read from
     * NewsManager, and a null detail shows "Content Not Found!". On failure, only the push path
     * shows the message; the preview path keeps its header visible.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean status) {
            infoView.hide();
            adapter.showLoading(false);
            if (status){
                mNewsDetail = NewsManager.getInstance(mActivity).getNewsDetail();
                if (mNewsDetail != null){
                    if (isPushed){
                        displayFullData();
                    }else {
                        displayMoreData();
                    }
                }else {
                    infoView.showInfo("Content Not Found!");
                }
            }else {
                if (isPushed){
                    infoView.showInfo("Content Not Found!");
                }
            }
        }
    };

}
