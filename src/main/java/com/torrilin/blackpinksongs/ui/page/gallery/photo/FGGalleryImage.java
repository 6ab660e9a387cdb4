/*
 * Shows the device's external-storage images in a grid, lets the user pick one or several, and
 * hands the picked paths to the hosting activity. A MediaStore cursor loader fills allImages and,
 * on its first completed load, groups those images into folders by parent directory.
 * displayedImages is the list the grid adapter is built over; the folder list callbacks swap it
 * between all images and one folder's images. selectedImages holds the picked paths, starts as
 * imageConfig's path list, and refreshSelectedPreview mirrors it into a strip of previews and a
 * count badge. The host activity must implement ImageSelectorCallback, which onAttach casts and
 * which is told of selections, single clicks, title changes and camera captures.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder.FolderAdapter;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder.FolderListener;
import com.torrilin.blackpinksongs.ui.view.gallery.ViewPreviewImage;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.jaiky.imagespickers.Folder;
import com.jaiky.imagespickers.Image;
import com.jaiky.imagespickers.ImageAdapter;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.jaiky.imagespickers.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 이미지 파일을 찾아 리턴해주는 뷰
 */
public class FGGalleryImage extends BaseFragment {
    public static final String TAG = FGGalleryImage.class.getSimpleName();

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.grid_image)
    GridView grid_image;
    @BindView(R.id.layer_selected_image)
    HorizontalScrollView layer_selected_image;
    @BindView(R.id.layer_preview_parent)
    ViewGroup layer_preview_parent;

    //폴더 레이어
    @BindView(R.id.layer_folder)
    ViewGroup layer_folder;
    @BindView(R.id.list_folder)
    ViewBaseList list_folder;
    @BindView(R.id.btn_attach)
    ViewGroup btn_attach;

    @BindView(R.id.tv_attach_cnt)
    TextView tv_attach_cnt;
    @BindView(R.id.tv_attach)
    TextView tv_attach;

    /**
     * Built in initView over displayedImages; every path that refills that list calls
     * notifyDataSetChanged afterwards.
     */
    private ImageAdapter gridAdapter;
    private FolderAdapter folderAdapter;

    /**
     * Temporary file the camera app writes into; created in openCamera and either reported or
     * deleted in onActivityResult for request code 100.
     */
    private File cameraFile;

    /**
     * Grid size recorded by the first layout pass in initView.
     */
    private int gridWidth, gridHeight;
    /**
     * Set to the host activity in onViewCreated, before initView builds the adapters that take it.
     */
    private Context context;
    /**
     * Read from ImageSelector in initView; supplies the max selection size, the multi-select and
     * camera flags, the file path for captures and the initial selected paths.
     */
    private ImageConfig imageConfig;

    /**
     * 지금까지 선택된 url 리스트
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * 갤러리에서 추출된 폴더 리스트
     */
    private List<Folder> folders = new ArrayList<>();

    /**
     * 갤러리에서 추출된 전체 이미지 리스트
     */
    private List<Image> allImages = new ArrayList<>();

    /**
     * 그리드뷰에 조회될 이미지 리스트
     */
    private List<Image> displayedImages = new ArrayList<>();

    /**
     * 폴더 로딩이 끝났는지 유무
     */
    private boolean foldersLoaded = false;

    /**
     * Image Pick 결과 반환을 위한 인터페이스
     */
    public interface ImageSelectorCallback {
        /**
         * Called when the capture started by openCamera returns RESULT_OK, with the file that was
         * passed as EXTRA_OUTPUT.
         */
        void onCameraPhotoTaken(File imageFile);

        /**
         * Called when the user switches to all images or to a single folder, with the new title
         * text.
         */
        void onTitleChanged(String title);

        /**
         * Called only in single-select mode; the tap does not change selectedImages.
         */
        void onImageClicked(String imagePath);

        /**
         * Called only in multi-select mode, after the path has been added to selectedImages.
         */
        void onImageSelected(String imagePath);

        /**
         * Called when a grid tap removes a path; removing it through the preview strip does not
         * call this.
         */
        void onImageDeselected(String imagePath);
    }

    /**
     * 결과 반환 인터페이스
     */
    private ImageSelectorCallback callback;

    /**
     * Rotation changes the grid width, so the cell size is recomputed once, on the next layout
     * pass; the listener removes itself so it runs only once per change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //기기 회전 발생 시 작업 수행
        grid_image.getViewTreeObserver()
                  .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                      @Override
                      public void onGlobalLayout() {
                          int width = grid_image.getWidth();
                          // Example: a width of 1080 px with a 300 px cell gives 3 columns; with 6
                          // px spacing each cell is (1080 - 6 * 2) / 3 = 356 px.
                          int col_cnt = width / getResources().getDimensionPixelOffset(R.dimen.image_gallery_cell_width);
                          int cell_width = (width - getResources().getDimensionPixelOffset(R.dimen.image_gallery_gridview_spacing) * (col_cnt - 1)) / col_cnt;
                          gridAdapter.setItemSize(cell_width);

                          // removeOnGlobalLayoutListener exists from API 16; older devices use the
                          // deprecated removeGlobalOnLayoutListener.
                          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                              grid_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                          }
                          else {
                              grid_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                          }
                      }
                  });
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Loader id 0 selects the unfiltered query in onCreateLoader; the loader belongs to the
        // activity's loader manager, not the fragment's.
        super.onActivityCreated(savedInstanceState);

        //갤러리 로더 시작 0: 전체폴더, 1: 특정폴더
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails fast at attach time with a clear message when the host does not implement the
            // callback interface.
            callback = (ImageSelectorCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement FGGalleryImage.ImageSelectorCallback");
        }
    }


    @OnClick
    void onClick_Back() {
        // Closes the host without calling setResult, so the caller gets the default cancelled
        // result.
        activity.finish();
    }

    @OnClick
    void onClick_btn_attach() {
        Intent intent = new Intent();
        // The result carries the current selectedImages list under the key select_result.
        intent.putStringArrayListExtra("select_result", selectedImages);

        // The result is set before either branch, so the selected paths are in the result either
        // way. When imageConfig.getContainerAdapter() is non-null, the activity is not finished here.
        activity.setResult(Activity.RESULT_OK, intent);
        if (imageConfig.getContainerAdapter() != null) {
            imageConfig.getContainerAdapter().refreshData(selectedImages, imageConfig.getImageLoader());
        }
        else {
            activity.finish();
        }
    }

    @OnClick
    void onClick_btn_folder() {
        // Toggles the folder list between shown and gone.
        if (layer_folder.getVisibility() == View.GONE) {
            layer_folder.setVisibility(View.VISIBLE);
        }
        else {
            layer_folder.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onClick_layer_folder() {
        // A click on the folder layer itself closes it.
        layer_folder.setVisibility(View.GONE);
    }

    /**
     * A null bundle is replaced by an empty one, so getArguments never returns null for instances
     * made here.
     */
    public static FGGalleryImage newInstance(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        FGGalleryImage fragment = new FGGalleryImage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fg_gallery_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();

        initView();

    }

    /**
     * UI 초기화
     */
    private void initView() {
        // The config is fetched again on every view creation, so it reflects the current
        // ImageSelector setup.
        imageConfig = ImageSelector.getImageConfig();

        // Folder list events: "all images" and a folder choice refill the grid; data and position
        // clicks are ignored.
        folderAdapter = new FolderAdapter(context, imageConfig, new FolderListener() {
            @Override
            public void onAllImagesClick() {
                folderAdapter.clearSelection();

                //폴더 리스트 닫기
                layer_folder.setVisibility(View.GONE);

                //전체 이미지 셋팅
                displayedImages.clear();
                // displayedImages is refilled in place rather than replaced, because gridAdapter
                // was built over this list.
                displayedImages.addAll(allImages);

                gridAdapter.notifyDataSetChanged();

                title_text.setText(R.string.image_gallery_all_folders);

                callback.onTitleChanged(AppUtils.getString(R.string.image_gallery_all_folders));

                // After the list changes, the selected paths are marked again on the new contents.
                if (selectedImages != null && selectedImages.size() > 0) {
                    gridAdapter.setDefaultSelected(selectedImages);
                }

            }

            @Override
            public void onFolderClick(Folder folder) {
                // The folder list highlights the chosen folder, and its images, grouped in
                // onLoadFinished, become the grid contents.
                folderAdapter.selectFolder(folder);

                //폴더 리스트 닫기
                layer_folder.setVisibility(View.GONE);

                displayedImages.clear();
                displayedImages.addAll(folder.images);
                gridAdapter.notifyDataSetChanged();

                title_text.setText(folder.name);
                callback.onTitleChanged(folder.name);

                if (selectedImages != null && selectedImages.size() > 0) {
                    gridAdapter.setDefaultSelected(selectedImages);
                }
            }

            @Override
            public void onDataClick(DataBase dataBase) {
                //nothing
            }

            @Override
            public void onPositionClick(int position) {
                //nothing
            }
        });

        // Connects the folder adapter to the folder list view.
        list_folder.setup(activity, folderAdapter, "");

        // The adapter reads displayedImages, which stays empty until the loader finishes.
        gridAdapter = new ImageAdapter(context, displayedImages, imageConfig);
        gridAdapter.setShowCamera(imageConfig.isShowCamera());
        gridAdapter.setShowSelectIndicator(imageConfig.isMutiSelect());

        grid_image.setAdapter(gridAdapter);
        // From here on, selectedImages is the config's path list; the attach result and preview
        // strip both use this list.
        selectedImages = imageConfig.getPathList();
        title_text.setText(R.string.image_gallery_all_folders);

        grid_image.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The first layout pass records the grid size and sets the cell size, since the width is
        // not known before layout.
        grid_image.getViewTreeObserver()
                  .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                      @Override
                      public void onGlobalLayout() {
                          int width = grid_image.getWidth();
                          int height = grid_image.getHeight();
                          gridWidth = width;
                          gridHeight = height;
                          // Same arithmetic as in onConfigurationChanged: width 720 with a 300
                          // cell gives 2 columns, (720 - 6) / 2 = 357 px with 6 px spacing.
                          int col_cnt = width / getResources().getDimensionPixelOffset(R.dimen.image_gallery_cell_width);
                          int cell_width = (width - getResources().getDimensionPixelOffset(R.dimen.image_gallery_gridview_spacing) * (col_cnt - 1)) / col_cnt;
                          gridAdapter.setItemSize(cell_width);

                          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                              grid_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                          }
                          else {
                              grid_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                          }
                      }
                  });

        grid_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // When gridAdapter.isShowCamera() is true, position 0 is the camera cell and never goes
                // through selectImage.
                if (gridAdapter.isShowCamera()) {
                    //카메라의 경우...
                    if (position == 0) {
                        openCamera();
                    }
                    else {
                        Image image = (Image) adapterView.getAdapter().getItem(position);
                        selectImage(image, imageConfig.isMutiSelect());
                    }
                }
                else {
                    Image image = (Image) adapterView.getAdapter().getItem(position);
                    selectImage(image, imageConfig.isMutiSelect());
                }
                // The preview strip is rebuilt after every tap, including the camera cell.
                refreshSelectedPreview();
            }
        });
        // Shows any paths that came from imageConfig before the user taps anything.
        refreshSelectedPreview();
    }

    /**
     * 로컬 카메라를 연다.
     */
    private void openCamera() {
        // Does nothing when no installed app can handle the capture intent.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The temp file is made under imageConfig's file path before the camera starts, so
            // onActivityResult can find it afterwards.
            cameraFile = FileUtils.createTmpFile(getActivity(), imageConfig.getFilePath());
            // The camera app gets a content URI with write access: a file URI would be refused.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", cameraFile));
            // Lets the camera app write through the content URI handed over in EXTRA_OUTPUT.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 100 is the value onActivityResult checks for.
            startActivityForResult(captureIntent, 100);
        }
    }

    /**
     * 선택된 이미지 리스트를 UI에 갱신한다.
     */
    private void refreshSelectedPreview() {
        // Rebuilds the strip from selectedImages each time, so it always mirrors the list's
        // current order and size.
        int cnt = selectedImages.size();
        // The count badge is hidden first and shown again only when at least one path is selected.
        tv_attach_cnt.setVisibility(View.GONE);
        if (cnt == 0) {
            layer_selected_image.setVisibility(View.GONE);
            tv_attach.setTextColor(getResources().getColor(R.color.common_black));
        }
        else {
            layer_selected_image.setVisibility(View.VISIBLE);
            try {
                // Old previews are removed before new ones are added, so each path appears once
                // per rebuild.
                layer_preview_parent.removeAllViews();
            } catch (Exception e) {
                //nothing
            }
            tv_attach.setTextColor(getResources().getColor(R.color.common_black));
            tv_attach_cnt.setVisibility(View.VISIBLE);
            tv_attach_cnt.setText(cnt + "");
        }

        // One preview per selected path; tapping a preview removes that path from the list and the
        // grid, then rebuilds the strip.
        for (String url : selectedImages) {
            ViewPreviewImage img = new ViewPreviewImage(activity);
            img.load(url, new ViewPreviewImage.ImageClickListener() {
                @Override
                public void onImageClick(String url) {
                    selectedImages.remove(url);
                    gridAdapter.deselect(url);
                    refreshSelectedPreview();
                }
            });
            layer_preview_parent.addView(img);
        }
        // Lets the grid redraw its selection marks after the list changed.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 이미지 선택 처리 UI에 갱신
     *
     * @param image
     * @param multiSelect
     */
    private void selectImage(Image image, boolean multiSelect) {
        // A null item is ignored.
        if (image != null) {
            //멀티셀렉션 체크
            if (multiSelect) {
                // Tapping a selected path deselects it. When the count already equals
                // imageConfig.getMaxSize(), a new pick is refused with a toast, and the method returns
                // before the callback and the grid update.
                if (selectedImages.contains(image.path)) {
                    // Tapping an already selected path removes it.
                    selectedImages.remove(image.path);
                    if (callback != null) {
                        callback.onImageDeselected(image.path);
                    }
                }
                else {
                    //이미지 선택 갯 수 확인
                    if (imageConfig.getMaxSize() == selectedImages.size()) {
                        //더이상 선택할수 없어요....
                        Toast.makeText(context, "더 이상 선택하실 수 없습니다.", Toast.LENGTH_SHORT)
                             .show();
                        return;
                    }

                    selectedImages.add(image.path);
                    if (callback != null) {
                        callback.onImageSelected(image.path);
                    }
                }
                // The adapter is told about both additions and removals.
                gridAdapter.select(image);
            }
            else {
                if (callback != null) {
                    // Single-select mode only reports the tap; nothing is stored.
                    callback.onImageClicked(image.path);
                }
            }
        }
    }

    /**
     * 선택된 폴더에 따라 이미지를 조회하는 로더 콜백
     *
     * 선택된 폴더가 아닌 전체 폴더를 조회하는 경우는 onLoadFinished 에서 폴더 정보까지 처리
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // The order matters: index 0 is the file path, 1 the display name, and 2 the date used for
        // sorting.
        private final String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Id 0 queries every external image, newest first; id 1 needs args with a path key and
            // matches any DATA containing it, so "/DCIM" becomes the filter %/DCIM%. Any other id
            // returns null.
            if (id == 0) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[2] + " DESC");
            }
            else if (id == 1) {
                String path = args.getString("path");
                String selection = projection[0] + " like ?";
                String[] selectionArgs = {"%" + path + "%"};
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, projection[2] + " DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // An empty or null cursor leaves every list as it was.
            if (data == null || data.getCount() <= 0) {
                return;
            }

            // allImages is rebuilt from scratch on each load.
            allImages.clear();

            // The do-while reads the first row without checking; the count check above guarantees
            // that a row exists.
            data.moveToFirst();
            do {
                String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));

                Image image = new Image(path, name, dateTime);

                allImages.add(image);

                //전체 폴더의 초기화는 여기서 자세하게 설정한다.
                if (!foldersLoaded) {
                    // Images are grouped by their parent directory; for example, /a/b/c.jpg goes
                    // into a folder named b with path /a/b.
                    File parentFolder = new File(path).getParentFile();
                    Folder folder = new Folder();
                    folder.name = parentFolder.getName();
                    folder.path = parentFolder.getAbsolutePath();


                    // contains and indexOf rely on Folder's equality: the first image of a
                    // directory creates its list, and later images are appended to the existing
                    // entry.
                    if (!folders.contains(folder)) {
                        List<Image> images = new ArrayList<>();
                        images.add(image);
                        folder.images = images;
                        folders.add(folder);
                    }
                    else {
                        // Update folder image list
                        folders.get(folders.indexOf(folder)).images.add(image);
                    }
                }
            } while (data.moveToNext());

            // Each completed load resets the grid to all images.
            displayedImages.clear();
            displayedImages.addAll(allImages);
            gridAdapter.notifyDataSetChanged();

            if (selectedImages != null && selectedImages.size() > 0) {
                gridAdapter.setDefaultSelected(selectedImages);
            }

            //폴더 표시
            folderAdapter.setFolders(folders);

            // Set after the first full pass, so later reloads refresh allImages but keep the
            // folder list as first built.
            foldersLoaded = true;
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On RESULT_OK the captured file goes to the host; on any other result the temporary file
        // is deleted, if it exists.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null && callback != null) {
                    callback.onCameraPhotoTaken(cameraFile);
                }
            }
            else {
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
