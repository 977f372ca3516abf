/*
 * Lists every file in a folder named after the app at the root of external storage and plays the
 * one tapped. The folder is created if missing, and its entries' absolute paths fill allVideopath,
 * which backs the ListView through creationvideoAdapter. A tap passes the path as both the
 * videoUrl and videoName extras to SingleVideoActivity, then tries to show the interstitial.
 */
package com.lorvenia.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.wlf.filedownloader.base.Log;

public class MyCreation extends BaseClass {
    ListView downloadeditem;
    ArrayList<String> allVideopath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        loadadmobads(this);
        downloadeditem = findViewById(R.id.downloadeditem);
        allVideopath.clear();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + getString(R.string.app_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // mkdir creates only the last folder level and returns false without error when the folder
        // already exists, so on later visits it changes nothing.
        directory.mkdir();
        File[] files = directory.listFiles();
        // listFiles() returns null when the folder can't be read
        if (files == null) {
            files = new File[0];
        }
        Log.d("Files", "Size: " + files.length);
        // The toast is only a notice; the adapter is still set below with the empty list.
        if (files.length == 0) {
            Toast.makeText(MyCreation.this, "No Data Available!", Toast.LENGTH_SHORT).show();
        }
        for (int i = 0; i < files.length; i++) {
            allVideopath.add(files[i].getAbsolutePath());
        }
        Log.e("Fsdsdsiles", "FileName:" + allVideopath.size());
        // The adapter gets the same list the click handler reads, so row N and path N always
        // match.
        creationvideoAdapter videosAdapter = new creationvideoAdapter(MyCreation.this, allVideopath);
        downloadeditem.setAdapter(videosAdapter);
        downloadeditem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MyCreation.this, SingleVideoActivity.class)
                        .putExtra("videoUrl", allVideopath.get(position))
                        .putExtra("videoName", allVideopath.get(position)));
                showadmobads();
            }
        });
    }
}
