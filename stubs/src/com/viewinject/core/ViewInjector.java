// Stand-in for the view-injection library (no registry serves it): sets each @ViewId field to the view found by its id.
package com.viewinject.core;

import android.app.Activity;
import android.view.View;

import com.viewinject.core.view.annotation.ViewId;

import java.lang.reflect.Field;

public class ViewInjector {

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View root) {
		for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewId id = field.getAnnotation(ViewId.class);
				if (id == null) continue;
				try {
					field.setAccessible(true);
					field.set(handler, root.findViewById(id.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
