package com.jalnorix.cxf.app.newfan;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.entity.CommentResponse;
import com.jalnorix.lib.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the comment submit response and returns the parsed result to the caller on success.
 */
class CommentSubmitCallback implements ResponseCallback {

    final NewFanCommentActivity activity;

    CommentSubmitCallback(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object value) {
        if (value == null) {
            AppHelper.showToast(activity.context, "服务器暂不支持此类型");
            LoadingDialog.dismiss();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(value.toString());
                // Ok is compared as the string "true". A missing Ok key throws, which is caught:
                // the screen stays open with the text kept and says "评论失败".
                if ("true".equals(jsonObject.getString("Ok"))) {
                    // The input is cleared only once the server has taken the comment.
                    activity.inputEditText.setText("");
                    LoadingDialog.dismiss();
                    Intent data = new Intent();
                    data.putExtra("result", (CommentResponse) JsonUtils.parse(value.toString().getBytes(), CommentResponse.class));
                    // The caller receives RESULT_OK with the parsed CommentResponse under the key
                    // "result".
                    activity.setResult(Activity.RESULT_OK, data);
                    AppHelper.showToast(activity.getApplication(), "评论成功");
                    activity.finish();
                } else {
                    AppHelper.showToast(activity.getApplication(), jsonObject.getString("Result"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppHelper.showToast(activity.getApplication(), "评论失败");
            }
        }
    }
}
