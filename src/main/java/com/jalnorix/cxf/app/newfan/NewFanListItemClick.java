/*
 * Opens the detail screen for a tapped list row, passing its url, title, bbsid, video count and
 * video info as extras.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NewFanListItemClick implements AdapterView.OnItemClickListener {
    private final NewFanListPage page;

    NewFanListItemClick(NewFanListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(page.context, NewFanDetailActivity.class);
        Bundle bundle = new Bundle();
        // Positions are offset by one against fans, so position 1 reads fans index 0.
        bundle.putString("url", page.fans.get(position - 1).url);
        bundle.putString("title", page.fans.get(position - 1).title);
        bundle.putInt("bbsid", page.fans.get(position - 1).bbsid);
        bundle.putInt("videoall", page.fans.get(position - 1).video);
        bundle.putString("videoinfo", page.fans.get(position - 1).video_info);
        intent.putExtras(bundle);

        page.context.startActivity(intent);
    }
}
