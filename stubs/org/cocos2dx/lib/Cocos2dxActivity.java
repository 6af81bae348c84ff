// Stand-in for the cocos2d-x engine's activity: a plain activity whose screen is an empty frame
// where the engine would draw.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts no engine view or native code, unlike cocos2d-x's activity.
		setContentView(new FrameLayout(this));
	}
}
