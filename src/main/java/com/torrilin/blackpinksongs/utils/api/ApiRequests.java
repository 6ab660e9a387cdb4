/*
 * Starts asynchronous server calls for gallery, songs, schedules, news, events, comments and other
 * content, each tied to a DRequest that supplies the app key, app id, language, a context and a
 * subscription holder. Each public method, directly or through an overload that fixes one
 * argument, either rejects a null request by returning false, or builds one service call through
 * the ApiClient singleton and returns true. That call runs on the io scheduler, delivers its
 * result on the Android main thread, and its disposable is added to request.subscription. Results
 * flow back only through the request: callbackResponse for data, callbackException for stream
 * errors, and callbackComplete last. When callbackResponse returns true and the data is not a
 * success, a dialog shows the server's code.
 */
package com.torrilin.blackpinksongs.utils.api;

import android.content.Context;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.util.ApiClient;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.DeviceInfo;
import com.torrilin.blackpinksongs.ui.view.popup.DlgCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields and only static methods. Everything a call needs, and the place its result goes,
 * comes from the DRequest passed in.
 */
public class ApiRequests {
	/**
	 * Runs on the main thread, because it is only reached from the response consumers after
	 * observeOn. The text is the code error format string with code filled in, followed by the
	 * retry string. For example, a code of 404 puts 404 into the first string's placeholder before
	 * the retry text is appended.
	 */
	private static void showErrorMessage(Context context, int code) {
		String msg = String.format(AppUtils.getString(R.string.str_server_response_code_error), code)+AppUtils.getString(R.string.str_server_response_code_retry);
		showDialog(context, msg);
	}

