/*
 * Shows one gallery photo with its comment thread, and lets the user like, share, save or set the
 * photo as wallpaper, and post, like or delete comments. setupViews reads the image and tag
 * indexes from the arguments, builds the adapter whose listener sends each user action to a
 * private method here, then calls loadPhotoDetail, whose onComplete loads the first comment page.
 * Each server call goes through ApiRequests with a DRequest that carries the fragment's
 * disposables and a callback that updates the adapter on a response. Saving and wallpaper both
 * pass through an interstitial ad and then downloadAndSave, which downloads on a worker thread and
 * hands the result back through runDelayed. The photo like, save and wallpaper actions read
 * photoDetail, so they rely on loadPhotoDetail having answered first.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.listener.DelayCallback;
import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DPhoto;
import com.torrilin.blackpinksongs.data.data.DPhotoDetail;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.api.APIComment;
import com.torrilin.blackpinksongs.data.data.api.APINickname;
import com.torrilin.blackpinksongs.data.data.api.APIPhotoDetail;
import com.torrilin.blackpinksongs.data.data.api.APIShare;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail.AdapterDetailGallery;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail.AdapterDetailListener;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.DlgCommon;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Logger;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FGGalleryDetail extends BaseFragment {

    public static final String TAG = FGGalleryDetail.class.getSimpleName();//fragment TAG name
    /**
     * Read and write storage are checked and requested as one group; storageTask uses them
     * together with request code 120.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // The download held back while storage is asked for.
    private String pendingUrl;
    /**
     * Mode for the held-back download: true sets the file as wallpaper and shows a toast, false
     * shows the saved-path dialog.
     */
    private boolean pendingBackground;

    @BindView(R.id.list_view)     //RecyclerView
    ViewBaseList list_view;

    @BindView(R.id.tv_nickname)
    EditText tv_nickname;

    @BindView(R.id.et_input)
    EditText et_input ;

    @BindView(R.id.iv_send)
    ImageView iv_send;

    private AdapterDetailGallery adapter; //inflate Adapter
    private DPhotoDetail photoDetail; //photo Detail Data

    /**
     * Both indexes come from the fragment arguments in setupViews, where -1 marks an absent
     * argument; every photo, like, share and comment request sends imageIdx.
     */
    private int tagIdx; //현재 태그Index
    private int imageIdx; //현재 이미지Index

    //fragment 생성자
    public static FGGalleryDetail newInstance(Bundle args) {
        // A null Bundle becomes an empty one, so setupViews then finds both indexes missing and
        // finishes the activity.
        if (args == null) {
            args = new Bundle();
        }

        FGGalleryDetail fragment = new FGGalleryDetail();
        fragment.setArguments(args);

        return fragment;
    }

    //fragment 생명주기
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is stored as well as returned. Inflating without a parent means no container
        // supplies layout params to the root view.
        return rootView = inflater.inflate(R.layout.fg_gallery_detail, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupViews() {

        setToolbarVisible(true);//상단메뉴 호출 true:상단타이틀,타이틀제목
        setTitle(R.string.gallery_detail_title);
        //comment EditText
        //나중에 복붙이면 BaseClass로 만들어서 상속시켜 ^^;
        et_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s){

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }
            // Swaps the send icon between off and on as the input becomes empty or not;
            // TextUtils.isEmpty checks only length, so whitespace-only text counts as non-empty
            // and shows the on icon.
            public void onTextChanged(CharSequence s, int start, int before, int count){
                if(TextUtils.isEmpty(s.toString())){
                    iv_send.setBackgroundResource(R.drawable.ic_send_off);
                }else{
                    iv_send.setBackgroundResource(R.drawable.ic_send_on);
                }
            }
        });

        // Prefills the nickname box with the stored nickname; onClick_btn_send later compares the
        // box's text with the user's default nickname to decide whether a server check is needed.
        tv_nickname.setText(AppState.getInstance().getNickname());

        // Both indexes are required. If either argument is missing the host activity is finished
        // and returns before any adapter or request is created.
        imageIdx = getArguments().getInt("PARAM_IMAGE_IDX", -1);
        tagIdx = getArguments().getInt("PARAM_TAG_IDX", -1);

        //데이터 유효성 체크
        if (imageIdx == -1 || tagIdx == -1) {
            activity.finish();
            return;
        }

        //AdapterDetailGallery Adapter 정의
        adapter = new AdapterDetailGallery(activity, new AdapterDetailListener() {
            @Override
            public void onItemSelected(DataBase item) {

            }

            @Override
            public void onPositionChanged(int position) {

            }

            @Override
            public void openPhoto(DPhoto item) {
                // The new screen gets the tapped photo's index but keeps this screen's tag index.
                Intent intent = new Intent(activity, AcitivtyGalleryDetail.class);
                intent.putExtra("PARAM_IMAGE_IDX", item.getIdx());
                intent.putExtra("PARAM_TAG_IDX", tagIdx);
                activity.startActivity(intent);
            }

            @Override
            public void toggleDetailLike(DPhotoDetail photoDetail) {
                toggleLike();
            }

            @Override
            public void savePhoto() {
                //광고 한번보고 저장
                AdManager.getInstance().showInterstitialAd(activity, new AdListener() {

                    // Closing the ad and failing to load it both start the same download, so the
                    // save still happens without an ad; onAdLoaded does nothing because the
                    // download waits for the close.
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        downloadAndSave(false, photoDetail.getImg_url());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        downloadAndSave(false, photoDetail.getImg_url());
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
            }

            @Override
            public void sharePhoto() {
                FGGalleryDetail.this.sharePhoto();
            }

            @Override
            public void setAsBackground() {
                // Same ad flow as savePhoto, but passes true so the downloaded file is applied as
                // wallpaper instead of shown in a dialog.
                AdManager.getInstance().showInterstitialAd(activity, new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        downloadAndSave(true, photoDetail.getImg_url());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        downloadAndSave(true, photoDetail.getImg_url());
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
            }

            @Override
            public void deleteComment(DComment comment) {
                DlgCommon dlg = new DlgCommon(activity);
                dlg.setMessage("해당 댓글을 삭제 하시겠습니까?");

                dlg.setNegativeButton(true, R.string.gallery_delete_cancel);
                dlg.setPositiveButton(true, R.string.gallery_delete_confirm);

                // Only the positive button sends the delete request; the negative button just lets
                // the dialog close.
                dlg.setListener(new DlgCommon.ConfirmListener(){
                    @Override
                    public void onNegative(){
                        //do nothing
                    }

                    @Override
                    public void onPositive(){
                        FGGalleryDetail.this.deleteComment(comment);
                    }
                });

                dlg.show();
            }

            @Override
            public void likeComment(DComment item) {//좋아요 토글
                FGGalleryDetail.this.toggleCommentLike(item);
            }
        });

        list_view.setup(activity, adapter, "");//데이터 비었을때 텍스트구성

        // The adapter is attached to the list before loading starts, so the detail and comment
        // callbacks always have an adapter to fill.
        loadPhotoDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    //fragment 생명주기


    /*
     *  fragment defined method
     */
    //back key
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the held-back download once storage is granted, so the user need not tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pendingUrl is cleared only when both permissions now hold. After a denial it stays set,
        // so a later grant that reaches this method still runs the download.
        if (pendingUrl != null && EasyPermissions.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            downloadAndSave(pendingBackground, pendingUrl);
            pendingUrl = null;
        }
    }

    @OnClick(R.id.btn_send)
    protected void onClick_btn_send() {
        // Empty comment text refocuses the input with the keyboard and shows a toast instead of
        // sending.
        String commentText = et_input.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            AppUtils.showKeyboard(et_input);
            Toast.makeText(activity, R.string.gallery_comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        String nickname = tv_nickname.getText().toString();
        // A false result from AppUtils.isValidNickname stops the send before any request is made.
        if (!validateNickname(nickname)) {
            return;
        }

        DUserInfo mUserInfo = AppState.getInstance().getUser();
        // An empty nickname or the user's default nickname posts straight away; any other nickname
        // is first checked by the server and stored before the comment is posted.
        if (TextUtils.isEmpty(nickname) ||
                nickname.equals(mUserInfo.getDefault_nickname())) {
            postComment(commentText); //고유닉네임 설정값 없음-> 댓글달기
        } else {
            registerNicknameAndPost(commentText, nickname); //고유닉네임 설정값 있음 -> 고유닉네임 check -> 댓글달기
        }
    }

    //android api 23 셋팅값 이상 부터 필요
    @AfterPermissionGranted(120)
    public boolean storageTask() {
        // Returns true only when both storage permissions are held. Otherwise it opens the request
        // and returns false, which makes downloadAndSave hold the URL for
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            return true;
        } else {
            // The request code 120 is the same value given to the AfterPermissionGranted
            // annotation above.
            EasyPermissions.requestPermissions(this,
                    AppUtils.getString(R.string.gallery_permission_storage),
                    120, STORAGE_PERMISSIONS);
        }

        return false;
    }

    private void showSavedDialog(final String path) {
        // Called from the download thread. All UI work is handed to runDelayed with the fragment's
        // disposables and a 100 ms delay instead of running here.
        AppUtils.runDelayed(disposables, 100, new DelayCallback() {
            @Override
            public void onReady() {
                hideLoading();

                // The message puts the saved file path first, then a blank line, then the save
                // message.
                DlgCommon dlg = new DlgCommon(activity);

                dlg.setTitle(AppUtils.getString(R.string.gallery_save_title));
                dlg.setMessage(path + "\n\n" + AppUtils.getString(R.string.gallery_save_message));

                dlg.setPositiveButton(true, AppUtils.getString(R.string.gallery_save_ok));
                dlg.setNegativeButton(false, "");
                dlg.show();
            }
        });
    }

    private void showSavedToast(String path) {
        // The wallpaper is applied right away on the calling download thread; only hiding the
        // loading view and the toast wait for the delayed callback.
        AppUtils.setWallpaper(activity, path);
        AppUtils.runDelayed(disposables, 100, new DelayCallback() {
            @Override
            public void onReady() {
                hideLoading();

                Toast.makeText(activity, R.string.gallery_applied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteComment(final DComment dComment) {
        // On a response only the local list drops the comment; nothing is reloaded from the
        // server. The trailing 2 is the same constant the other comment and like requests pass.
        ApiRequests.deleteCommentAt(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                adapter.removeComment(dComment);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), dComment.getComment_idx(), 2);
    }

    private boolean validateNickname(String nickname) {
        return AppUtils.isValidNickname(activity, tv_nickname, nickname);
    }

    //comment insert task
    private void postComment(String commentText) {
        // On a response the adapter's paging is reset, the input is cleared and the keyboard
        // hidden. onComplete then calls loadPhotoDetail, which in turn reloads the comments with a
        // refresh.
        ApiRequests.insertCommentWithFlag(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                adapter.resetPage();
                et_input.setText("");

                AppUtils.hideKeyboard(et_input);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
                loadPhotoDetail(); //댓글 추가되서 전체조회로 새로고침
            }

        }), imageIdx, commentText, 2);
    }

    private void loadPhotoDetail() {
        DUserInfo mUserInfo = AppState.getInstance().getUser();
        // Sends the tag and image indexes with the user's token. Only an APIPhotoDetail response
        // replaces photoDetail and is pushed to the adapter; onComplete then loads comments with
        // isRefresh true, so the first page replaces the list.
        ApiRequests.loadGalleryImageDetail(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if(data instanceof APIPhotoDetail) {
                    photoDetail = ((APIPhotoDetail)data).getMessage();
                    adapter.setPhotoDetail(photoDetail);
                }
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
                loadComments(true);//첫번쨰 block == set
            }

        }), tagIdx, imageIdx, mUserInfo.getToken());
    }
    /**
     * Sends the opposite of the current state: with isIs_like false the request asks for a like
     * (true). The adapter flips its own state only after a response arrives.
     */
    private void toggleLike() {
        ApiRequests.sendContentLike(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                adapter.toggleLike(photoDetail);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), imageIdx, !photoDetail.isIs_like(), 2);
    }

    /**
     * Like toggleLike, but for one comment: with isIs_like true the request sends false, and the
     * adapter flips that comment only on a response.
     */
    private void toggleCommentLike(final DComment dComment) {
        ApiRequests.sendCommentLike(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                adapter.toggleCommentLike(dComment);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), dComment.getComment_idx(), !dComment.isIs_like(), 2);
    }

    /**
     * The server supplies the share URL; only an APIShare response opens the text share with the
     * share title, so no share sheet appears otherwise.
     */
    private void sharePhoto() {
        DUserInfo mUserInfo = AppState.getInstance().getUser();
        ApiRequests.shareGalleryImage(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if (data instanceof  APIShare) {
                    AppUtils.shareText(activity, AppUtils.getString(R.string.gallery_share_detail_title), ((APIShare)data).get().getShare_url());
                }
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), imageIdx, mUserInfo.getToken());
    }
    /**
     * Requests page adapter.getPage() + 1, so from page 0 the request asks for page 1. The result
     * replaces the list when the adapter is at page 0 or isRefresh is true, and is appended
     * otherwise.
     */
    private void loadComments(final boolean isRefresh) {
        ApiRequests.loadCommentPage(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if(data instanceof APIComment){
                    if (adapter.getPage() == 0 || isRefresh) {
                        adapter.setComments(((APIComment)data).get());    //첫번째 조회시
                    } else {
                        adapter.addComments(((APIComment)data).get());    //리스트 추가
                    }
                }

            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), imageIdx, adapter.getPage() + 1, 2);
    }

    /**
     * A nickname the server accepts is saved to AppState and the comment posted. A taken one hides
     * the loading view, shows a toast and refocuses the nickname box without posting.
     */
    private void registerNicknameAndPost(final String commentText, final String nickname) {
        ApiRequests.validateScheduleNickname(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if(data instanceof APINickname) {

                    if (((APINickname)data).isValidation()) {
                        AppState.getInstance().setNickname(nickname);

                        postComment(commentText);
                    } else  {
                        hideLoading();
                        Toast.makeText(activity, "이미 등록된 닉네임 입니다.\n다른 닉네임으로 변경해주세요.", Toast.LENGTH_SHORT).show();
                        AppUtils.showKeyboard(tv_nickname);
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onComplete() {
            }

        }), nickname);
    }

    /**
     * The permission check comes before showLoading, so a missing permission returns without any
     * loading view, keeping the download for onRequestPermissionsResult. Network and file work run
     * on a new thread, keeping them off the main thread.
     */
    private void downloadAndSave(final boolean isBackground, final String imgUrl) {
        // The pending fields are overwritten on each call, so only the latest download waits for
        // the permission answer.
        if (!storageTask()) {
            pendingUrl = imgUrl;
            pendingBackground = isBackground;
            return;
        }

        showLoading();

        new Thread() {
            @Override
            public void run() {
                // Stays empty, or is emptied, when the download or the write fails. The result
                // step at the end of run() executes either way.
                String path = "";
                try {
                    URL url = new URL(imgUrl);
                    Logger.debug(TAG, "1 : " + imgUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    Bitmap bmp;
                    // The whole response is decoded into one Bitmap; the stream and connection are
                    // closed even when decoding throws.
                    try {
                        bmp = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                        connection.disconnect();
                    }
                    Logger.debug(TAG, "2");

                    String pictureStorage = FGGalleryDetail.this.activity.getResources().getString(R.string.gallery_save_folder);
                    // Files go into a folder under the external storage root whose name comes from
                    // a string resource; mkdirs also creates missing parent folders.
                    File imgDir = new File(Environment.getExternalStorageDirectory(), pictureStorage);
                    if (!imgDir.exists()) {
                        imgDir.mkdirs();
                    }
                    Logger.debug(TAG, "3");

                    // The file name is the current time in milliseconds plus .jpg, so each save
                    // gets a new file.
                    File imageFile = new File(imgDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
                    path = imageFile.getAbsolutePath();

                    FileOutputStream fos = null;
                    Logger.debug(TAG, "4");
                    try {
                        imageFile.createNewFile();
                        fos = new FileOutputStream(imageFile);
                        // Writes JPEG at quality 100, then broadcasts a media scan so the new file
                        // appears in gallery apps.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        FGGalleryDetail.this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = "";
                    } finally {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Logger.debug(TAG, "5");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.debug(TAG, "ex : " + e.getLocalizedMessage());
                }

                Logger.debug(TAG, "6");

                // A failed save leaves the path empty and is told as such. Otherwise background
                // mode sets the wallpaper and shows a toast, and a dialog shows the path.
                if (path.isEmpty()) {
                    hideLoadingWithToast(R.string.gallery_save_failed);
                } else if (isBackground) {
                    showSavedToast(path);
                } else {
                    showSavedDialog(path);
                }
            }
        }.start();
    }

}
