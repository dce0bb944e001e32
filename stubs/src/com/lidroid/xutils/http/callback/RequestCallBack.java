// Stand-in for the xUtils HTTP request callback (RequestCallBack; no registry serves it): hears a request's body or its failure.
package com.lidroid.xutils.http.callback;

public abstract class RequestCallBack<T> {

	public abstract void onSuccess(T result);

	public abstract void onFailure(Throwable error, String msg);
}
