/*
 * Declares the app's HTTP calls to a backend for a Retrofit client to implement: each method posts
 * to a path and maps its arguments to an applicationkey header plus form fields or multipart
 * parts. Because each path starts with a slash, Retrofit resolves it against the host of the base
 * URL and drops any path in the base URL. Each call returns an RxJava Observable that sends the
 * request only when subscribed and sends it again on each new subscription. The reply body is
 * converted to the declared result type by whatever converter the Retrofit instance has, so the
 * field names here must match what the server reads.
 */
package com.torrilin.blackpinksongs.utils.api;

import com.torrilin.blackpinksongs.data.data.api.APIComment;
import com.torrilin.blackpinksongs.data.data.api.APIMainCategory;
import com.torrilin.blackpinksongs.data.data.api.APINickname;
import com.torrilin.blackpinksongs.data.data.api.APIPhoto;
import com.torrilin.blackpinksongs.data.data.api.APIPhotoDetail;
import com.torrilin.blackpinksongs.data.data.api.APIPhotoTag;
import com.torrilin.blackpinksongs.data.data.api.APISchedule;
import com.torrilin.blackpinksongs.data.data.api.APIScheduleDetail;
import com.torrilin.blackpinksongs.data.data.api.APIShare;
import com.torrilin.blackpinksongs.data.data.api.ApiUserUpdataData;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPICommon;
import com.torrilin.blackpinksongs.data.data.api.DAPIEventList;
import com.torrilin.blackpinksongs.data.data.api.DAPIFindSong;
import com.torrilin.blackpinksongs.data.data.api.DAPIKeyword;
import com.torrilin.blackpinksongs.data.data.api.DAPINews;
import com.torrilin.blackpinksongs.data.data.api.DAPIOtherApps;
import com.torrilin.blackpinksongs.data.data.api.DAPIPosting;
import com.torrilin.blackpinksongs.data.data.api.DAPIPostingDetail;
import com.torrilin.blackpinksongs.data.data.api.DAPIPostingTag;
import com.torrilin.blackpinksongs.data.data.api.DAPIPostringShare;
import com.torrilin.blackpinksongs.data.data.api.DAPIRecommend;
import com.torrilin.blackpinksongs.data.data.api.DAPISinger;
import com.torrilin.blackpinksongs.data.data.api.DAPISongList;
import com.torrilin.blackpinksongs.data.data.api.DAPISongs;
import com.torrilin.blackpinksongs.data.data.api.DataApiRelayTalkDetail;
import com.torrilin.blackpinksongs.data.data.api.DataApiRelayTalkTopic;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RequestService {

    /**
     * Sends the user's name and phone as form fields alongside the event and user indexes; every
     * argument is sent in the order declared.
     */
    @FormUrlEncoded
    @POST("/app/event/register")
    Observable<DAPIBase> req_event_register(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                                   @Field("user_idx") int user_idx, @Field("token") String token, @Field("event_idx") int event_idx, @Field("user_name") String user_name,
                                   @Field("user_phone") String user_phone, @Field("layout") int layout);

    /**
     * Uses app_type, cc and uid, which no other method here sends; int and String arguments are
     * written as plain text, so an app_type of 2 is sent as app_type=2.
     */
    @FormUrlEncoded
    @POST("/push/token2")
    Observable<DAPIBase> req_token(@Header("applicationkey") String applicationkey, @Field("app_type") int app_type, @Field("cc") String cc, @Field("lang") String lang,
                          @Field("app_ver") String app_ver, @Field("uid") String uid, @Field("token") String token);


    /**
     * The lang field comes before app_id in this signature; form fields are sent in parameter
     * order, though matching is by name.
     */
    @FormUrlEncoded
    @POST("/app/event")
    Observable<DAPIBase> request_app_event(@Header("applicationkey") String applicationkey, @Field("lang") String lang, @Field("app_id") int app_id, @Field("user_idx") int user_idx,
                                  @Field("token") String token, @Field("event_idx") int event_idx, @Field("layout") int layout);

    /**
     * Paged list request: max sets the page size and page picks which page, so max=20, page=2 asks
     * for the second group of twenty.
     */
    @FormUrlEncoded
    @POST("/yt/category")
    Observable<DAPISinger> request_category(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                                   @Field("type") int type, @Field("max") int max, @Field("page") int page);

    /**
     * Schedule-area calls use the field name appid rather than app_id, and each endpoint expects
     * its own spelling, so swapping them changes what the server receives.
     */
    @FormUrlEncoded
    @POST("/sche/comment/delete")
    Observable<DAPIBase> request_comment_delete(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                       @Field("token") String token, @Field("comment_idx") int comment_idx, @Field("type") int type);

    /**
     * The nickname is sent with each comment, and lang_type is sent next to lang as a separate
     * field; both go with the schedule index that identifies where the comment belongs.
     */
    @FormUrlEncoded
    @POST("/sche/comment/insert")
    Observable<DAPIBase> request_comment_insert(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                       @Field("token") String token, @Field("schedule_idx") int schedule_idx, @Field("nickname") String nickname,
                                       @Field("comment") String comment, @Field("type") int type, @Field("lang_type") int lang_type);

    /**
     * The is_like boolean is written as the text true or false, so one method covers both liking
     * and unliking a comment.
     */
    @FormUrlEncoded
    @POST("/sche/comment/like")
    Observable<DAPIBase> request_comment_like(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                     @Field("token") String token, @Field("comment_idx") int comment_idx, @Field("is_like") boolean is_like,
                                     @Field("type") int type);

    /**
     * Returns APIComment rather than DAPIBase, and pages by max and page like the other list
     * calls.
     */
    @FormUrlEncoded
    @POST("/sche/comment/list")
    Observable<APIComment> request_comment_list(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                       @Field("token") String token, @Field("schedule_idx") int schedule_idx, @Field("max") int max,
                                       @Field("page") int page, @Field("type") int type, @Field("lang_type") int lang_type);

    /**
     * Posts to the same path with the same fields as request_gallery_like, so the two send
     * identical requests for identical arguments and any difference comes from the values passed,
     * such as type.
     */
    @FormUrlEncoded
    @POST("/sche/like")
    Observable<DAPIBase> request_contents_like(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                      @Field("token") String token, @Field("schedule_idx") int schedule_idx, @Field("is_like") boolean is_like,
                                      @Field("type") int type);

    /**
     * Takes only the key, app id and language, so the server picks the event list from those
     * alone.
     */
    @FormUrlEncoded
    @POST("/app/v3/event/list")
    Observable<DAPIEventList> request_event(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang);

    /**
     * declare_type is passed straight through as a number; its meaning is set by the server.
     */
    @FormUrlEncoded
    @POST("/gallery/image/declare")
    Observable<DAPIBase> request_gallery_image_declare(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                              @Field("img_idx") int img_idx, @Field("token") String token, @Field("declare_type") int declare_type);

    /**
     * Needs both tag_idx and img_idx, so the caller must know the tag under which the image was
     * listed.
     */
    @FormUrlEncoded
    @POST("/gallery/image/detail")
    Observable<APIPhotoDetail> request_gallery_image_detail(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                                   @Field("tag_idx") int tag_idx, @Field("img_idx") int img_idx, @Field("token") String token,
                                                   @Field("lang_type") int lang_type);

    /**
     * The app id goes as the part appid, like the text parts. String parts go through the
     * Retrofit converter rather than being written as raw text, so their encoding depends on the
     * configured converter. The unnamed list must hold MultipartBody.Part items, and each item
     * carries its own name and headers.
     */
    @POST("/gallery/image/insert")
    @Multipart
    Observable<DAPIBase> request_gallery_image_insert(@Header("applicationkey") String applicationkey, @Part("appid") int appid, @Part("lang") String lang,
                                             @Part("source") String source, @Part("token") String token, @Part("nickname") String nickname,
                                             @Part List<MultipartBody.Part> file);

    /**
     * Same path as request_gallery_image_insert, but lang, source, token and nickname are
     * RequestBody values that Retrofit writes as given, with the content type each body carries,
     * instead of passing them through the converter; appid is still an int and still goes through
     * the converter.
     */
    @POST("/gallery/image/insert")
    @Multipart
    Observable<DAPIBase> request_gallery_image_insert_body(@Header("applicationkey") String applicationkey, @Part("appid") int appid, @Part("lang") RequestBody lang,
                                                  @Part("source") RequestBody source, @Part("token") RequestBody token, @Part("nickname") RequestBody nickname,
                                                  @Part List<MultipartBody.Part> file);

    /**
     * Lists images for one tag, paged by page and max; unlike most paged calls here, page comes
     * before max.
     */
    @FormUrlEncoded
    @POST("/gallery/image/list")
    Observable<APIPhoto> request_gallery_image_list(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                           @Field("tag_idx") int tag_idx, @Field("page") int page, @Field("max") int max);

    /**
     * Returns APIShare built from the image index and the user token.
     */
    @FormUrlEncoded
    @POST("/gallery/image/share")
    Observable<APIShare> request_gallery_image_share(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                        @Field("token") String token, @Field("img_idx") int img_idx);

    /**
     * See request_contents_like: this posts to /sche/like with the same fields and order.
     */
    @FormUrlEncoded
    @POST("/sche/like")
    Observable<DAPIBase> request_gallery_like(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                     @Field("token") String token, @Field("schedule_idx") int schedule_idx, @Field("is_like") boolean is_like,
                                     @Field("type") int type);

    /**
     * Tag list used with the gallery calls, which each take a tag_idx.
     */
    @FormUrlEncoded
    @POST("/gallery/tag/list")
    Observable<APIPhotoTag> request_gallery_tag_list(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang);

    /**
     * The home call sends type and token along with the usual key, app id and language.
     */
    @FormUrlEncoded
    @POST("/yt/ml/home")
    Observable<DAPICommon> request_home(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                               @Field("type") int type, @Field("token") String token);

    /**
     * Sends only the shared three values, under the appid spelling.
     */
    @FormUrlEncoded
    @POST("/yt/main/category")
    Observable<APIMainCategory> request_main_category(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang);

    /**
     * A keyword filter with paging; a null keyword is left out of the form, since Retrofit skips
     * null field values.
     */
    @FormUrlEncoded
    @POST("/yt/news")
    Observable<DAPINews> request_news(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                             @Field("keyword") String keyword, @Field("max") int max, @Field("page") int page);

    /**
     * Versioned path; the response maps into DAPIRecommend.
     */
    @FormUrlEncoded
    @POST("/yt/v6/recom/main")
    Observable<DAPIRecommend> request_recomend(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang);

    /**
     * Returns a DAPIOtherApps list, keyed by app id and language only.
     */
    @FormUrlEncoded
    @POST("/app/v2/recommend")
    Observable<DAPIOtherApps> request_recommand_app(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang);

    /**
     * This removal needs user_idx and user_token together with talk_idx and comment_idx, where the
     * schedule comment calls use a field named token.
     */
    @FormUrlEncoded
    @POST("/talk/comment/remove")
    Observable<DAPIBase> request_relaytalk_comment_delete(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                                 @Field("user_idx") int user_idx, @Field("user_token") String user_token, @Field("talk_idx") int talk_idx,
                                                 @Field("comment_idx") int comment_idx );

    /**
     * Detail for one schedule entry; the token field goes along with schedule_idx and lang_type.
     */
    @FormUrlEncoded
    @POST("/sche/detail")
    Observable<APIScheduleDetail> request_sche_detail(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                             @Field("token") String token, @Field("schedule_idx") int schedule_idx, @Field("lang_type") int lang_type);

    /**
     * Asks for one calendar month, so year and month are sent as separate integers, for example
     * year=2020 and month=3.
     */
    @FormUrlEncoded
    @POST("/sche/ml/list")
    Observable<APISchedule> request_sche_list(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                     @Field("year") int year, @Field("month") int month, @Field("lang_type") int lang_type);

    /**
     * Checks a nickname and returns APINickname rather than the generic base result.
     */
    @FormUrlEncoded
    @POST("/sche/validation")
    Observable<APINickname> request_sche_nickname_validation(@Header("applicationkey") String applicationkey, @Field("appid") int appid,
                                                    @Field("lang") String lang, @Field("token") String token, @Field("nickname") String nickname);

    /**
     * Sends a free-text title and body with lang_type; both strings are URL-encoded in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/sche/report")
    Observable<DAPIBase> request_sche_report(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                    @Field("token") String token, @Field("title") String title, @Field("text") String text, @Field("lang_type") int lang_type);

    /**
     * Search pages by page and max and also sends a nextToken string; if nextToken is null,
     * Retrofit leaves the field out rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("/yt/search")
    Observable<DAPIFindSong> request_search(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                                   @Field("keyword") String keyword, @Field("nextToken") String nextToken, @Field("search_idx") int search_idx,
                                   @Field("max") int max, @Field("page") int page);

    /**
     * Loads the keyword data for the search screen under a versioned path.
     */
    @FormUrlEncoded
    @POST("/yt/v5/search/main")
    Observable<DAPIKeyword> request_search_keyword(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang);

    /**
     * Fetches one song by song_idx; lang comes before app_id here.
     */
    @FormUrlEncoded
    @POST("/yt/song/info")
    Observable<DAPISongs> request_song(@Header("applicationkey") String applicationkey, @Field("lang") String lang, @Field("app_id") int app_id,
                              @Field("song_idx") int song_idx);

    /**
     * category_idx and search_idx are both always sent because they are primitive ints, so a
     * caller that does not use one still has to pass some value.
     */
    @FormUrlEncoded
    @POST("/yt/v6/song/list")
    Observable<DAPISongList> request_song_list(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                                      @Field("type") int type, @Field("category_idx") int category_idx, @Field("search_idx") int search_idx,
                                      @Field("max") int max, @Field("page") int page);

    /**
     * The requester is identified by a uuid string instead of a user index or token.
     */
    @FormUrlEncoded
    @POST("/yt/song/request")
    Observable<DAPIBase> request_song_request(@Header("applicationkey") String applicationkey, @Field("appid") int appid, @Field("lang") String lang,
                                     @Field("song_name") String song_name, @Field("singer_name") String singer_name, @Field("uuid") String uuid);

    /**
     * Returns DataApiRelayTalkDetail, paged with page before max, for one talk_idx.
     */
    @FormUrlEncoded
    @POST("/talk/comment/list")
    Observable<DataApiRelayTalkDetail> request_talk_comment_list(@Header("applicationkey") String applicationkey, @Field("lang") String lang,
                                                        @Field("app_id") int app_id, @Field("user_idx") int user_idx, @Field("talk_idx") int talk_idx,
                                                        @Field("page") int page, @Field("max") int max);

    /**
     * Posting a comment needs user_idx, user_token and user_nickname together, so the caller must
     * hold all three before calling.
     */
    @FormUrlEncoded
    @POST("/talk/comment/write")
    Observable<DAPIBase> request_talk_comment_write(@Header("applicationkey") String applicationkey, @Field("lang") String lang,
                                           @Field("app_id") int app_id, @Field("talk_idx") int talk_idx, @Field("user_idx") int user_idx,
                                           @Field("user_token") String user_token, @Field("user_nickname") String user_nickname, @Field("comment") String comment);

    /**
     * Lists talk topics with no user fields, so the request is the same for every user.
     */
    @FormUrlEncoded
    @POST("/talk/list")
    Observable<DataApiRelayTalkTopic> request_talk_list(@Header("applicationkey") String applicationkey, @Field("lang") String lang,
                                               @Field("app_id") int app_id, @Field("page") int page, @Field("max") int max);

    /**
     * Creates a topic: talk_title is the heading and comment is the first text, both sent with the
     * user's index, token and nickname.
     */
    @FormUrlEncoded
    @POST("/talk/write")
    Observable<DAPIBase> request_talk_list_write(@Header("applicationkey") String applicationkey, @Field("lang") String lang,
                                        @Field("app_id") int app_id, @Field("user_idx") int user_idx, @Field("user_token") String user_token,
                                        @Field("user_nickname") String user_nickname, @Field("talk_title") String talk_title, @Field("comment") String comment);

    /**
     * Multipart update without an image: lang, user_token and user_nickname are raw RequestBody
     * parts, while app_id and user_idx are ints passed through the converter.
     */
    @POST("/yt/user/update")
    @Multipart
    Observable<ApiUserUpdataData> request_talk_user_nickname(@Header("applicationkey") String applicationkey, @Part("lang") RequestBody lang,
                                                    @Part("app_id") int app_id, @Part("user_idx") int user_idx,
                                                    @Part("user_token") RequestBody user_token, @Part("user_nickname") RequestBody user_nickname);

    @POST("/yt/user/update")
    @Multipart
    Observable<ApiUserUpdataData> request_talk_user_update(@Header("applicationkey") String applicationkey, @Part("lang") RequestBody lang,
                                                  @Part("app_id") int app_id, @Part("user_idx") int user_idx,
                                                  @Part("user_token") RequestBody user_token, @Part("user_nickname") RequestBody user_nickname,
                                                  @Part MultipartBody.Part image);

    /**
     * Detail for one content item, chosen by contents_idx.
     */
    @FormUrlEncoded
    @POST("/wise/content/detail")
    Observable<DAPIPostingDetail> request_wise_detail(@Header("applicationkey") String applicationkey, @Field("appid") int appid,
                                             @Field("lang") String lang, @Field("contents_idx") int contents_idx);

    /**
     * Here type and order are strings, not ints as in the other list calls, and are sent as given
     * together with tag_idx, page and max.
     */
    @FormUrlEncoded
    @POST("/wise/content/list")
    Observable<DAPIPosting> request_wise_list(@Header("applicationkey") String applicationkey, @Field("app_id") int app_id, @Field("lang") String lang,
                                     @Field("type") String type,@Field("order") String order,@Field("tag_idx") int tag_idx,
                                     @Field("page") int page, @Field("max") int max);

    /**
     * Share data for one content item is returned as DAPIPostringShare.
     */
    @FormUrlEncoded
    @POST("/wise/content/share")
    Observable<DAPIPostringShare> request_wise_share(@Header("applicationkey") String applicationkey, @Field("appid") int appid,
                                            @Field("lang") String lang, @Field("contents_idx") int contents_idx);

    /**
     * Returns the tag list under a v2 path; its tag indexes are the kind request_wise_list takes
     * as tag_idx.
     */
    @FormUrlEncoded
    @POST("/wise/v2/tag_list")
    Observable<DAPIPostingTag> request_wise_tag_list(@Header("applicationkey") String applicationkey, @Field("appid") int appid,
                                            @Field("lang") String lang);

}
