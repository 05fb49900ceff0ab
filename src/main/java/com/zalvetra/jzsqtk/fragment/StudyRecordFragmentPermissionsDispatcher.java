/*
 * Handles READ_PHONE_STATE for StudyRecordFragment. It checks the permission, requests it with
 * code 1 if missing, and when the matching result returns it calls getDeviceId, never or
 * showDenied on the fragment.
 */
package com.zalvetra.jzsqtk.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class StudyRecordFragmentPermissionsDispatcher {
  private static final int REQUEST_GETDEVICEID = 1;

  private static final String[] PERMISSION_GETDEVICEID = new String[] {"android.permission.READ_PHONE_STATE"};

  private StudyRecordFragmentPermissionsDispatcher() {
  }

  static void getDeviceIdWithPermissionCheck(@NonNull StudyRecordFragment target) {
    // When the permission is already held, the device id is read at once and no request dialog
    // appears.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_GETDEVICEID)) {
      target.getDeviceId();
    } else {
      target.requestPermissions(PERMISSION_GETDEVICEID, REQUEST_GETDEVICEID);
    }
  }

  static void onRequestPermissionsResult(@NonNull StudyRecordFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETDEVICEID:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getDeviceId();
      } else {
        // After a denial, no rationale to show is treated as "never ask again".
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETDEVICEID)) {
          target.never();
        } else {
          target.showDenied();
        }
      }
      break;
      // Results for any other request code are ignored.
      default:
      break;
    }
  }
}
