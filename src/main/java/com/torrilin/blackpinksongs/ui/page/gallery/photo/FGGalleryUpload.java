/*
 * Lets the user pick photos, enter a nickname and a source, and upload the photos in one multipart
 * request. Picked images arrive in onActivityResult and are appended to selectedUris. The adapter
 * shows that list, and updateUploadButton checks it together with both text fields. The upload
 * button validates the input, checks a changed nickname on the server, and then shows a guide
 * popup. Only the popup's confirmation calls uploadGallery. Opening the picker goes through
 * storageTask, which EasyPermissions runs again after the user grants the storage permissions
 * requested with code 120.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.api.APINickname;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo.UploadPhotoAdapter;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo.UploadPhotoListener;
import com.torrilin.blackpinksongs.ui.view.glide.GlideImageLoader;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.PopupGuideImage;
import com.torrilin.blackpinksongs.util.ApiClient;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class FGGalleryUpload extends BaseFragment {
    public static final String TAG = FGGalleryUpload.class.getSimpleName();

    /**
     * Both permissions must be granted before storageTask opens the picker, and the same array is
     * passed when asking for them.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.list)
    ViewBaseList list_view;

    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_source)
    EditText et_source;

    @BindView(R.id.btn_upload)
    ViewGroup btn_upload;

    private UploadPhotoAdapter photoAdapter;

    /**
     * Single list shared by the adapter, the button state check and the upload. Entries keep their
     * pick order, and nothing stops the same URI or a null URI from being added.
     */
    private ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Builds one "images[]" part per non-null URI in list order, so a null added by
     * handleSingleImageResult is skipped rather than sent. The nickname part comes from the stored
     * user's default nickname, not from et_nickname.
     */
    private void uploadGallery () {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectedUris.size(); i++) {
            final Uri uri = selectedUris.get(i);
            if (uri != null) {
                parts.add(createImagePart("images[]", uri));
            }
        }

        // The loading dialog opened here is closed only by the doFinally below, which runs after
        // both success and error.
        showLoading(AppUtils.getString(R.string.upload_gallery), false);

        // The request object has no callback and is used here only to supply app_key, app_id and
        // lang.
        DRequest request = new DRequest(activity, disposables, null);

        DUserInfo user = AppState.getInstance().getUser();

        // The network call runs on the io scheduler and its result is delivered on the main
        // thread, so the toasts and finish() touch the UI safely. Adding the subscription to
        // disposables ties it to the fragment's disposable set.
        disposables.add(ApiClient.getInstance().getService().
            request_gallery_image_insert_body(
            request.app_key(),
            request.app_id(),
            RequestBody.create(MediaType.parse("text/plain"), request.lang()),
            RequestBody.create(MediaType.parse("text/plain"), et_source.getText().toString()),
            RequestBody.create(MediaType.parse("text/plain"), user.getToken()),
            RequestBody.create(MediaType.parse("text/plain"), user.getDefault_nickname()),
            parts)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    hideLoading();
                }
            })
            .subscribe(new io.reactivex.functions.Consumer<DAPIBase>() {
                @Override
                public void accept(DAPIBase base) throws Exception {
                    // A null response, or one that is not successful, shows nothing and leaves the
                    // screen open with the picked photos kept.
                    if ((base != null) && (base.isSuccess())) {
                        Toast.makeText(activity, AppUtils.getString(R.string.upload_photos_success), Toast.LENGTH_SHORT).show();
                        // Closes the hosting activity, which ends this screen after a successful
                        // upload.
                        activity.finish();
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any error emitted by the request, whether network or response handling, ends
                    // here with a generic failure toast.
                    Toast.makeText(activity, R.string.msg_send_failed, Toast.LENGTH_SHORT).show();
                }
            }));
    }

    /**
     * The upload starts only from the popup's onUpload callback. If the popup closes without it,
     * nothing is sent.
     */
    private void showGuidePopup () {
        final PopupGuideImage popupGuideImage = new PopupGuideImage(this.activity, new PopupGuideImage.OnUploadListener() {
            @Override
            public void onUpload() {
                uploadGallery();
            }
        });
        popupGuideImage.show();
    }

    /**
     * Enables the button only when at least one photo is picked and both text fields are
     * non-empty, and swaps the background colour to match. Example: 2 photos, nickname "abc" and
     * source "" leave the button disabled.
     */
    private void updateUploadButton () {
        String nickname = et_nickname.getText().toString();
        String source = et_source.getText().toString();

        if ((selectedUris.size() > 0) && (!TextUtils.isEmpty(nickname)) && (!TextUtils.isEmpty(source))) {
            btn_upload.setEnabled(true);
            btn_upload.setBackgroundColor(getResources().getColor(R.color.color_setting_background1));
        } else {
            btn_upload.setEnabled(false);
            btn_upload.setBackgroundColor(getResources().getColor(R.color.color_setting_background3));
        }
    }


    /**
     * Creates the fragment with the given arguments
     */
    public static FGGalleryUpload newInstance(Bundle args) {
        // A null argument is replaced by an empty Bundle, so getArguments() on the new fragment
        // never returns null.
        if (args == null) args = new Bundle();

        FGGalleryUpload fragment = new FGGalleryUpload();
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * Manage fragment life cycle
     **/
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRationaleDenied() {

    }

    /**
     * Forwarding lets EasyPermissions run storageTask (annotated with request code 120) once granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /***
     * Manage onClickListener
     ***/
    @OnClick
    void onClick_btn_upload () {
        // Checks run in a fixed order: photos, then source, then nickname. The first failing check
        // shows its toast and stops the upload.
        String nickname = et_nickname.getText().toString();
        String source = et_source.getText().toString();

        if (selectedUris.size() == 0) {
            Toast.makeText(activity, R.string.no_select_photo, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(source)) {
            AppUtils.showKeyboard(et_source);
            Toast.makeText(activity, R.string.no_select_source, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only a nickname that AppUtils.isValidNickname accepts goes further; otherwise the method
        // ends here with no toast of its own.
        if (validateNickname(nickname)) {
            DUserInfo user = AppState.getInstance().getUser();
            // An empty nickname, or one equal to the user's default, skips the server check.
            // Example: with default "pink", typing "pink" opens the popup at once, while "rose" is
            // checked on the server first.
            if ((TextUtils.isEmpty(nickname)) || (nickname.equals(user.getDefault_nickname()))) {
                // Show upload guide popup
                showGuidePopup();
            } else {
                checkNicknameOnServer(nickname);
            }
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once the code-120 request below
     * is granted. Without it, the user would have to tap add-photo a second time.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(120)
    public void storageTask () {
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS_STORAGE)) {
            ImageConfig.Builder builder = new ImageConfig.Builder(new GlideImageLoader());
            builder.steepToolBarColor(getResources().getColor(R.color.color_select_image_folder_bar_bg));
            builder.titleBgColor(getResources().getColor(R.color.color_select_image_folder_bar_bg));
            builder.titleSubmitTextColor(getResources().getColor(R.color.color_select_image_title));
            builder.titleTextColor(getResources().getColor(R.color.color_select_image_title));
            builder.mutiSelect();

            // Each pick is limited to the slots left out of five. Example: with 3 photos already
            // picked, at most 2 more can be selected.
            builder.mutiSelectMaxSize(5-selectedUris.size());
            // Code 1000 is the value onActivityResult handles as a multi-image result.
            builder.requestCode(1000);

            ImageConfig config = builder.build();
            ImageSelector.open(this.activity, config);

            // The request code is read back from the config held by ImageSelector, not passed
            // directly.
            startActivityForResult(
                new Intent(activity, ACImageSelect.class),
                ImageSelector.getImageConfig().getRequestCode());
        } else {
            //Request External Storage Permission
            EasyPermissions.requestPermissions(this, AppUtils.getString(R.string.permission_request_sorage), 120, PERMISSIONS_STORAGE);
        }
    }

    private boolean validateNickname (final String nickname) {
        return AppUtils.isValidNickname(this.activity, et_nickname, nickname);
    }

    /**
     * Only an APINickname response is acted on. An accepted nickname is stored in AppState before
     * the popup opens. A taken nickname hides loading, shows a toast and puts the keyboard on the
     * nickname field. onComplete and onError do nothing here.
     */
    private void checkNicknameOnServer (final String nickname) {
        DRequest request = new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase response) {
                if (response instanceof APINickname) {
                    final APINickname apiNickname = (APINickname) response;
                    if (apiNickname.isValidation()) {
                        // Update user nickname local
                        AppState.getInstance().setNickname(nickname);
                        showGuidePopup();
                    } else {
                        hideLoading();
                        // Focus on EditText
                        Toast.makeText(activity, R.string.nickname_exists, Toast.LENGTH_SHORT).show();
                        AppUtils.showKeyboard(et_nickname);
                    }
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable t) {}

            @Override
            public boolean onResult(int code) {
                return false;
            }
        });

        // The callback above runs when the request built with it completes.
        ApiRequests.validateScheduleNickname(request, nickname);
    }

    @Override
    public void setupViews() {
        setToolbarVisible(true);
        setTitle(R.string.gallery_upload);

        photoAdapter = new UploadPhotoAdapter(this.activity, new UploadPhotoListener() {
            @Override
            public void onItemRemoved(int position) {

            }

            @Override
            public void onItemSelected(DataBase data) {

            }

            @Override
            public void onGuideClick(int count) {
                onAddPhotoRequested(1008);
            }

            @Override
            public void onDeleteClick(Uri uri) {
                // Removes the first entry equal to the URI, then refreshes the adapter and the
                // button state so they match the shorter list.
                selectedUris.remove(uri);
                photoAdapter.setPhotos(selectedUris);
                updateUploadButton();
            }
        });

        list_view.setup(activity, photoAdapter, 2, "");
        // The adapter receives the same list instance that later picks and deletes change.
        photoAdapter.setPhotos(selectedUris);

        // The text is set before the watcher is attached, so it does not trigger
        // updateUploadButton. The call at the end of setupViews sets the initial button state
        // instead.
        et_nickname.setText(AppState.getInstance().getNickname());
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit of the nickname re-evaluates whether the upload button is enabled.
                updateUploadButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same check as for the nickname field, so clearing the source disables the button
                // at once.
                updateUploadButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the initial button state, because the nickname text was filled in before the
        // watchers were attached.
        updateUploadButton();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The position argument is ignored; every call just runs storageTask.
     */
    private void onAddPhotoRequested (int position) {
        storageTask ();
    }

    /***************************************************************************
     * Handle life cycle fragment
     **************************************************************************/
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup parent,
                             Bundle bundle) {
        // The layout is inflated with a null parent, so the root's layout parameters from XML are
        // not applied. The view is stored in rootView as well as returned.
        return this.rootView = layoutInflater.inflate(R.layout.fragment_gallery_upload, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    /***************************************************************************
     * Request & Callback Event
     **************************************************************************/
    /**
     * onActivityResult
     * Callback start activity & receive data
     * @param requestCode: int
     * @param resultCode: int
     * @param data: Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 needs data and RESULT_OK before it appends the paths. Code 9162 needs only
        // RESULT_OK. Code 6709 passes any result code on, and handleSingleImageResult then checks
        // it again. Any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && data != null && resultCode == Activity.RESULT_OK) {
            // Each returned path string is parsed into a Uri and appended. Example: 3 existing
            // photos plus 2 picked paths give 5 entries.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");

            for (String path : list) {
                selectedUris.add(Uri.parse(path));
            }

            photoAdapter.setPhotos(selectedUris);
            updateUploadButton();
        } else if (requestCode == 9162 &&
            resultCode == Activity.RESULT_OK) {
            handleSingleImageResult(resultCode, data);
        } else if (requestCode == 6709) {
            handleSingleImageResult(resultCode, data);
        }
    }

    /**
     * Appends the single URI from the intent's data whenever the result is OK. The list and the
     * button are then refreshed as in the multi-select case.
     */
    private void handleSingleImageResult (final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            selectedUris.add(uri);
            photoAdapter.setPhotos(selectedUris);
            updateUploadButton();
        }
    }

    /**
     * Uses AppUtils.getRealPath first and falls back to the URI's own path when that is null or
     * empty. The file's name becomes the part's filename. Example: "/storage/x/a.jpg" is sent as
     * "a.jpg" under the given key.
     */
    private MultipartBody.Part createImagePart(final String key, final Uri uri) {
        String realPath = AppUtils.getRealPath(activity, uri);
        File file = new File(TextUtils.isEmpty(realPath) ? uri.getPath() : realPath);
        final RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), imageBody);
    }
}
