/*
 * Shows a photo gallery filtered by tag: a tag strip at the top chooses which tag's photos fill a
 * paged list below. Tags and the first page of photos for each tag come from the server and live
 * in static fields, so every instance shares them and they outlast the fragment. setupViews builds
 * the adapter and then calls setupTagList, which loads tags if needed, picks a tag and hands it to
 * selectTag. selectTag serves the cache or calls loadPhotos. Item buttons save a photo to external
 * storage after an interstitial ad and a storage permission check, share it through a server-made
 * link, or open a detail screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DPhoto;
import com.torrilin.blackpinksongs.data.data.DPhotoTag;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DShare;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.api.APIPhoto;
import com.torrilin.blackpinksongs.data.data.api.APIPhotoTag;
import com.torrilin.blackpinksongs.data.data.api.APIShare;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list.GalleryPhotoAdapter;
import com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list.GalleryPhotoListener;
import com.torrilin.blackpinksongs.ui.view.gallery.ViewGalleryTagList;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.DlgCommon;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.listener.DelayCallback;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FGGallery extends BaseFragment implements EasyPermissions.PermissionCallbacks {
	@BindView(R.id.layer_tag_list) protected ViewGalleryTagList layer_tag_list;
	@BindView(R.id.list) protected ViewBaseList list;
	/**
	 * Built once in setupViews and kept when the view is rebuilt; selectTag and loadPhotos both
	 * need it to exist.
	 */
	private GalleryPhotoAdapter adapter;

	/**
	 * Keyed by tag id and holds the first photo list stored for that tag; loadPhotos never
	 * replaces an entry once stored.
	 */
	private static Map<Integer, ArrayList<DPhoto>> photoCache = new HashMap<>();
	private static ArrayList<DPhotoTag> tagList = new ArrayList<>();
	/**
	 * -1 means no tag is chosen yet, and setupTagList then takes the first tag's id.
	 */
	private static int selectedTagId = -1;

	/**
	 * The image URL whose save waits for the storage grant.
	 */
	private String pendingUrl;
	private static final String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public static FGGallery newInstance() {
		return newInstance(null);
	}

	public static FGGallery newInstance(Bundle args) {
		if (args == null)
			args = new Bundle();
		FGGallery fragment = new FGGallery();
		fragment.setArguments(args);
		return fragment;
	}

	private void loadTags() {
		// Only an APIPhotoTag answer changes the list, and an error leaves it as it was, so a
		// later setupTagList call asks again while it stays empty.
		ApiRequests.loadGalleryTags(new DRequest(activity, disposables, new ApiCallback() {
			@Override
			public boolean onResult(final int resultCode) {
				return false;
			}

			@Override
			public void onResponse(DAPIBase response) {
				if (response instanceof APIPhotoTag) {
					tagList.clear();
					tagList.addAll(((APIPhotoTag) response).get());
					// An empty answer leaves the strip empty instead of asking again without end.
					if (!tagList.isEmpty())
						setupTagList();
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		}));
	}

	/**
	 * Called again from loadTags once tags arrive. While the list is still empty, the call asks the
	 * server for the tags.
	 */
	private void setupTagList() {
		if (tagList.isEmpty()) {
			loadTags();
		} else {
			//태그 리스트 초기 설정
			layer_tag_list.setTags(tagList, new ActionListener() {
				@Override
				public void onSelect(DataBase data) {//받으면 선택된 태그 교체, 표시 등록
					if (data instanceof DPhotoTag) {
						DPhotoTag tag = (DPhotoTag) data;
						selectTag(false, tag.id());
						layer_tag_list.selectTag(selectedTagId);
					}
				}

				@Override
				public void onLoadMore(int resultCode) {
				}
			});

			// Example: tags with ids 5 and 9 and nothing chosen give selectedTagId 5. The strip
			// highlights 5 and a forced selectTag then fills the list.
			if (selectedTagId == -1)
				selectedTagId = tagList.get(0).id();

			layer_tag_list.selectTag(selectedTagId);
			// The load is forced because selectedTagId already equals the tag. Without the force,
			// selectTag would return at once and show nothing.
			selectTag(true, selectedTagId);
		}
	}

	@OnClick
	void onClick_btn_add_photo() {
		activity.startActivity(new Intent(activity, ACGalleryUpload.class));
	}

	/**
	 * Forwarding lets EasyPermissions run the annotated method and the granted/denied callbacks.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Code 120 ties this method to the request below, so EasyPermissions calls it again after the
	 * user grants both permissions.
	 */
	@AfterPermissionGranted(120)
	public boolean storageTask() {
		// Check that we have permission to read images from external storage.
		if (EasyPermissions.hasPermissions(activity, PERMISSIONS_STORAGE))
			return true;
		// Request permission to read images from external storage.
		EasyPermissions.requestPermissions(this,
				AppUtils.getString(R.string.gallery_permission_storage),
				120,
				PERMISSIONS_STORAGE);
		return false;
	}

	@Override
	public boolean canLoadMore() {
		return super.canLoadMore();
	}

	/**
	 * Skips the work when the same tag is chosen again unless forceLoad is set; a cached tag is
	 * shown straight from photoCache with no request.
	 */
	private void selectTag(boolean forceLoad, int tagIdx) {
		if (!forceLoad && tagIdx == selectedTagId)
			return;
		adapter.setRecyclerView(list.getList());
		selectedTagId = tagIdx;
		if (!photoCache.containsKey(tagIdx)) {
			loadPhotos(selectedTagId);
		} else {
			adapter.replacePhotos(photoCache.get(selectedTagId));
		}
	}

	private void loadPhotos(final int tagIdx) {
		// Asks for the page after the adapter's current one, so page 0 asks for page 1.
		ApiRequests.loadGalleryImages(new DRequest(activity, disposables, new ApiCallback() {
			@Override
			public boolean onResult(final int resultCode) {
				return false;
			}

			@Override
			public void onResponse(DAPIBase response) {
				// A reply for a tag that is no longer the chosen one is dropped, so it cannot take the
				// list back from the tag the strip shows.
				if (response instanceof APIPhoto && tagIdx == selectedTagId) {
					// On the first reply for a tag, the list is stored and then shown through a
					// forced selectTag if the adapter is on page 0. Later replies replace the list
					// on page 0 and append on any other page.
					Logger.debug("HSSEO", "tag : " + adapter.getPage());
					if (!photoCache.containsKey(tagIdx)) {
						Logger.debug("HSSEO", "tag a");
						photoCache.put(tagIdx, ((APIPhoto) response).get());
						Logger.debug("HSSEO", "tag tagIdx : " + tagIdx + " / " + photoCache.containsKey(tagIdx));
						selectTag(adapter.getPage() == 0, tagIdx);
					} else {
						Logger.debug("HSSEO", "tag b");
						if (adapter.getPage() == 0) {
							Logger.debug("HSSEO", "tag c");
							adapter.replacePhotos(((APIPhoto) response).get());
						} else {
							Logger.debug("HSSEO", "tag d");
							adapter.appendPhotos(((APIPhoto) response).get());
						}
					}
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		}), tagIdx, adapter.getPage() + 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setupViews() {
		if (adapter == null) {
			adapter = new GalleryPhotoAdapter(activity, new GalleryPhotoListener() {
				@Override
				public void onSaveClick(final DPhoto photo) {
					// The photo is saved when the ad closes or fails to load; onAdLoaded does
					// nothing, so loading alone starts no save.
					AdManager.getInstance().showInterstitialAd(activity, new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							savePhoto(false, photo.getOriginal_url());
						}

						@Override
						public void onAdLoaded() {
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							savePhoto(false, photo.getOriginal_url());
						}
					});
				}

				@Override
				public void onShareClick(DPhoto photo) {
					sharePhoto(photo.getIdx());
				}

				@Override
				public void onItemClick(DPhoto photo) {
					Intent intent = new Intent(activity, AcitivtyGalleryDetail.class);
					intent.putExtra("PARAM_IMAGE_IDX", photo.getIdx());
					// The current tag goes along with the image so the detail screen knows which
					// tag the image was picked from.
					intent.putExtra("PARAM_TAG_IDX", selectedTagId);
					activity.startActivity(intent);
				}

				@Override
				public void onLoadMore(int page) {
					// The page argument is not used; loadPhotos works out the next page from the
					// adapter itself.
					loadPhotos(selectedTagId);
				}

				@Override
				public void onSelect(DataBase data) {
				}
			});
		}
		list.setup(activity, adapter, 2, "해당 갤러리 이미지가 없습니다.");
		adapter.setRecyclerView(list.getList());
		// This comes last because selectTag uses the adapter and the list set up above.
		setupTagList();
	}

	private void savePhoto(final boolean showToast, final String url) {
		// Without permission, the URL is kept so that onPermissionsGranted can retry the save after the grant.
		if (!storageTask()) {
			pendingUrl = url;
			return;
		}

		showLoading();

		// Download and file write run off the main thread. A failure leaves the path empty and is
		// told instead of the saved notice.
		Thread thread = new Thread() {
			@Override
			public void run() {
				// An empty path marks failure: it stays empty if the download throws, and is reset
				// if the write throws.
				String savedFilePath = "";
				try {
					URL mUrl = new URL(url);
					HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream is = connection.getInputStream();
					Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(is);
					} finally {
						is.close();
						connection.disconnect();
					}

					String folderName = activity.getResources().getString(R.string.gallery_save_folder);
					File storageDir = new File(Environment.getExternalStorageDirectory(), folderName);

					if (!storageDir.exists())
						storageDir.mkdirs();

					// The file name is the current time in milliseconds, so each save gets its own
					// file in the folder named by the resource string.
					File dest = new File(storageDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
					savedFilePath = dest.getAbsolutePath();

					OutputStream fOut = null;
					try {
						dest.createNewFile();
						fOut = new FileOutputStream(dest);
						// Quality 100 is the top JPEG setting; the broadcast asks the media
						// scanner to index the new file so other apps can see it.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
					} catch (Exception e) {
						e.printStackTrace();
						savedFilePath = "";
					} finally {
						try {
							fOut.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Both callers in this class pass false, so a good save ends in the dialog that
				// shows the path.
				if (savedFilePath.isEmpty()) {
					hideLoadingWithToast(R.string.gallery_save_failed);
				} else if (showToast) {
					notifySaved(savedFilePath);
				} else {
					showSavedDialog(savedFilePath);
				}
			}
		};
		thread.start();
	}

	private void notifySaved(final String path) {
		AppUtils.scanMedia(activity, path);
		// UI work is posted through runDelayed instead of running on the download thread.
		AppUtils.runDelayed(disposables, 100, new DelayCallback() {
			@Override
			public void onReady() {
				hideLoading();
				Toast.makeText(activity, R.string.gallery_applied, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void showSavedDialog(final String path) {
		// Posting after 100 ms moves the loading spinner and the dialog off the download thread.
		AppUtils.runDelayed(disposables, 100, new DelayCallback() {
			@Override
			public void onReady() {
				hideLoading();
				DlgCommon dlg = new DlgCommon(activity);
				dlg.setTitle(AppUtils.getString(R.string.gallery_save_title));
				dlg.setMessage(path + "\n\n" + AppUtils.getString(R.string.gallery_save_message));
				dlg.setPositiveButton(true, AppUtils.getString(R.string.gallery_save_ok));
				// false with an empty label leaves the dialog with just the OK button.
				dlg.setNegativeButton(false, "");
				dlg.show();
			}
		});
	}

	private void sharePhoto(int photoIdx) {
		// The current user's token goes with the request; the reply's share URL is handed to the
		// system share sheet under the share title.
		DUserInfo user = AppState.getInstance().getUser();

		final DRequest request = new DRequest(activity, disposables, new ApiCallback() {
			@Override
			public boolean onResult(final int resultCode) {
				return false;
			}

			@Override
			public void onResponse(DAPIBase response) {
				if (response instanceof APIShare) {
					DShare share = ((APIShare) response).get();
					AppUtils.shareText(activity, AppUtils.getString(R.string.gallery_share_title), share.getShare_url());
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		});

		ApiRequests.shareGalleryImage(request, photoIdx, user.getToken());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated with no parent and kept in rootView for the base class.
		return rootView = inflater.inflate(R.layout.fg_gallery, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * On denial the pending URL stays unused and no save happens.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> list) {
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> list) {
		// Retries the save parked by savePhoto, now that storageTask will return true.
		savePhoto(false, pendingUrl);
	}

	@Override
	public void onRationaleDenied() {
	}
}
