// Stand-in for the xUtils HTTP request callback (RequestCallBack; no registry serves it): hears a request's body or its failure.
package com.b.a.b.a;

public abstract class d<T> {

	public abstract void onSuccess(T result);

	public abstract void onFailure(Throwable error, String msg);
}
