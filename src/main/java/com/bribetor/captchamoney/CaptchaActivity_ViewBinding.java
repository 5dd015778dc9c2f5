/*
 * Looks up each view that CaptchaActivity marks with @BindView, assigns it to the matching field,
 * and clears those fields again on unbind. The activity-only constructor searches the window's
 * decor view, so the layout must already be set. Every lookup is required, so a missing id or a
 * wrong view type throws an error that names the field.
 */
package com.bribetor.captchamoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target, View source) {
    this.target = target;

    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", Button.class);
    target.txt_point = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txt_point'", TextView.class);
    target.txt_level = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txt_level'", TextView.class);
    target.btn_validate = Utils.findRequiredViewAsType(source, R.id.btn_validate, "field 'btn_validate'", Button.class);
    target.edt_captcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edt_captcha'", EditText.class);
    target.txt_captcha = Utils.findRequiredViewAsType(source, R.id.txt_captcha, "field 'txt_captcha'", TextView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.lv_instruction = Utils.findRequiredViewAsType(source, R.id.lv_instruction, "field 'lv_instruction'", LinearLayout.class);
    target.lv_paymentreq = Utils.findRequiredViewAsType(source, R.id.lv_paymentreq, "field 'lv_paymentreq'", LinearLayout.class);
    // The btn_checkin field is bound to the daily_checkin id, not to an id of the same name.
    target.btn_checkin = Utils.findRequiredViewAsType(source, R.id.daily_checkin, "field 'btn_checkin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_logout = null;
    target.txt_point = null;
    target.txt_level = null;
    target.btn_validate = null;
    target.edt_captcha = null;
    target.txt_captcha = null;
    target.btn_refresh = null;
    target.lv_instruction = null;
    target.lv_paymentreq = null;
    target.btn_checkin = null;
  }
}
