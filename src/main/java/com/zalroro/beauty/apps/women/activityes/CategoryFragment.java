/*
 * Lists the photos of one Flickr photoset in a grid and lets each photo be downloaded into the
 * category's folder. onCreateView builds the getPhotos request from the fragment arguments and the
 * key held in SplashActivity. It then calls loadPhotos, but only when a network is connected.
 * loadPhotos parses the reply into DownloadItem entries, marks those already on disk and hands the
 * list to a StoreItemAdapter, with this fragment as its click listener. A download tap goes
 * through onDownloadClick to downloadPhoto, which sets up a Handler for that position before
 * starting a DownloadTask; the handler marks the item downloaded when message 1 arrives.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalroro.beauty.apps.women.AppController;
import com.zalroro.beauty.apps.women.DownloadItem;
import com.zalroro.beauty.apps.women.DownloadTask;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.StoreItemAdapter;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements StoreItemAdapter.OnDownloadClickListener {
    /**
     * Created only after a successful parse, so it is null until the first list arrives. The
     * download handler calls notifyDataSetChanged on it.
     */
    private StoreItemAdapter adapter;
    String category;
    Activity activity;
    GridView gridView;
    /**
     * Replaced by every prepareDownloadHandler call. downloadPhoto reads it right after that call,
     * so each task it starts is given the handler for its own position.
     */
    private Handler handler;
    TextView noInternetText;
    /**
     * Indexed by grid position: the adapter, the download handler and downloadPhoto all look items
     * up by the same index.
     */
    private ArrayList<DownloadItem> photos;
    String photosetId;
    String url;

    public CategoryFragment() {
    }

    /**
     * The position is captured by the callback, so this handler only ever marks that one item.
     * Returning false lets Handler.handleMessage run as well, and that does nothing for a plain
     * Handler.
     */
    public void prepareDownloadHandler(final int position) {
        this.handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    CategoryFragment.this.photos.get(position).setDownloaded(true);
                    CategoryFragment.this.adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab1, container, false);
        // A fragment the system recreates comes through the empty constructor: its host and
        // arguments stand in for what the other constructor was given.
        this.activity = getActivity();
        // getArguments() must be non-null and must hold both keys, as the three-argument
        // constructor sets them.
        this.category = getArguments().getString("category");
        this.photosetId = getArguments().getString("photosetId");
        this.gridView = (GridView) view.findViewById(R.id.gridview);
        this.noInternetText = (TextView) view.findViewById(R.id.nointernet);
        // The flickr.rest.base system property can override the base URL. extras asks for url_o
        // and url_s with each photo. Only page 1 is fetched, at up to 500 photos, so a larger set
        // shows just its first 500. nojsoncallback=1 makes the body plain JSON, which loadPhotos
        // parses directly.
        this.url = System.getProperty("flickr.rest.base", "https://api.flickr.com/services/rest/") + "?method=flickr.photosets.getPhotos&api_key=" + SplashActivity.apiKey + "&photoset_id=" + this.photosetId + "&extras=url_o%2C+url_s&per_page=500&page=1&format=json&nojsoncallback=1";
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null active network means
        // there is no network at all, and it is treated the same as a disconnected one.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            this.noInternetText.setVisibility(View.VISIBLE);
        } else {
            this.noInternetText.setVisibility(View.GONE);
            loadPhotos();
        }
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        return view;
    }

    public void downloadPhoto(int position) throws IOException {
        prepareDownloadHandler(position);
        // prepareDownloadHandler has to run first, because the task is built with the current
        // handler field. The item's file is the save target and its url is the source.
        new DownloadTask(this.activity, this.handler, this.photos.get(position).getFile().toString(), position).execute(this.photos.get(position).getUrl());
    }

    @SuppressLint("ValidFragment")
    public CategoryFragment(String category, Activity activity, String photosetId) {
        this.category = category;
        this.activity = activity;
        this.photosetId = photosetId;
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("photosetId", photosetId);
        setArguments(args);
    }

    @Override
    public void onDownloadClick(int position) {
        // StoreItemAdapter calls this with the tapped grid position. An IOException from
        // downloadPhoto is only printed.
        System.out.println("position==========<>>>>>>>>>" + position);
        try {
            downloadPhoto(position);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadPhotos() {
        System.out.println("In api call");
        // A new list is made on each call, so items from an earlier load are dropped. The list
        // stays empty until the response arrives.
        this.photos = new ArrayList<>();
        new AsyncHttpClient().get(this.url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                System.out.println("response===>>>" + response);
                if (!response.equals(null)) {
                    try {
                        // Expects {"photoset":{"photo":[...]}}. A missing key throws
                        // JSONException, and the adapter is then never set.
                        JSONArray photoArray = new JSONObject(response).getJSONObject("photoset").getJSONArray("photo");
                        for (int i = 0; i < photoArray.length(); i++) {
                            JSONObject photo = photoArray.getJSONObject(i);
                            DownloadItem downloadItem = new DownloadItem();
                            // getString throws if a photo lacks url_o, which ends the loop for
                            // that photo and every later one.
                            String url_o = photo.getString("url_o");
                            downloadItem.setUrl(url_o);
                            // The local file is appDir/category/ plus the URL's last path segment.
                            // For example, a url_o ending in /abc_o.jpg maps to
                            // appDir/<category>/abc_o.jpg, so the same photo always maps to the
                            // same file.
                            downloadItem.setFile(new File(JewelleryAssets.appDir + "/" + CategoryFragment.this.category, new File(url_o).getName()));
                            if (downloadItem.getFile().exists()) {
                                downloadItem.setDownloaded(true);
                                // A file already on disk counts as downloaded, and its drawable is
                                // appended to the static list in JewelleryAssets.
                                JewelleryAssets.earringDrawables.add(Drawable.createFromPath(downloadItem.getFile().toString()));
                            } else {
                                downloadItem.setDownloaded(false);
                            }
                            CategoryFragment.this.photos.add(downloadItem);
                            // get(i) returns the item just added, because the list started empty
                            // and gets exactly one add per iteration.
                            System.out.println("getUrl_o===>>>>>>>>>" + CategoryFragment.this.photos.get(i).getUrl());
                            System.out.println("isDownloaded===>>>>>>>>>" + CategoryFragment.this.photos.get(i).isDownloaded());
                        }
                        System.out.println("dhashmap=====......" + AppController.getCategoryData(CategoryFragment.this.activity, CategoryFragment.this.category));
                        System.out.println("Cateory_Name=====......" + CategoryFragment.this.category);
                        // The fragment itself is passed as the download listener, so download taps
                        // in the adapter come back to onDownloadClick.
                        CategoryFragment.this.adapter = new StoreItemAdapter(CategoryFragment.this.activity, CategoryFragment.this.photos, CategoryFragment.this.category, CategoryFragment.this);
                        CategoryFragment.this.gridView.setAdapter(CategoryFragment.this.adapter);
                        CategoryFragment.this.adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failed request shows the same message as having no connection.
                CategoryFragment.this.noInternetText.setVisibility(View.VISIBLE);
            }
        });
    }
}
