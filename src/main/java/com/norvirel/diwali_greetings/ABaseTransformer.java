/*
 * Forwards every transformPage call unchanged to the subclass's onTransform, so subclasses
 * implement only that.
 */
package com.norvirel.diwali_greetings;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the pager's page transformers: each page's position, -1 to 1 around the centre, is
 * handed to onTransform.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		onTransform(page, position);
	}

	protected abstract void onTransform(View view, float position);

	/**
	 * Always false in this base class. A subclass may override it.
	 */
	public boolean isPagingEnabled() {
		return false;
	}

}
