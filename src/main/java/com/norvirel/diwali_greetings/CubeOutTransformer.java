/*
 * Rotates pages like cube faces, 90 degrees per page of offset, hinged on the right edge when left
 * of centre and otherwise on the left.
 */
package com.norvirel.diwali_greetings;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

	@Override
	protected void onTransform(View view, float position) {
		view.setPivotX(position < 0 ? view.getWidth() : 0);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(90f * position);
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}

}
