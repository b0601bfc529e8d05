/*
 * Opens the picture viewer for a clicked ProductPicAdapter page, passing the page index as
 * "position" and all page URLs as "pics", so the viewer can start at that picture.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualevik.chq.qipei.ui.activity.PicShowActivity_;

class PicClickListener implements View.OnClickListener {
    final ProductPicAdapter adapter;
    final int position;

    PicClickListener(ProductPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putInt("position", this.position);
        // Read at click time, so it is the list from the latest setPics.
        params.putStringArrayList("pics", adapter.picUrls);
        Intent intent = new Intent(this.adapter.context, PicShowActivity_.class);
        intent.putExtras(params);
        this.adapter.context.startActivity(intent);
    }

}
