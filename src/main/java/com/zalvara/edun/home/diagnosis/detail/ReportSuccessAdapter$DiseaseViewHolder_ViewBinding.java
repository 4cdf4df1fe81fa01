/*
 * Connects the five HealthDegreeView fields of a DiseaseViewHolder to views inside an inflated
 * item, and later disconnects them. The constructor looks up each view in source by its R.id and
 * writes it straight into the holder's package-visible field. unbind then clears this object's own
 * target reference and those same five fields, so a single binding can be unbound only once.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;
import com.zalvara.edun.home.diagnosis.widget.HealthDegreeView;

public class ReportSuccessAdapter$DiseaseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run, which is how a repeated unbind is detected.
   */
  private ReportSuccessAdapter.DiseaseViewHolder target;

  @UiThread
  public ReportSuccessAdapter$DiseaseViewHolder_ViewBinding(
      ReportSuccessAdapter.DiseaseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a HealthDegreeView; the quoted
    // field name only labels that error.
    target.mHDVHighBloodPressure = Utils.findRequiredViewAsType(source, R.id.hdv_high_blood_pressure, "field 'mHDVHighBloodPressure'", HealthDegreeView.class);
    target.mHDVPneumonia = Utils.findRequiredViewAsType(source, R.id.hdv_pneumonia, "field 'mHDVPneumonia'", HealthDegreeView.class);
    target.mHDVFattyLiver = Utils.findRequiredViewAsType(source, R.id.hdv_fatty_liver, "field 'mHDVFattyLiver'", HealthDegreeView.class);
    target.mHDVHeartDisease = Utils.findRequiredViewAsType(source, R.id.hdv_heart_disease, "field 'mHDVHeartDisease'", HealthDegreeView.class);
    target.mHDVDizziness = Utils.findRequiredViewAsType(source, R.id.hdv_dizziness, "field 'mHDVDizziness'", HealthDegreeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSuccessAdapter.DiseaseViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHDVHighBloodPressure = null;
    target.mHDVPneumonia = null;
    target.mHDVFattyLiver = null;
    target.mHDVHeartDisease = null;
    target.mHDVDizziness = null;
  }
}
