/*
 * Shows a list of videos fetched from a fixed JSON address and opens the player for the one
 * tapped. onCreate clears the shared static videoData list and calls callApi only when a network
 * is connected. callApi posts an empty form on a new thread and parses the reply as a JSON array
 * of objects with title and url. Back on the UI thread it replaces videoData with the parsed
 * entries and binds them to the ListView. A tap passes that entry's url and title to
 * SingleVideoActivity, then tries to show the interstitial requested in onCreate.
 */
package com.lorvenia.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllVideoActivity extends BaseClass {
    ListView list;
    videosAdapter videosAdapter;
    HttpClient httpClient;
    HttpResponse response;
    HttpPost httpPost;

    /**
     * Static, so it outlives this activity and is also read by position in
     * AllVideoRecyclerAdapter's click handler; it holds whatever the last completed fetch put in.
     */
    public static ArrayList<videoData> videoData = new ArrayList<>();
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_video);
        loadadmobads(this);

        list = findViewById(R.id.list);
        // Emptied first so that entries from an earlier visit do not stay in the shared list when
        // this visit has no network or its fetch fails.
        videoData.clear();

        boolean connected = isNetworkAvailable();

        if (connected) {

            callApi("http://media-host.example/video4you/allgodswishes/Allgod/krishna.json");
        } else {
            Toast.makeText(this, "No Internet!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * gives null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A fresh client and request are built on every call because the finally block shuts the
     * client's connection manager down after one request.
     */
    public void callApi(final String url) {
        httpClient = new DefaultHttpClient();
        httpPost = new HttpPost(url);

        // Nothing is ever added, so the POST carries an empty url-encoded form body; the 2 is only
        // the initial capacity.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {

                    response = httpClient.execute(httpPost);


                    //  Get the response entity
                    HttpEntity entity = response.getEntity();

                    //  Use the declared charset of the entity
                    String charset = EntityUtils.getContentCharSet(entity);
                    if (charset == null) {
                        //  Set the charset with UTF-8 format
                        charset = HTTP.UTF_8;
                    }

                    //  Get the uncompressed content from the compressed version
                    InputStream inputStream = AndroidHttpClient.getUngzippedContent(entity);
                    // A length of -1 marks the size as unknown, since the decompressed size is not
                    // known before reading.
                    entity = new InputStreamEntity(inputStream, -1);


                    // Any failure from here on jumps to the catch, such as a body that is not a
                    // JSON array or an object missing title or url (getString throws). A single
                    // bad entry therefore discards the whole fetch, and the shared list stays as
                    // onCreate left it.
                    String body = EntityUtils.toString(entity, charset);
                    JSONArray jsonArray = new JSONArray(body);
                    // Collected apart and moved into the shared list on the UI thread, so a fetch
                    // of an earlier screen never adds to it at the same time as this one.
                    final ArrayList<videoData> fetched = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        String title = object.getString("title");
                        String videourl = object.getString("url");

                        Log.e("DSfdsf", "" + title);


                        videoData data = new videoData(title, videourl);

                        fetched.add(data);

                    }
                    // The adapter is rebuilt around the shared list each time so it holds the
                    // entries just copied in.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            videoData.clear();
                            videoData.addAll(fetched);
                            videosAdapter = new videosAdapter(AllVideoActivity.this, videoData);
                            list.setAdapter(videosAdapter);

                        }
                    });

                    // Tapping row N reads entry N of the shared list, so this relies on the
                    // adapter showing that list in the same order.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            startActivity(new Intent(getApplicationContext(), SingleVideoActivity.class)
                                    .putExtra("videoUrl", videoData.get(position).getVideourl())
                                    .putExtra("videoName", videoData.get(position).getVideotitle()));
                            showadmobads();
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("abcbba", "" + e);
                } finally {
                    // Runs after success and failure alike to release the connections; httpClient
                    // cannot be used again after this.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        });

        t.start(); // spawn thread
    }
}
