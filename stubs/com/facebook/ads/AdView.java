/*
 * Stand-in for the Audience Network SDK's banner view (an ad service, not had here): an empty
 * frame that loads and shows no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}

	public void destroy() {
	}
}
