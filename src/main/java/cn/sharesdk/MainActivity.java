package cn.sharesdk;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android throws if an Activity's onCreate skips the super call.
		super.onCreate(savedInstanceState);
		showShare();
	}


	private void showShare(){

	}



}
