/*
 * Builds a search screen with two ways into the song list: words typed into the edit field, and
 * keyword rows that arrive after initViews starts loadSearchKeywords. Both routes build a
 * DataSongList of type 6 and hand it to openSongList, which starts ACSongList with it as an extra.
 * Suggested keywords are appended to layer_keywords one TextView each, in the order the response
 * lists them.
 */
package com.torrilin.blackpinksongs.ui.page.find_song;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataSearchKeyword;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPIKeyword;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

/**
 * Search: the keywords the server suggests and a field for typed words. Either opens the song list
 * of type 6, the search results.
 */
public class ACFindSong extends ACBase {

    private EditText et_keyword;
    private LinearLayout layer_keywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_find_song);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.str_search);
        et_keyword = findViewById(R.id.et_keyword);
        layer_keywords = findViewById(R.id.layer_keywords);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty, so the tap opens nothing;
                // for example "  lisa " searches for "lisa".
                String words = et_keyword.getText().toString().trim();
                if (words.length() > 0) openSongList(new DataSongList(6, words));
            }
        });

        // The request is tied to this activity's disposables, and its callback adds rows only for
        // a DAPIKeyword response; an error or any other response leaves the keyword layer empty.
        ApiRequests.loadSearchKeywords(new DRequest(this, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if (data instanceof DAPIKeyword) {
                    for (DataSearchKeyword keyword : ((DAPIKeyword) data).get()) addKeyword(keyword);
                }
            }

            @Override
            public boolean onResult(int result) {
                return false;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void addKeyword(final DataSearchKeyword keyword) {
        TextView tv_keyword = new TextView(this);
        tv_keyword.setText(keyword.getKeyword());
        tv_keyword.setPadding(0, 24, 0, 24);
        tv_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A suggested keyword passes -1 and its search_idx along with the text, while a
                // typed search passes only the words.
                openSongList(new DataSongList(6, -1, keyword.getSearch_idx(), keyword.getKeyword()));
            }
        });
        layer_keywords.addView(tv_keyword);
    }

    private void openSongList(DataSongList songList) {
        Intent intent = new Intent(this, ACSongList.class);
        // The DataSongList travels as an Intent extra under this key, so the type must be one that
        // putExtra accepts.
        intent.putExtra("PARAM_DATA_SONG_LIST", songList);
        startActivity(intent);
    }

    @Override
    protected void releaseResources() {
    }
}
