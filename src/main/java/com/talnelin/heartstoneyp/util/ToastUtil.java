/*
 * Shows short toasts through one lazily created shared instance that keeps a single inflated
 * TextView and at most one live Toast. Each show call cancels the previous toast first, so a new
 * message replaces the old one rather than queueing behind it.
 */
package com.talnelin.heartstoneyp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.R;

public class ToastUtil {
	private static ToastUtil instance;
	private TextView view;
	  private Toast toast;

	  public static final ToastUtil getInstance()
	  {
	    if (instance == null)
	      instance = new ToastUtil();
	    return instance;
	  }

	  private View buildView(Context context, int resId)
	  {
	    // The toast view is inflated once, from the application context, and reused; later calls
	    // only change its text.
	    if (view == null)
	      view = (TextView)LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_normal, null);
	    System.out.println("SoraToast paramInt:" + resId);
	    view.setText(resId);
	    return view;
	  }

	  private View buildView(Context context, String text)
	  {
	    if (this.view == null)
	      this.view = ((TextView)LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_normal, null));
	    System.out.println("SoraToast paramInt:" + text);
	    this.view.setText(text);
	    return this.view;
	  }

	  public final void showToast(Context context, int resId)
	  {
	    cancel();
	    // A null context shows nothing, though the earlier toast is still cancelled.
	    if (context != null)
	    {
	      this.toast = new Toast(context.getApplicationContext());
	      this.toast.setDuration(Toast.LENGTH_SHORT);
	      this.toast.setView(buildView(context, resId));
	      this.toast.show();
	    }
	  }

	  public final void showToast(Context context, String text)
	  {
	    cancel();
	    if (context != null)
	    {
	      this.toast = new Toast(context.getApplicationContext());
	      this.toast.setDuration(Toast.LENGTH_SHORT);
	      this.toast.setView(buildView(context, text));
	      this.toast.show();
	    }
	  }

	  public final void cancel()
	  {
	    if (this.toast != null)
	    {
	      this.toast.cancel();
	      // Clearing the field makes a second cancel a no-op.
	      this.toast = null;
	    }
	  }
}
