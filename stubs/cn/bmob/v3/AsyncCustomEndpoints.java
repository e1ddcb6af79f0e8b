// Stand-in for the cloud SDK (no registry serves it, and its server cannot be reached): calls an
// endpoint of the in-memory CloudStore and delivers the reply later on the main thread, as the
// real SDK does.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {

    public void callEndpoint(String name, CloudCodeListener listener) {
        callEndpoint(name, new JSONObject(), listener);
    }

    public void callEndpoint(String name, JSONObject params, CloudCodeListener listener) {
        Object result = null;
        BmobException error = null;
        try {
            result = CloudStore.get().call(name, params);
        } catch (BmobException e) {
            error = e;
        }
        Object reply = result;
        BmobException replyError = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.done(reply, replyError));
    }
}
