/*
 * Loads one activity image into iv_Details with Glide, treating the bound string as the image
 * name.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.floure.core.common.Init;
import com.calrelia.a30809.goodu.R;

public class ActivityImageViewHolder extends BaseRecyclerViewHolder<String> {

    @BindView(R.id.iv_Details)
    ImageView iv_Details;

    public ActivityImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(String data, int position) {
        // The name goes into the query string as-is, without URL encoding; Glide then loads with
        // the context from Init rather than the view's.
        String path= "http://images.example/fs?name="+data+"&v=true";
        Glide.with(Init.context).load(path).into(iv_Details);
    }
}
