/*
 * Loads search results page by page into an items list that it shares with ResultAdapter. On the
 * first view creation it builds the grid, attaches InfiniteScrollListener and requests page 1 for
 * the stored default word; the listener then calls search for each further page. search serves a
 * page from SharedPreferences when it is cached; otherwise it sends a request through a lazily
 * built RequestQueue, with listeners that receive this fragment and the page number. parseResults
 * turns the returned hits into ImageItem rows, caches pages from the network, inserts a banner
 * every adInterval rows, and sets isEndReached so paging can continue.
 */
package app.search.grid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerSize;
import banner.BannerView;

import bannersize.AdSizeUtils;

import callbacks.InitErrorHandler;
import callbacks.SearchResponseListener;

import com.google.android.gms.internal.ads.ZB;

import common.AdCallbackHolder;

import errors.SearchErrorListener;

import host.FragmentHost;

import http.DiskCache;
import http.SearchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.NetworkClient;
import network.ReviewManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import queue.CacheDispatcher;
import queue.NetworkDispatcher;
import queue.RequestQueue;

import requests.AdRequest;

import retry.TimeoutRetryPolicy;

import vr.development.flowers.wallpapers.hd.R;

public class SearchFragment extends p_2 {
    public View rootView;
    public FragmentHost activity;
    /**
     * Index where the next banner goes. It is set to adInterval − 1 on page 1 and advanced by
     * adInterval for each banner inserted, so later pages keep the same spacing.
     */
    public int adPosition;
    /**
     * Part of every cache key, so the two variants keep separate cached pages for the same query.
     */
    public final boolean variant;
    /**
     * Same object as ResultAdapter's list. It holds ImageItem, BannerView, InfoItem and
     * "Loading..." strings, and every change is followed by notifyDataSetChanged.
     */
    public final ArrayList items;
    /**
     * Position in the color cycle for addHits, running from 1 to 10. It is not reset between pages
     * or queries.
     */
    public int columnIndex = 0;
    public RecyclerView recyclerView;
    /**
     * Set after a page parses. InfiniteScrollListener requests another page only while this is
     * true.
     */
    public boolean isEndReached = false;
    public ResultAdapter adapter;
    public InfiniteScrollListener scrollListener;
    // One queue serves all of this fragment's searches.
    public RequestQueue requestQueue;

    /**
     * The scroll listener reuses this query, together with page, when it asks for the next page.
     */
    public String query;

    /**
     * Starts at 1. The scroll listener increments it before each paging call, and parseResults
     * sets it back to 1 on page 1.
     */
    public int page;

    public SearchFragment() {
        items = new ArrayList<>();
        query = "";
        page = 1;
        variant = true;
    }
    public SearchFragment(boolean variant) {
        query = "";
        page = 1;
        this.items = new ArrayList<>();
        this.variant = variant;
    }

    @Override
    public void u() {
        T = true;
    }

    @Override
    public void y() {
        T = true;
    }

    @Override
    public void z() {
        T = true;
    }

    /**
     * Keeps the host for preference, display and resource lookups, then passes it to the
     * superclass.
     */
    @Override
    public void r(FragmentHost activity) {
        this.activity = activity;
        super.r(activity);
    }

    /**
     * Builds the grid only on the first call. Later calls return the same rootView, so the list
     * and the adapter are kept.
     */
    @Override
    public View t(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_result, container, false);
            recyclerView = rootView.findViewById(R.id.list);
            recyclerView.setHasFixedSize(false);
            // A String item becomes view type 0, the shimmer placeholder, until page 1 arrives.
            items.add("Loading...");

            String DefaultWord = "";
            SharedPreferences wordPrefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            DefaultWord = wordPrefs.getString("DefaultWord", DefaultWord);

            SharedPreferences spanPrefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            // The column count comes from preferences, 2 when unset, and is passed to both the
            // layout manager and GridSpanLookup.
            int spanCount = spanPrefs.getInt("spanCount", 2);
            GridLayoutManager layoutManager = new GridLayoutManager(spanCount);
            layoutManager.K = new GridSpanLookup(spanCount, 1, this);

