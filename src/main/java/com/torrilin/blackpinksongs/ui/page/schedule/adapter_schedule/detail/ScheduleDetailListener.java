/*
 * Callbacks from the detail rows: header alarm and like clicks pass the bound DSchDetail, and
 * comment like and delete clicks pass the bound DComment.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DSchDetail;

public interface ScheduleDetailListener extends com.torrilin.blackpinksongs.listener.ActionListener {

    void onAlarmClick(DSchDetail detail);


    void onDeleteComment(DComment comment);


    void onLikeComment(DComment comment);


    void onLikeDetail(DSchDetail detail);
}
