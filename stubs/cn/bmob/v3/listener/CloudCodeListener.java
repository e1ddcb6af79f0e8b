// Stand-in for the cloud SDK (no registry serves it): receives a cloud endpoint's reply.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {
    /** result.toString() is the reply as JSON text; e is null on success. */
    public abstract void done(Object result, BmobException e);
}
