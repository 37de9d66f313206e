// Stand-in for afinal's AjaxCallBack (not served by any registry): the answer of a request,
// delivered on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onSuccess(T t) {
    }

    /**
     * @param errorNo the HTTP status, or 0 when no answer came
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
