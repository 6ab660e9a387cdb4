package com.torrilin.blackpinksongs.data.data;

import java.util.ArrayList;

/**
 * None of these getters guard against null. The list and strings may be null when the source omits
 * them.
 */
public class DataCategoryList extends DataBase {

    int category_idx; //카테고리 idx.
    String category_name; //카테고리 이름.
    String category_image; //카테고리 이미지
    ArrayList<DataSong> contents_list;//컨텐츠 리스트 (자식 List)
    String category_share_url; //공유 URL.
    int is_group; //그룹일 경우 (1), 개인일 경우 (0)
    String news_keyword; //뉴스 키워드
    String video_keyword; //비디오 키워드
    long update_at; //시간 업데이트

    public int getCategory_idx() {
        return category_idx;
    }

    public String getCategory_image_url() {
        return category_image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_share_url() {
        return category_share_url;
    }

    public ArrayList<DataSong> getContents_list() {
        return contents_list;
    }

    public int getIs_group() {
        return is_group;
    }

    public String getNews_keyword() {
        return news_keyword;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public String getVideo_keyword() {
        return video_keyword;
    }
}
