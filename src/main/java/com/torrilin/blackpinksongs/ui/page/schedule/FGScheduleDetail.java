/*
 * Shows one schedule's detail with its paged comment list, and lets the user like the schedule or
 * a comment, set an alarm, share, delete comments and post a comment under a nickname. setupViews
 * reads the schedule index from the arguments, builds the adapter whose callbacks route back into
 * the request methods, and starts loadScheduleDetail, whose completion requests comment page 1.
 * Each server call is a DRequest wrapping an ApiCallback, built with the activity and the shared
 * disposables field. Results reach the shared adapter only in onResponse, so the list changes
 * after the server answers, not before. Posting runs a nickname check, the insert, then a reload
 * of detail and comments.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.listener.MenuClickListener;
import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DSchDetail;
import com.torrilin.blackpinksongs.data.data.DUserInfo;
import com.torrilin.blackpinksongs.data.data.DataAppMenu;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.api.APIComment;
import com.torrilin.blackpinksongs.data.data.api.APINickname;
import com.torrilin.blackpinksongs.data.data.api.APIScheduleDetail;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail.ScheduleDetailAdapter;
import com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail.ScheduleDetailListener;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.DlgCommon;
import com.torrilin.blackpinksongs.ui.view.popup.PopupScheduleAlarm;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

import java.util.ArrayList;

public class FGScheduleDetail extends BaseFragment {
    public static final String TAG = FGScheduleDetail.class.getSimpleName();

    @BindView(R.id.list)
    ViewBaseList list;
    @BindView(R.id.tv_nickname)
    EditText tv_nickname;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_send)
    ImageView iv_send;

    /**
     * Index of the shown schedule, taken from the arguments in setupViews (0 if absent) and sent
     * with the detail, comment-list, and insert requests.
     */
    private int scheduleIdx;
    /**
     * Null until the first detail response arrives; sharing checks it for null, and likeSchedule
     * reads it to build its request.
     */
    private DSchDetail scheduleDetail;
    /**
     * Created in setupViews; holds the detail, the comments and the current comment page that
     * loadComments reads.
     */
    private ScheduleDetailAdapter adapter;

    /**
     * A null bundle is replaced by an empty one, so the fragment always receives a non-null bundle.
     */
    public static FGScheduleDetail newInstance(Bundle arg) {
        Bundle args = arg == null ? new Bundle() : arg;

        FGScheduleDetail f = new FGScheduleDetail();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Validation stops at the first failure: an empty comment refocuses the input and shows a
     * toast, and a nickname rejected by checkNickname ends the click before any request is made.
     */
    @OnClick(R.id.btn_send)
    protected void onClick_btn_send() {
        String comment = et_input.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            AppUtils.showKeyboard(et_input);
            Toast.makeText(activity, R.string.complete_input_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        String nickname = tv_nickname.getText().toString();
        if(!checkNickname(nickname)) return;

        // A changed nickname is checked on the server before the comment is posted
        DUserInfo userInfo = AppState.getInstance().getUser();
        // Example: if the field is empty or holds the user's default nickname, the comment goes
        // straight to sendComment; any other text is validated first by postWithNickname.
        if(TextUtils.isEmpty(nickname) || nickname.equals(userInfo.getDefault_nickname())) {
            sendComment(comment);
        } else {
            postWithNickname(comment, nickname);
        }
    }

    /**
     * The nickname is stored in AppState only after the server accepts it, and only then is the
     * comment sent, so a rejected name leaves the saved nickname unchanged.
     */
    private void postWithNickname(final String comment, final String nickname) {
        DRequest req =
                new DRequest(
                        activity, disposables, new ApiCallback() {
                    @Override
                    public boolean onResult(int resultCode) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase result) {
                        // Any other response type is ignored, so neither a comment is sent nor a
                        // message shown.
                        if(!(result instanceof APINickname)) return;

                        if(((APINickname)result).isValidation()) {
                            AppState.getInstance().setNickname(nickname);
                            sendComment(comment);
                        } else {
                            // On rejection the loading indicator is hidden here because no further
                            // request follows, and focus returns to the nickname field along with
                            // a toast.
                            hideLoading();
                            Toast.makeText(activity, "이미 등록된 닉네임 입니다.\n다른 닉네임으로 변경해주세요.", Toast.LENGTH_SHORT).show();
                            AppUtils.showKeyboard(tv_nickname);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }
                );
        ApiRequests.validateScheduleNickname(req, nickname);
    }

    /**
     * Passes the nickname field to AppUtils together with the text; a false result aborts the send
     * in the click handler.
     */
    private boolean checkNickname(String nickname) {
        return AppUtils.isValidNickname(activity, tv_nickname, nickname);
    }

    /**
     * After a successful insert the adapter's comments are cleared and the input emptied;
     * onComplete then reloads the detail, which in turn reloads comment page 1, so the new comment
     * appears through a fresh fetch rather than a local insert.
     */
    private void sendComment(String comment) {
        DRequest req =
                new DRequest(
                        activity, disposables, new ApiCallback() {
                    @Override
                    public boolean onResult(int resultCode) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase result) {
                        adapter.clearComments();

                        et_input.setText("");
                        AppUtils.hideKeyboard(et_input);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        loadScheduleDetail();
                    }
                }
                );
        ApiRequests.insertComment(req, scheduleIdx, comment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in the base class's rootView.
        return rootView = inflater.inflate(R.layout.fg_schedule_detail, null);
    }

    @Override
    public void setupViews() {
        // The share menu is added first; its handler copes with scheduleDetail still being null.
        addShareMenu();

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's image only tracks whether the input is empty; the click
                // handler still checks for empty text on its own.
                if(TextUtils.isEmpty(s.toString())) {
                    iv_send.setBackgroundResource(R.drawable.btn_chat_send_off);
                } else {
                    iv_send.setBackgroundResource(R.drawable.btn_chat_send_on);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_nickname.setText(AppState.getInstance().getNickname());
        // Missing arguments fall back to index 0, an empty title and no interstitial ad.
        scheduleIdx = getArguments().getInt("PARAM_SCHEDULE_IDX", 0);
        String title = getArguments().getString("PARAM_SCHEDULE_TITLE", "");
        setTitle(title);

        if(getArguments().getBoolean("PARAM_SCHEDULE_AD", false)) {
            AdManager.getInstance().showInterstitialAd(activity, null);
        }

        adapter = new ScheduleDetailAdapter(activity, new ScheduleDetailListener() {
            @Override
            public void onLikeComment(DComment data) {
                likeComment(data);
            }

            @Override
            public void onLikeDetail(DSchDetail data) {
                likeSchedule(data);
            }

            @Override
            public void onLoadMore(int position) {
                // The position is ignored; the next page requested is always one past the
                // adapter's current page.
                loadComments(false);
            }

            @Override
            public void onAlarmClick(DSchDetail data) {
                PopupScheduleAlarm alarm = new PopupScheduleAlarm(activity);
                alarm.setAlarmData(data.getSchedule_idx(), data.getMillisecond(), data.getTitle(), new PopupScheduleAlarm.OnAlarmChangedListener() {
                    @Override
                    public void onChanged() {
                        // Refreshing the adapter lets the detail row redraw after the alarm popup
                        // reports a change.
                        adapter.refresh();
                    }
                });
                alarm.show();
            }

            @Override
            public void onDeleteComment(DComment comment) {
                // Deletion only happens after the user confirms; choosing no does nothing.
                DlgCommon dlg = new DlgCommon(activity);
                dlg.setMessage(R.string.delete_comment);
                dlg.setPositiveButton(true, R.string.yes);
                dlg.setNegativeButton(true, R.string.no);
                dlg.setListener(new DlgCommon.ConfirmListener() {
                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onPositive() {
                        deleteComment(comment);
                    }
                });
                dlg.show();
            }

            @Override
            public void onItemClick(DataBase data) {

            }
        });

        // The list must be initialised before its RecyclerView is handed to the adapter (paging).
        // loadScheduleDetail then starts the chain of detail followed by comment page 1.
        list.setup(activity, adapter, "");
        adapter.setRecyclerView(list.getList());
        loadScheduleDetail();
    }

    @Override
    public void release() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * One menu entry with id 0 is registered; clicking it shares the detail's share text, once the
     * detail has loaded.
     */
    private void addShareMenu() {
        ArrayList<DataAppMenu> menuList = new ArrayList<>();
        menuList.add(new DataAppMenu(0, "favorite", R.drawable.ic_share));

        setupMenuButtons(menuList, new MenuClickListener() {
            @Override
            public void onMenuClick(DataAppMenu menu) {
                // Nothing to share until the detail has arrived.
                if (scheduleDetail != null)
                    AppUtils.shareText(activity, AppUtils.getString(R.string.share_intent_title), scheduleDetail.getShare_text());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing from the options menu has the same null guard as the share menu button, and the
        // item is passed on to super in every case.
        if(item.getItemId() == R.id.ic_share && scheduleDetail != null) {
            AppUtils.shareText(activity, AppUtils.getString(R.string.share_intent_title), scheduleDetail.getShare_text());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    // Server Api Requests
    private void loadComments(boolean firstLoad) {
        // Example: firstLoad gives page 1; otherwise, with the adapter at page 2, page 3 is
        // requested.
        int page = firstLoad ? 1 : adapter.getPage() + 1;
        DRequest req =
                new DRequest(
                        activity, disposables, new ApiCallback() {
                    @Override
                    public boolean onResult(int resultCode) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase result) {
                        if(result instanceof APIComment) {
                            // Replace versus append is decided by the adapter's page when the
                            // response arrives, not by firstLoad: a page-0 adapter gets the list
                            // set, and any other page gets it appended.
                            if (adapter.getPage() == 0) {
                                adapter.setComments(((APIComment)result).get());
                            } else {
                                adapter.addComments(((APIComment)result).get());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }
                );
        ApiRequests.loadComments(req, scheduleIdx, page);
    }

    /**
     * Loads the schedule's detail into the adapter; onComplete then requests the first comment
     * page, so comments are fetched after the detail call completes.
     */
    private void loadScheduleDetail() {
        DRequest req = new DRequest(
            activity, disposables, new ApiCallback() {
                @Override
                public boolean onResult(int resultCode) {
                    return false;
                }

                @Override
                public void onResponse(DAPIBase result) {
                    if(result instanceof APIScheduleDetail) {
                        // The detail is kept in the field as well as handed to the adapter, for
                        // sharing and for likeSchedule.
                        scheduleDetail = ((APIScheduleDetail)result).getMessage();
                        adapter.setDetail(scheduleDetail);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // The RecyclerView is handed to the adapter again (page back to 0) before page 1 is requested.
                    adapter.setRecyclerView(list.getList());
                    loadComments(true);
                }
            });

        ApiRequests.loadScheduleDetail(req, scheduleIdx);
    }

    /**
     * The comment is removed from the adapter only on a response, so a failed delete leaves the
     * list unchanged.
     */
    private void deleteComment(final DComment comment) {
        DRequest req = new DRequest(
                activity, disposables, new ApiCallback() {
            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onResponse(DAPIBase result) {
                adapter.removeComment(comment);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

        ApiRequests.deleteComment(req, comment.getComment_idx());
    }

    private void likeComment(final DComment comment) {
        DRequest req =
                new DRequest(
                        activity, disposables, new ApiCallback() {
                    @Override
                    public boolean onResult(int resultCode) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase result) {
                        adapter.toggleCommentLike(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }
                );
        // The request carries the opposite of the current like state, e.g. a liked comment sends
        // false; on response the adapter toggles that comment to match.
        ApiRequests.likeComment(req, comment.getComment_idx(), !comment.isIs_like());
    }

    private void likeSchedule(DSchDetail data) {
        DRequest req =
                new DRequest(
                        activity, disposables, new ApiCallback() {
                    @Override
                    public boolean onResult(int resultCode) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase result) {
                        adapter.toggleDetailLike(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }
                );
        // Index and current state come from the stored scheduleDetail, not the passed data, so the
        // detail must already have loaded; the toggle is then applied to the passed data.
        ApiRequests.likeContents(req, scheduleDetail.getSchedule_idx(), !scheduleDetail.isIs_like());
    }
}
