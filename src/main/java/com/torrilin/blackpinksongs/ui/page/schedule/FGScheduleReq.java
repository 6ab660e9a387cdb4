/*
 * Lets the user send a schedule report made of a title and a body. Text watchers on both fields
 * recolour the title underline and the report button as the user types, and the button click
 * checks that both fields are filled before sendReport posts them. A success shows a toast and
 * closes the host activity; a failure shows a toast and leaves the form as it was.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

public class FGScheduleReq extends BaseFragment {
	public static final String TAG = FGScheduleReq.class.getSimpleName();

	@BindView(R.id.line_title)
	View line_title;
	@BindView(R.id.et_title)
	EditText et_title;
	@BindView(R.id.et_information)
	EditText et_information;
	@BindView(R.id.tv_report)
	TextView tv_report;
	@BindView(R.id.btn_report)
	ViewGroup btn_report;

	/**
	 * The title is checked before the body, so with both empty only the title message is shown.
	 */
	@OnClick(R.id.btn_report)
	void onClick_btn_report() {
		String reportTitle = et_title.getText().toString();
		String reportInformation = et_information.getText().toString();

		if (TextUtils.isEmpty(reportTitle)) {
			Toast.makeText(activity, "제목을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (TextUtils.isEmpty(reportInformation)) {
			Toast.makeText(activity, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		sendReport();
	}
	
	/**
	 * Violet only when both fields hold text, gray otherwise; the colour does not block the click,
	 * which does its own checks.
	 */
	private void updateReportButton() {
		String title = et_title.getText().toString();
		String information = et_information.getText().toString();
		
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(information)) {
			btn_report.setBackgroundColor(getResources().getColor(R.color.common_violet));
		} else {
			btn_report.setBackgroundColor(getResources().getColor(R.color.common_gray));
		}
	}

	/**
	 * A null bundle becomes an empty one, so getArguments is never null.
	 */
	public static FGScheduleReq newInstance(Bundle arg) {
		Bundle args = arg == null ? new Bundle() : arg;

		FGScheduleReq f = new FGScheduleReq();
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView = inflater.inflate(R.layout.fg_schedule_report, null);
	}

	@Override
	public void setupViews() {
		setTitle(R.string.report);

		// The title watcher also colours the underline: light gray when empty, violet otherwise.
		et_title.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s)) {
					line_title.setBackgroundColor(getResources().getColor(R.color.common_light_gray));
				} else {
					line_title.setBackgroundColor(getResources().getColor(R.color.common_violet));
				}
				
				updateReportButton();
			}
		});
		
		et_information.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For the body field only the button needs updating, since it has no underline
				// view here.
				updateReportButton();
			}
		});
	}

	@Override
	public void release() {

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

	//Server Api Requests
	private void sendReport() {
		// Field text is read again when the request is built, so the values sent are those just
		// validated in the click handler.
		DRequest req = new DRequest(
				activity, disposables, new ApiCallback() {
					@Override
					public boolean onResult(int resultCode) {
						// The server's refusal is shown with its code.
						return true;
					}

					@Override
					public void onResponse(DAPIBase result) {
						Toast.makeText(activity, R.string.success_report, Toast.LENGTH_SHORT).show();
						// Finishing the activity closes the whole host screen, not only this
						// fragment.
						activity.finish();
					}

					@Override
					public void onError(Throwable e) {
						// The form stays filled, so the user can press report again.
						Toast.makeText(activity, R.string.msg_send_failed, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onComplete() {

					}
				}
		);

		ApiRequests.reportSchedule(req, et_title.getText().toString(), et_information.getText().toString());
	}
}
