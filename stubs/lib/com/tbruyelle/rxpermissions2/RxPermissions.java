// Stand-in for RxPermissions (not served by any registry): asks the Activity for the permissions
// that are not granted yet, through a headless fragment, and reports each permission's
// checkSelfPermission result once the answer comes.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** @return true once, when every permission is granted; false otherwise */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return answers(permissions);
        }
        return Observable.create(emitter -> {
            FragmentManager fm = mActivity.getFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.mOnResult = () -> {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                answers(permissions).subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
            };
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        });
    }

    private Observable<Permission> answers(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(new Permission(permission, isGranted(permission)));
        }
        return Observable.fromIterable(list);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Receives the answer of the permission request. */
    public static class RequestFragment extends Fragment {
        Runnable mOnResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && mOnResult != null) {
                mOnResult.run();
            }
        }
    }
}
