/*
 * Holds the member banner row; it hands the member list to ViewMember once, when the holder is
 * created.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.ui.view.gallery.ViewMember;

import java.util.ArrayList;

public class MemberBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layer_member)
    ViewMember layer_member;

    public MemberBannerHolder(Context context, View itemView, ArrayList<DataCategoryList> members) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The list is passed only at creation; the holder has no bind step to update it later.
        layer_member.set(members);
    }
}
