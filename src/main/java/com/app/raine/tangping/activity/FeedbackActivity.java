/*
 * Sends user feedback to a Bmob cloud function. A tap on the send button reads the contact and
 * content fields, refuses empty content, packs both into a JSON string and calls the user_feedback
 * endpoint with it under the key data. The button is made unclickable while the call is in flight;
 * a reply with a result shows a toast and closes the screen, while a request error shows a toast
 * and makes the button clickable again.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    private static final String TAG = "FeedbackActivity";
    private EditText etContact;
    private EditText etContent;
    private Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        etContact = findViewById(R.id.et_contact);
        etContent = findViewById(R.id.et_content);
        btnSend = findViewById(R.id.btn_ok);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick cannot throw a checked exception, so a failure while building the JSON
                // is rethrown unchecked.
                try {
                    sendFeedback();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private void sendFeedback() throws JSONException {
        //data {"contact":"用户联系方式","content":"用户反馈内容"}

        String contact = "";
        if (etContact.getText() != null) {
            contact = etContact.getText().toString();
        }

        String content = "";
        if (etContent.getText() != null) {
            content = etContent.getText().toString();
        }

        Log.d(TAG, "sendFeedback() called content = [" + content + "]");
        Log.d(TAG, "sendFeedback() called contact = [" + contact + "]");

        // Only the content is required; contact may be empty, and content made only of spaces is
        // not empty, so it is sent.
        if (etContent.getText() == null || content.isEmpty()) {
            Toast.makeText(this, R.string.toast_update_feedback_content_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The payload is a string nested inside params, so with contact "a" and content "b" the
        // endpoint receives data as the text {"contact":"a","content":"b"} rather than as an
        // object.
        String data = new JSONObject().put("contact", contact).put("content", content).toString();
        Log.d(TAG, "sendFeedback() called data = [" + data + "]");
        JSONObject params = new JSONObject();
        params.put("data", data);
        // Stops repeat taps from sending duplicates while the call runs; only the error branch
        // restores it, because the other branch closes the screen.
        btnSend.setClickable(false);
        new AsyncCustomEndpoints().callEndpoint("user_feedback", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    String result = object.toString();
                    Log.d(TAG, "done() called with: result = [" + result + "], e = [" + e + "]");
                    // Success is judged only by the reply text containing createdAt; either way
                    // the screen then closes.
                    if (result.contains("createdAt")) {
                        Toast.makeText(FeedbackActivity.this, R.string.toast_update_feedback_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FeedbackActivity.this, R.string.toast_update_feedback_fail, Toast.LENGTH_SHORT).show();
                    }

                    FeedbackActivity.this.finish();
                } else {
                    // On a request error the screen stays open, tells the failure and can send again.
                    Log.e(TAG, " " + e.getMessage());
                    Toast.makeText(FeedbackActivity.this, R.string.toast_update_feedback_fail, Toast.LENGTH_SHORT).show();
                    btnSend.setClickable(true);
                }
            }
        });
    }
}