            recyclerView.setLayoutManager(layoutManager);
            scrollListener = new InfiniteScrollListener(this, layoutManager);
            recyclerView.j(scrollListener);

            adapter = new ResultAdapter(items, activity, recyclerView);
            recyclerView.setAdapter(adapter);

            // The first load asks for page 1 with the stored default word, without resetting the
            // list.
            search(page, DefaultWord, false);
        }
        return rootView;
    }

    /**
     * Inserts a banner every adInterval rows, from adPosition up to the end of the list, then
     * loads the banner found at startIndex. Callers pass adPosition itself; its value is read
     * before the loop advances it, so startIndex is the first new slot.
     */
    public void insertAds(int startIndex) {
        int insertIndex = adPosition;

        // Trace with adInterval 10, adPosition 9 and 25 items: banners go in at index 9 (26 items)
        // and index 19 (27 items). Then 29 exceeds 27, so the loop stops and adPosition is left at
        // 29. Because the test is <=, a banner can also be appended when the slot equals the list
        // size.
        while (insertIndex <= items.size()) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Banner width in density-independent pixels; for example, 1080 px at density 3.0
            // gives 360.
            int adWidth = (int) (widthPixels / density);

            FragmentHost hostActivity = activity;
            BannerSize defaultSize = BannerSize.DEFAULT;
            int maximumHeight = AdSizeUtils.getInlineMaxHeight(hostActivity, 0);
            BannerSize adSize;
            // If AdSizeUtils returns -1, BannerSize.INVALID is used. Otherwise the banner gets an
            // inline adaptive size at full width, capped at that height.
            if (maximumHeight == -1) {
                adSize = BannerSize.INVALID;
            } else {
                adSize = new BannerSize(adWidth, 0);
                adSize.maxHeight = maximumHeight;
                adSize.inlineAdaptive = true;
            }

            // create the ad
            BannerView ad = new BannerView(activity);
            ad.setAdSize(adSize);
            ad.setAdUnitId(F().getResources().getString(R.string.one_ad));

            // adPosition and insertIndex advance together, so the field keeps pointing at the slot
            // after the last banner, ready for the next call.
            adPosition = adPosition + AppUtils.adInterval(activity);

            // insert the ad into the list
            items.add(insertIndex, ad);
            insertIndex += AppUtils.adInterval(hostActivity);
        }

        // Only this one banner gets a listener and a load request here.
        loadAdAt(startIndex, items);

    }

    /**
     * Does nothing when index is past the end or the element there is not a banner. Otherwise it
     * attaches an AdLoadListener carrying this fragment, the index and the list, then loads the
     * ad.
     */
    public void loadAdAt(int index, ArrayList list) {
        if (index >= list.size()) {
            return;
        }
        Object obj = list.get(index);
        if (obj instanceof BannerView) {
            BannerView ad = (BannerView) obj;
            ad.setAdListener(new AdLoadListener(this, index, list, 1));
            AdCallbackHolder adCallbackHolder = new AdCallbackHolder();
            ad.loadAd(new AdRequest(adCallbackHolder));
        }
    }
    /**
     * With reset, the list drops to a single loading row first. Cached JSON is used only when
     * three things hold: the query flag is set, the stored last page is at least pageNumber, and
     * that page's data exists. Otherwise the request goes to the network when AppUtils.isOnline allows it.
     */
    public void search(int pageNumber, String queryText, boolean reset) {
        // Recorded before anything else, so later pages requested by the scroll listener use this
        // query whichever path below is taken.
        query = queryText;
        if (reset) {
            items.clear();
            items.add("Loading...");
            adapter.notifyDataSetChanged();
        }

        String cacheKey = ZB.r("KeySearch", queryText);
        SharedPreferences cachePrefs = activity.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE);
        boolean hasDataInCache = cachePrefs.getBoolean(cacheKey, false);

        // Cache keys append the query, the page and the variant: page 2 of "roses" with variant
        // true is read from "KeySearchDataroses2true". A missing entry returns the text "null",
        // which the check below treats as absent.
        int lastPages = activity.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE).getInt("KeyLastpage" + queryText + variant, -1);
        String resultCache = activity.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE).getString("KeySearchData" + queryText + pageNumber + variant, "null");


        if (hasDataInCache && lastPages >= pageNumber && !resultCache.equalsIgnoreCase("null")) {
            // Cached JSON is parsed with shouldCache false, so it is not written back.
            parseResults(resultCache, pageNumber, queryText, false);
            return;
        }


        if (AppUtils.isOnline(activity)) {
            Context hostContext = activity;


            String keyOrientation = "KeyOrientation";
            String defaultOrientation = "all";
            SharedPreferences settingsPrefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            String orientationType = settingsPrefs.getString(keyOrientation, defaultOrientation);

            String keySafe = "KeySafeMode";
            boolean defaultSafeMode = true;
            settingsPrefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            boolean safeSearch = settingsPrefs.getBoolean(keySafe, defaultSafeMode);


            HashMap<String, String> params = new HashMap<>();
            params.put("key", "");
            params.put("order", "popular");
            params.put("q", queryText);
            params.put("page", String.valueOf(pageNumber));
            params.put("per_page", String.valueOf(200));
            params.put("orientation", orientationType);
            params.put("image_type", "photo");
            params.put("safesearch", String.valueOf(safeSearch));
            params.put("pretty", "false");
            params.put("editors_choice", "false");
            params.put("lang", "en");



            // HashMap.toString gives text like "{order=popular, q=...}"; replacing commas with &
            // and stripping braces and spaces turns it into a query string. The stripping also
            // applies to the query text, so "red rose" is sent as "redrose". Parameter order
            // follows the HashMap and is not fixed.
            String url = params.toString().replace(",", "&").replace("{", "").replace("}", "").replace(" ", "");

            // The first call builds the queue, its cache and its network.
            if (requestQueue == null) {
                Context appContext = hostContext.getApplicationContext();

                InitErrorHandler errorHandler = new InitErrorHandler(16);
                NetworkClient network = new NetworkClient(errorHandler);
                ReviewManager requestReviewService = new ReviewManager();
                requestReviewService.q = appContext;
                requestReviewService.r = null;
                DiskCache cache = new DiskCache(requestReviewService);
                requestQueue = new RequestQueue(cache, network);
            }

            // Stop any running dispatchers, then start a new cache dispatcher and network dispatchers
            CacheDispatcher runningCacheDispatcher = (CacheDispatcher) requestQueue.cacheDispatcher;
            if (runningCacheDispatcher != null) {
                runningCacheDispatcher.quit();
            }
            for (NetworkDispatcher dispatcher : requestQueue.networkDispatchers) {
                if (dispatcher != null) {
                    dispatcher.stopped = true;
                    dispatcher.interrupt();
                }
            }
            Thread cacheThread = new CacheDispatcher(requestQueue.cacheQueue,
                    requestQueue.networkQueue, requestQueue.cache,
                    requestQueue.delivery);
            requestQueue.cacheDispatcher = cacheThread;
            cacheThread.start();
            // One new NetworkDispatcher is created per array slot, so the array length sets the
            // number of network threads.
            for (int dispatcherIndex = 0; dispatcherIndex < requestQueue.networkDispatchers.length; dispatcherIndex++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(requestQueue.networkQueue,
                        requestQueue.network, requestQueue.cache,
                        requestQueue.delivery);
                requestQueue.networkDispatchers[dispatcherIndex] = dispatcher;
                dispatcher.start();
            }



           SearchResponseListener responseListener = new SearchResponseListener();
           responseListener.fragment = this;
           responseListener.page = pageNumber;
            responseListener.query = queryText;

            SearchErrorListener errorListener = new SearchErrorListener(this, pageNumber);
            // The query string goes after the API address from the settings.
            SearchRequest request = new SearchRequest(activity.getString(R.string.search_api) + url, responseListener, errorListener);
            TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(60000);
            request.retryPolicy = retryPolicy;

            request.requestQueue = requestQueue;
            synchronized (requestQueue.currentRequests) {
                requestQueue.currentRequests.add(request);
            }
            request.sequence = requestQueue.sequenceNumber.incrementAndGet();
            request.addMarker("add-to-queue");
            requestQueue.start();

            // A request already flagged canceled goes to the cache queue; any other request goes
            // straight to the network queue.
            if (!request.canceled) {
                requestQueue.networkQueue.add(request);
            } else {
                requestQueue.cacheQueue.add(request);
            }
        }
        else if (pageNumber == 1) {
            items.clear();
            items.add(new InfoItem(R.drawable.ic_cloud, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
            adapter.notifyDataSetChanged();
        } else if (items.get(items.size() - 1) instanceof String) {
            items.remove(items.size() - 1);
            items.add(new InfoItem(R.drawable.ic_cloud, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Page 1 rebuilds the list; later pages append their photos, cache the page and add
     * banners. Any exception is logged, and on page 1 it also replaces the list with an error row.
     */
    public void parseResults(String result, int pageNumber, String queryText, boolean shouldCache) {
           try {
               JSONObject response = new JSONObject(result);
               // A response without "total" or "hits" throws JSONException, which the catch below
               // handles.
               int total = response.getInt("total");
               JSONArray hits = response.getJSONArray("hits");

               boolean isVariant = variant;

               if (pageNumber == 1) {
                   // page is reset so paging restarts from 1. adPosition becomes adInterval − 1,
                   // for example 9 for an interval of 10, which puts the first banner after nine
                   // photos.
                   page = 1;
                   FragmentHost hostActivity = activity;
                   int adInterval = AppUtils.adInterval(hostActivity);
                   adPosition = adInterval - 1;

                   Iterator iterator = items.iterator();

                   // Each banner in the outgoing list is destroyed before the list is cleared or
                   // rebuilt below.
                   while (iterator.hasNext()) {
                       Object value = iterator.next();
                       if (value instanceof BannerView) {
                           BannerView ad = (BannerView) value;
                           ad.destroy();
                       }
                   }

                   // No results on page 1: the list shows a single error row, the scroll latch is
                   // reopened, and page 2 of the stored query is requested at once.
                   if (total == 0) {

                       Log.e("FATAL", "noResult: "+result+" Page:"+pageNumber);

                       items.clear();
                       items.add(new InfoItem(R.drawable.ic_emoji, Gravity.START, "Something went wrong", "Something went wrong".replace("WEXPAOIEHFNGAUSODP", queryText)));

                       adapter.notifyDataSetChanged();
                       scrollListener.previousItemCount = 0;
                       scrollListener.isLoadingAllowed = true;
                       ++page;
                       search(page, query, false);
                   }
                   else {
                       items.clear();
                       addHits(hits);
                       // Only network results (shouldCache true) that produced at least one photo
                       // are stored: the per-query flag, the last page, and this page's JSON,
                       // under keys built from the query, the page and the variant.
                       if (shouldCache && items.size() > 0) {
                           StringBuilder keyBuilder = new StringBuilder("KeySearch");
                           keyBuilder.append(queryText);
                           AppUtils.saveBoolean(keyBuilder.toString(), true, activity, "sharedCachePref");
                           AppUtils.saveInt("KeyLastpage" + queryText + isVariant, pageNumber, activity, "sharedCachePref");
                           AppUtils.saveString(activity, "KeySearchData" + queryText + pageNumber + isVariant, result, "sharedCachePref");
                       }

                       insertAds(adPosition);

                       boolean isEndReached = this.isEndReached;
                       // When paging is on, a trailing "Loading..." row shows a placeholder until
                       // the next page arrives.
                       if (isEndReached) {
                           items.add("Loading...");
                       }

                       adapter.notifyDataSetChanged();
                       recyclerView.h0(0);
                       // The latch is reset to a zero baseline, so the next scroll counts the new
                       // list as growth and closes the latch.
                       this.scrollListener.previousItemCount = 0;
                       this.scrollListener.isLoadingAllowed = true;
                   }
               }
               else {
                   if (hits.length() == 0) {
                       Log.e("FATAL", "noResult: "+result+" Page:"+pageNumber);

                       // The pages have ended: no further page is requested, and scrolling
                       // pages no more.
                       this.isEndReached = false;
                       return;
                   }

                   // Only remove the existing bottom loading spinner if it exists.
                   if (items.get(items.size() - 1) instanceof String) {
                       items.remove(items.size() - 1);
                   }

                   // Remove a leading info item left from an earlier page.
                   if (items.get(0) instanceof InfoItem) {
                       items.remove(0);
                   }

                   // The color cycle continues from the previous page.
                   addHits(hits);

                   // Later pages store only non-null JSON. The last-page key is overwritten each
                   // time, so it holds the page cached most recently.
                   if (shouldCache && result != null) {
                       StringBuilder keyBuilder = new StringBuilder("KeySearch");
                       keyBuilder.append(queryText);
                       AppUtils.saveBoolean(keyBuilder.toString(), true, activity, "sharedCachePref");

                       AppUtils.saveInt("KeyLastpage" + queryText + isVariant, pageNumber, activity, "sharedCachePref");

                       // Key: KeySearchData + query + page + variant, as read back by search()
                       AppUtils.saveString(activity, "KeySearchData" + queryText + pageNumber + isVariant, result, "sharedCachePref");

                   } else if (shouldCache) {
                       Log.e("FATAL", " <" + pageNumber + "> ====>X DATA: Null");
                   }

                   // insertAds continues from the adPosition left by the previous page, so banner
                   // spacing carries across pages.
                   insertAds(adPosition);
                   adapter.notifyDataSetChanged();
               }

               // Reached after every parsed page except an empty later page, which returns above.
               // Setting it lets the scroll listener request the next page.
               this.isEndReached = true;
           }
           catch (Exception e) {
               if (pageNumber == 1) {
                   items.clear();
                   items.add(new InfoItem(R.drawable.ic_emoji, Gravity.CENTER, "Something went wrong", "Something went wrong. We are working on getting this fixed as soon as we can. Please check your internet connection or try again later."));

                   adapter.notifyDataSetChanged();
               }
               Log.e("FATAL",  " <"+pageNumber+"> ====> ERROR: "+e);
           }
       }

    /**
     * Adds one ImageItem per hit, its card colored by the next step of the color cycle.
     */
    private void addHits(JSONArray hits) throws JSONException {
        // Display metrics are read again for each hit, so every thumbnail is sized for the current
        // screen.
        for (int hitIndex = 0; hitIndex < hits.length(); ++hitIndex) {
            int currentColumn = columnIndex;
            // The index advances before use: starting from 0, the first hit gets 1, and after 10
            // the cycle wraps back to 1, so cardColor only ever sees values 1 to 10.
            if (currentColumn >= 10) { columnIndex = 1; }else { columnIndex++;}

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;


            JSONObject imageObject = hits.getJSONObject(hitIndex);
            // The screen size is appended with &, so imageURL is expected to carry a query string
            // already. A 1080×2340 screen adds "&h=2340&w=1080&auto=format&fit=crop".
            String thumbnail = new StringBuilder().
                    append(imageObject.getString("imageURL")).
                    append("&h=").append(screenHeight).
                    append("&w=").append(screenWidth).
                    append("&auto=format&fit=crop").
                    toString();

            // getString throws JSONException when a field is missing, which ends the loop and
            // reaches parseResults' catch. Rows added before that point stay in the list.
            String userName = imageObject.getString("user");

            String pageUrl = imageObject.getString("pageURL");
            items.add(new ImageItem(thumbnail, userName, pageUrl, AppUtils.cardColor(columnIndex)));
        }
    }
}
