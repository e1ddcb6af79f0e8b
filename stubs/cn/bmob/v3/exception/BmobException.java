// Stand-in for the cloud SDK (no registry serves it): the error a cloud call answers with.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
