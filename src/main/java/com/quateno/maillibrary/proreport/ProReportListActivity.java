/*
 * Screen for the problem-report list. It inflates the shared mail layout and puts a
 * ProReportListFragment into its fragment container. The title bar's right image opens the recycle
 * bin with isNotice set to false.
 */
package com.quateno.maillibrary.proreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.maillibrary.notice.MailRecycleActivity;

public class ProReportListActivity extends BaseCommonActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mail_main);
        ProReportListFragment fragment = ProReportListFragment.newInstance();
        // The fragment does its own loading; the activity only hosts it and handles the title bar.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).commit();
    }

    @Override
    public void initUI(View view) {
        setTitle("问题上报");
        setRightImage(R.drawable.ic_recycle_bin);
    }

    @Override
    public void onClickRight(View v) {
        Intent intent = new Intent(this, MailRecycleActivity.class);
        intent.putExtra("isNotice", false);
        startActivity(intent);
    }

}
