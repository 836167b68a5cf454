/*
 * Screen that shows the account list: after the base activity's setup it runs the pending sync
 * commands and sets the header text, and on every resume it calls AmHelper before the normal
 * resume.
 */
package com.yandex.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yandex.auth.base.AmActivity;

public class AccountListActivity extends AmActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		runSyncCommands();

		final TextView view = (TextView) findViewById(R.id.am_header);
		view.setText(R.string.login_accounts);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.am_activity_account_list;
	}

	@Override
	protected void onResume() {
		AmHelper.onResume(this);
		super.onResume();
	}

	/**
	 * Call method {#setIntent(intent)} always when receive new intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it rather than the intent that
		// first started the activity.
		setIntent(intent);
	}
}
