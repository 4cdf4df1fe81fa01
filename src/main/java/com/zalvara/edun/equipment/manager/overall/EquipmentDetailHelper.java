/*
 * Static helper that writes one device's fields into the views of a list row, so the manager lists
 * share one format.
 */
package com.zalvara.edun.equipment.manager.overall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.utils.DateUtils;

/**
 * Fills the detail part of a device row of the manager lists: class, serial number, date added,
 * name and logo (loaded for the fragment's lifetime).
 */
public class EquipmentDetailHelper {

    public static void equipment(EquipmentModel equipment, TextView tvClass, TextView tvSerialNum, TextView tvTime,
                                 TextView tvName, ImageView ivLogo, RxFragment fragment, Context context) {
        tvName.setText(equipment.mDeviceName);
        // A null type name or serial number is replaced by "", so the formatted label shows no
        // value instead of the text null.
        tvClass.setText(context.getString(R.string.equipment_class, equipment.mDeviceTypeName == null ? "" : equipment.mDeviceTypeName));
        tvSerialNum.setText(context.getString(R.string.equipment_serial_num, equipment.mSerialNo == null ? "" : equipment.mSerialNo));
        // A create date of 0 counts as unset and shows an empty date; any other value is formatted
        // with DATE_FORMATER_11.
        tvTime.setText(context.getString(R.string.equipment_add_time,
                equipment.mCreateDate == 0 ? "" : DateUtils.getDateFromStr(equipment.mCreateDate, DateUtils.DATE_FORMATER_11)));
        // Glide is given the fragment, so the logo load follows that fragment's lifecycle.
        Glide.with(fragment).load(equipment.mLogo).into(ivLogo);
    }
}
