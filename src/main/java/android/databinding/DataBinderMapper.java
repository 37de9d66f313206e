package android.databinding;

import android.view.View;

import com.dralatec.databinding.ActivityWarningUserinfoBinding;
import com.quateno.cameralibrary.databinding.ActivityCustomCameraBinding;
import com.quateno.maillibrary.databinding.ActivityMailBaseCommonBinding;
import com.quateno.maillibrary.databinding.ActivityMailContactsListBinding;
import com.quateno.maillibrary.databinding.ActivityMailFeedbackBinding;
import com.quateno.maillibrary.databinding.ActivityMailNoticeDetailBinding;
import com.quateno.maillibrary.databinding.ActivityNoticeRecycleBinding;
import com.quateno.maillibrary.databinding.FragmentNoticeListBinding;
import com.quateno.maillibrary.databinding.FragmentNoticeMainBinding;
import com.quateno.maillibrary.databinding.FragmentProreportListBinding;
import com.quateno.maillibrary.databinding.MailProgressLayoutBinding;
import com.quateno.recordlibrary.databinding.ActivityRecordingBinding;
import com.quateno.recordlibrary.databinding.FragmentMediaPlayerBinding;

/**
 * Maps layout resource ids and view tags to their binding classes. Every id that getLayoutId can
 * return has a matching case in getDataBinder.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Returns null for any layout id not listed, so callers must handle null when a layout has no
   * binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case com.dralatec.R.layout.activity_custom_camera:
        return ActivityCustomCameraBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_mail_base_common:
        return ActivityMailBaseCommonBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_mail_contacts_list:
        return ActivityMailContactsListBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_mail_feedback:
        return ActivityMailFeedbackBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_mail_notice_detail:
        return ActivityMailNoticeDetailBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_notice_recycle:
        return ActivityNoticeRecycleBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_recording:
        return ActivityRecordingBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.activity_warning_userinfo:
        return ActivityWarningUserinfoBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.fragment_media_player:
        return FragmentMediaPlayerBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.fragment_notice_list:
        return FragmentNoticeListBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.fragment_notice_main:
        return FragmentNoticeMainBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.fragment_proreport_list:
        return FragmentProreportListBinding.bind(view, bindingComponent);
      case com.dralatec.R.layout.mail_progress_layout:
        return MailProgressLayoutBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * No layout here is bound from several root views, so this always returns null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag such as "layout/fragment_notice_list_0" to its layout id. Returns 0 for a null
   * tag or an unknown tag.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Each case label must equal hashCode() of its tag string, so renaming a tag means recomputing
    // its label. The equals check is still needed because different strings can share a hash.
    final int code = tag.hashCode();
    switch(code) {
      case -1740370483: {
        if(tag.equals("layout/activity_mail_base_common_0")) {
          return com.dralatec.R.layout.activity_mail_base_common;
        }
        break;
      }
      case -1508333545: {
        if(tag.equals("layout/fragment_proreport_list_0")) {
          return com.dralatec.R.layout.fragment_proreport_list;
        }
        break;
      }
      case -1430105410: {
        if(tag.equals("layout/activity_mail_contacts_list_0")) {
          return com.dralatec.R.layout.activity_mail_contacts_list;
        }
        break;
      }
      case -1388302100: {
        if(tag.equals("layout/fragment_notice_list_0")) {
          return com.dralatec.R.layout.fragment_notice_list;
        }
        break;
      }
      case -1367364793: {
        if(tag.equals("layout/fragment_notice_main_0")) {
          return com.dralatec.R.layout.fragment_notice_main;
        }
        break;
      }
      case -1232861512: {
        if(tag.equals("layout/activity_warning_userinfo_0")) {
          return com.dralatec.R.layout.activity_warning_userinfo;
        }
        break;
      }
      case -1159840214: {
        if(tag.equals("layout/mail_progress_layout_0")) {
          return com.dralatec.R.layout.mail_progress_layout;
        }
        break;
      }
      case -1021489609: {
        if(tag.equals("layout/fragment_media_player_0")) {
          return com.dralatec.R.layout.fragment_media_player;
        }
        break;
      }
      case -788396871: {
        if(tag.equals("layout/activity_custom_camera_0")) {
          return com.dralatec.R.layout.activity_custom_camera;
        }
        break;
      }
      case -469936792: {
        if(tag.equals("layout/activity_notice_recycle_0")) {
          return com.dralatec.R.layout.activity_notice_recycle;
        }
        break;
      }
      case -423346740: {
        if(tag.equals("layout/activity_mail_notice_detail_0")) {
          return com.dralatec.R.layout.activity_mail_notice_detail;
        }
        break;
      }
      case -128776301: {
        if(tag.equals("layout/activity_mail_feedback_0")) {
          return com.dralatec.R.layout.activity_mail_feedback;
        }
        break;
      }
      case 1443338743: {
        if(tag.equals("layout/activity_recording_0")) {
          return com.dralatec.R.layout.activity_recording;
        }
        break;
      }
    }
    // Android never assigns 0 as a resource id, so 0 reliably means no match.
    return 0;
  }

  /**
   * Negative or too-large ids return null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * The array index is the id: for example, id 2 returns "model", and id 4 is out of range and
     * returns null.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"handler"
      ,"model"
      ,"presenter"};
  }
}
