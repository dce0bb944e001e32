// Stand-in for the view-injection library's field annotation (no registry serves it): the id of the view a field takes.
package com.viewinject.core.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
	int value();
}