	/**
	 * tag_id and page are passed through unchecked, so zero or negative values reach the server
	 * unchanged.
	 */
	public static boolean loadGalleryImages(DRequest request, int tag_id, int page) {
		// A rejected request returns false at once. No service call is made and none of the
		// request's callbacks run, not even callbackComplete.
		if ( !isRequestValid(request) ) {
			return false;
		}

		// Every method below repeats this pipeline. The call is subscribed on the io scheduler,
		// its result is observed on the main thread, and the Disposable returned by subscribe is
		// added to request.subscription so it can be cancelled through the request. Here tag_id
		// and page are followed by the fixed 50.
		request.subscription.add(ApiClient.getInstance().getService().request_gallery_image_list(request.app_key(), request.app_id(),
						request.lang(), tag_id, page, 50)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						// The boolean from callbackResponse gates the dialog. If it returns false,
						// no dialog appears, even when isSuccess is false. If it returns true for
						// a response with code 500, the error dialog shows 500.
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// Errors signalled by the stream arrive here instead of at the response
						// consumer above. No dialog is shown for them in this class.
						request.callbackException(throwable);
					}
				})
		);

		// true only means the call was scheduled, not that it succeeded. The outcome arrives later
		// through the request's callbacks.
		return true;
	}

	/**
	 * Sends only the common app key, app id and language values. The callback order is the same as
	 * in loadGalleryImages.
	 */
	public static boolean loadGalleryTags(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		request.subscription.add(ApiClient.getInstance().getService().request_gallery_tag_list(request.app_key(), request.app_id(),
						request.lang())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Delegates to loadSongList with category_idx fixed at 0.
	 */
	public static boolean loadSongPage(DRequest request, int type, int page) {
		// type is passed twice, as type and as search_idx. For example, loadSongPage(r, 2, 3)
		// becomes loadSongList(r, 2, 0, 2, 3).
		return loadSongList(request, type, 0, type, page);
	}

	/**
	 * Sends only the common request values and needs no stored user.
	 */
	public static boolean loadRecommendedApps(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		request.subscription.add(ApiClient.getInstance().getService().request_recommand_app(request.app_key(), request.app_id(),
						request.lang())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Sends only the common request values. Any failure code is shown through the same dialog path
	 * as the other calls.
	 */
	public static boolean loadSearchKeywords(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		request.subscription.add(ApiClient.getInstance().getService().request_search_keyword(request.app_key(), request.app_id(),
						request.lang())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * The dialog is built from the context held when the response arrives, which can be well after
	 * the request was started. The positive button uses the OK string, and the negative button is
	 * given false and null.
	 */
	private static void showDialog(Context context, String msg) {
		DlgCommon dlg = new DlgCommon(context);
		dlg.setMessage(msg);
		dlg.setPositiveButton(true, R.string.str_ok);
		dlg.setNegativeButton(false, null);
		dlg.show();
	}

	public static boolean loadMainCategories(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		AppState.getInstance().loadUser();
		request.subscription.add(ApiClient.getInstance().getService().request_main_category(request.app_key(), request.app_id(),
						request.lang())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Reads the stored user before building the call.
	 */
	public static boolean loadHome(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// loadUser runs on the calling thread, and info.getToken() is read right away. The token
		// sent is therefore the one stored when this method runs, and it follows a fixed 1.
		DUserInfo info = AppState.getInstance().loadUser();

		request.subscription.add(ApiClient.getInstance().getService().request_home(request.app_key(), request.app_id(), request.lang(),
						1,
						info.getToken())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Unlike the other calls, this one also sends request.cc().
	 */
	public static boolean requestToken(DRequest request, String token) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// The device id is read synchronously on the caller's thread from request.context, before
		// anything is scheduled.
		String device_id = DeviceInfo.getDeviceId(request.context);

		// The call sends the fixed string "1.0", the device id and the given token. retry(3) sits
		// upstream of doFinally, so an error resubscribes up to three times, giving up to four
		// attempts. callbackException runs only if the last attempt fails, and callbackComplete
		// runs once at the very end.
		request.subscription.add(ApiClient.getInstance().getService().req_token(request.app_key(), request.app_id(),
						request.cc(),
						request.lang(), "1.0", device_id, token)
				.retry(3)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Needs the stored user's token, which is read when this method runs.
	 */
	public static boolean loadScheduleDetail(DRequest request, int id) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// After the common values come the token, id and the language index, in that order.
		request.subscription.add(ApiClient.getInstance().getService().request_sche_detail(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), id,
						AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * year and month are sent unchanged, followed by the app's language index.
	 */
	public static boolean loadScheduleList(DRequest request, int year, int month) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// No user token is read here, unlike loadScheduleDetail. The language index is appended
		// after month.
		request.subscription.add(ApiClient.getInstance().getService().request_sche_list(request.app_key(), request.app_id(),
						request.lang(), year, month,
						AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * token is placed before image_id in the service call, the reverse of this method's parameter
	 * order.
	 */
	public static boolean shareGalleryImage(DRequest request, int image_id, String token) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// The token comes from the caller rather than from AppState, and image_id is sent last.
		request.subscription.add(ApiClient.getInstance().getService().request_gallery_image_share(request.app_key(), request.app_id(),
						request.lang(), token, image_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * search_idx and page are separated by the fixed value 50 in the argument list. Keep this order
	 * when editing.
	 */
	public static boolean loadSongList(DRequest request, int type, int category_idx,
	                                   int search_idx, int page) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// Every song list request, including the ones from loadSongPage, goes through this call.
		// For example, loadSongList(r, 1, 4, 7, 2) sends 1, 4, 7, 50, 2 after the common values.
		request.subscription.add(ApiClient.getInstance().getService().request_song_list(request.app_key(), request.app_id(),
						request.lang(), type, category_idx, search_idx, 50, page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Takes no stored user data, only the song id.
	 */
	public static boolean loadSong(DRequest request, int id) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// The argument order differs from the other calls here: lang comes before app_id, and id
		// follows them.
		request.subscription.add(ApiClient.getInstance().getService().request_song(request.app_key(),
						request.lang(),request.app_id(), id )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Sends only the common request values.
	 */
	public static boolean loadEvents(DRequest request) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		request.subscription.add(ApiClient.getInstance().getService().request_event(request.app_key(), request.app_id(),
						request.lang())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	public static boolean loadComments(DRequest request, int content_id, int page) {
		// Fixes type at 0. For example, loadComments(r, 12, 1) becomes loadCommentPage(r, 12, 1,
		// 0).
		return loadCommentPage(request, content_id, page, 0);
	}

	public static boolean likeContents(DRequest request, int id, boolean liked) {
		// Fixes type at 0, so the call becomes sendContentLike(r, id, liked, 0).
		return sendContentLike(request, id, liked, 0);
	}

	/**
	 * Needs the stored user's token.
	 */
	public static boolean sendContentLike( DRequest request, int content_id, boolean liked, int type) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// liked is sent as the given boolean, after the token and content_id and before type.
		request.subscription.add(ApiClient.getInstance().getService().request_contents_like(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), content_id, liked, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * token is passed through as given, and the app's language index is appended.
	 */
	public static boolean loadGalleryImageDetail(DRequest request, int tag_id, int image_id, String token) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// tag_id and image_id are sent before the caller's token.
		request.subscription.add(ApiClient.getInstance().getService().request_gallery_image_detail(request.app_key(), request.app_id(),
						request.lang(), tag_id, image_id, token, AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Sends the stored user's token with a fixed 0 ahead of it. user_name, user_phone and layout go
	 * out as given, without checks here.
	 */
	public static boolean registerEvent(DRequest request, int event_id, String user_name,
	                                    String user_phone, int layout) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();
		request.subscription.add(ApiClient.getInstance().getService().req_event_register(request.app_key(), request.app_id(), request.lang(), 0,
						info.getToken(), event_id, user_name, user_phone, layout)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Needs the stored user's token.
	 */
	public static boolean validateScheduleNickname(DRequest request, String nickname) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();
		// nickname goes out unchecked along with the stored token. Any result arrives only through
		// callbackResponse.
		request.subscription.add(ApiClient.getInstance().getService().request_sche_nickname_validation(request.app_key(),
						request.app_id(),request.lang(), info.getToken(), nickname)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * A search_idx of -1 is sent as 0, and any other value is sent unchanged. For example, -1
	 * becomes 0, -2 stays -2 and 10 stays 10.
	 */
	public static boolean searchSongs(DRequest request, int search_idx, int page, String keyword, String next_token) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// keyword and next_token are sent before the index, then the fixed 50 and page. With
		// search_idx -1 and page 2, the last three values are 0, 50, 2.
		request.subscription.add(ApiClient.getInstance().getService().request_search(request.app_key(), request.app_id(),
						request.lang(), keyword, next_token,
						search_idx == -1 ? 0 : search_idx, 50, page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	public static boolean loadNews(DRequest request, int page) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// The query string and the 50 are fixed, so page is the only value that changes between
		// calls. For example, page 3 sends the fixed string, then 50, then 3.
		request.subscription.add(ApiClient.getInstance().getService().request_news(request.app_key(), request.app_id(),
						request.lang(), "blackpink",50, page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Needs the stored user's token. page and type are sent along with the app's language
	 * index.
	 */
	public static boolean loadCommentPage(DRequest request, int content_id, int page, int type) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// content_id is followed by the fixed 50, then page and type, then the language index. In
		// loadGalleryImages the 50 comes after page instead.
		request.subscription.add(ApiClient.getInstance().getService().request_comment_list(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), content_id,
						50, page, type, AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Delegates to insertCommentWithFlag with type set to 0.
	 */
	public static boolean insertComment(DRequest request, int content_id, String comment) {
		return insertCommentWithFlag(request, content_id, comment, 0);
	}

	/**
	 * Needs the stored user, for both its token and its nickname.
	 */
	public static boolean insertCommentWithFlag(DRequest request, int content_id, String comment, int type) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// The nickname is taken from the stored user's default nickname, not from the caller.
		// comment, type and the language index follow it.
		request.subscription.add(ApiClient.getInstance().getService().request_comment_insert(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), content_id,
						info.getDefault_nickname(), comment, type,
						AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Delegates to deleteCommentAt with type set to 0.
	 */
	public static boolean deleteComment(DRequest request, int id) {
		return deleteCommentAt(request, id, 0);
	}

	/**
	 * Needs the stored user's token. id and type are sent as given.
	 */
	public static boolean deleteCommentAt(DRequest request, int id, int type) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// id and type are sent as the last two values, after the stored token.
		request.subscription.add(ApiClient.getInstance().getService().request_comment_delete(request.app_key(), request.app_id(),
						request.lang(), info.getToken(),
						id, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	public static boolean likeComment(DRequest request, int id, boolean like) {
		// Fixes type at 0. For example, likeComment(r, 5, true) becomes sendCommentLike(r, 5,
		// true, 0).
		return sendCommentLike(request, id, like, 0);
	}

	/**
	 * Needs the stored user's token.
	 */
	public static boolean sendCommentLike(DRequest request, int comment_id, boolean like, int type) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		DUserInfo info = AppState.getInstance().loadUser();

		// like is sent as the given boolean after comment_id, with type last.
		request.subscription.add(ApiClient.getInstance().getService().request_comment_like(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), comment_id,
						like, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * title and content are sent without any format or length check here.
	 */
	public static boolean reportSchedule(DRequest request, String title, String content) {
		if ( !isRequestValid(request) ) {
			return false;
		}

		// The token is the one stored when this method runs, and the language index follows
		// content.
		DUserInfo info = AppState.getInstance().loadUser();
		request.subscription.add(ApiClient.getInstance().getService().request_sche_report(request.app_key(), request.app_id(),
						request.lang(), info.getToken(), title, content,
						AppState.getInstance().getLanguageIndex())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						request.callbackComplete();
					}
				})
				.subscribe(new Consumer<DAPIBase>() {
					@Override
					public void accept(DAPIBase data) throws Exception {
						if (request.callbackResponse(data)) {
							if (!data.isSuccess()) {
								showErrorMessage(request.context, data.code());
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						request.callbackException(throwable);
					}
				})
		);

		return true;
	}

	/**
	 * Only a null request is rejected, so every non-null request passes whatever its fields hold.
	 * request.subscription and the request's accessors are used right after this check.
	 */
	private static boolean isRequestValid(DRequest request) {
		if ( request == null ) {
			return false;
		}

		return true;
	}
}
