/*
 * Shows the stored account's profile and lets the user edit each field in a full-screen popup,
 * leaving loading, validation, saving and avatar upload to UserInfoPresenterImpl, which reports
 * back through the UserInfoView methods below. A tap on a row reaches onClick, which calls
 * showPopup with an index from 0 to 6. Indices 1 to 5 share one layout whose title and value views
 * are kept in po_title and po_textinfo, so presenter callbacks such as setUserSex can fill them.
 * Choices made in pickers wait in the save* fields until the save button passes them to
 * presenter.saveInfo, and refreashView then writes them into the stored User and redraws through
 * presenter.setData. Avatar changes run picker or camera, then crop, then saveBitmap and upload,
 * chained by request codes 0, 1 and 2 in onActivityResult.
 */
package basicmodule.userinfo.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Selection;
import android.text.Spannable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.Urls;

import base1.AddressJson;
import base1.Config;
import base1.User;

import basicmodule.userinfo.presenter.UserInfoPresenterImpl;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvara.edun.common.base.BaseActivity;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.Util;
import com.ixlerix.clientapp.module.jiexinapi.api.view.CircleImageView;
import com.ixlerix.clientapp.module.jiexinapi.api.view.ContainsEmojiEditText;
import com.ixlerix.clientapp.module.jiexinapi.api.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.xutils.x;

/**
 * Registers the activity under this route path, so ARouter can open it by path instead of by
 * class.
 */
@Route(path = "/app/user/userinfo")
public class UserInfo extends BaseActivity implements UserInfoView, View.OnClickListener
{
	/**
	 * addUIListener uses these bound rows right after setContentView, so they must already be
	 * bound at that point.
	 */
	@BindView(com.ixlerix.clientapp.R.id.modify_info_name)
	LinearLayout modify_info_layout_name;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_sex)
	LinearLayout modify_info_layout_sex;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_age)
	LinearLayout modify_info_layout_age;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_life)
	LinearLayout modify_info_layout_life;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_cultural)
	LinearLayout modify_info_layout_cultural;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_address)
	LinearLayout modify_info_layout_address;
	@BindView(com.ixlerix.clientapp.R.id.modify_info_zxing)
	LinearLayout zXingDetail;//二维码

	@BindView(com.ixlerix.clientapp.R.id.imageView_myinfor_picture)
	RoundImageView userHead;
	@BindView(com.ixlerix.clientapp.R.id.textView_myinfor_name)
	TextView userName;
	@BindView(com.ixlerix.clientapp.R.id.textview_myinfo_sex)
	TextView userSex;
	@BindView(com.ixlerix.clientapp.R.id.textview_myinfo_age)
	TextView userAge;
	@BindView(com.ixlerix.clientapp.R.id.textView_myinfor_life)
	TextView userMarriage;
	@BindView(com.ixlerix.clientapp.R.id.textview_myinfo_cultural)
	TextView userCulture;
	@BindView(com.ixlerix.clientapp.R.id.textView_myinfor_address)
	TextView userAddress;
	@BindView(com.ixlerix.clientapp.R.id.textView_myinfor_phone)
	TextView userPhone;
	@BindView(com.ixlerix.clientapp.R.id.top_line)
	View topLine;

	String savename;
	/**
	 * Each of these holds -1 until the user picks a value in this screen. Once set, each is an
	 * index into the matching Config array.
	 */
	int savesex = -1;
	int savemarriage = -1;
	int saveculture = -1;
	int saveaddressint = -1;
	/**
	 * Holds the picked birthday as year-month-day text built in onDateSet. It stays null until a
	 * date is chosen.
	 */
	String saveage = null;
	/**
	 * Collects region names level by level while the address dialogs chain. resetAddress clears it
	 * before each new pass.
	 */
	StringBuilder saveaddresssbf = new StringBuilder();

	/**
	 * The single popup currently on screen. showPopup dismisses it before building a new one, so
	 * only one is ever shown.
	 */
	PopupWindow window;

	//名字弹窗
	ContainsEmojiEditText et;
	//通用弹窗
	TextView po_title;
	TextView po_textinfo;

	/**
	 * Kept as a field so the date-set listener can dismiss the same dialog that showed it.
	 */
	DatePickerDialog dateDialog;

	UserInfoPresenterImpl presenter;
	/**
	 * Set by showUserInfo. The QR popup and the date picker read it, so it must be non-null before
	 * they open.
	 */
	User.AccountBean account;
	/**
	 * Holds the avatar once Glide delivers it, so the QR popup can reuse it without loading it
	 * again.
	 */
	Bitmap head_bitmap;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(com.ixlerix.clientapp.R.layout.activity_userinfo);
		// Wires the rows after the layout is set, because the bound views exist only after
		// setContentView.
		addUIListener();
		presenter = new UserInfoPresenterImpl(this, this);
		// Asks the presenter to load the account. refreashView calls this again to redraw after a
		// save.
		presenter.setData();
	}

	private void addUIListener()
	{
		modify_info_layout_name.setOnClickListener(this);
		modify_info_layout_sex.setOnClickListener(this);
		modify_info_layout_age.setOnClickListener(this);
		modify_info_layout_life.setOnClickListener(this);
		modify_info_layout_cultural.setOnClickListener(this);
		modify_info_layout_address.setOnClickListener(this);
		zXingDetail.setOnClickListener(this);

		userHead.setOnClickListener(this);
	}

	@Override
	public void showChoosePicStyle()
	{
		// Item 0 opens the gallery and item 1 the camera. Their request codes 0 and 1 are the ones
		// onActivityResult switches on.
		new AlertDialog.Builder(this).setTitle("设置头像").setItems(Config.itemsChoosePic, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case 0:
						Intent photopi = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(photopi, 0);
						break;
					case 1:
						// 如果有SD卡
						// 指定图片存储路径
						if (Util.isSdcardExisting())
						{
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// The camera writes the full image to this fixed URI. onActivityResult
							// case 1 therefore reads the photo from getImageUri and not from the
							// result intent.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());

							// 设置视频图片质量
							intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
							startActivityForResult(intent, 1);
						} else
						{
							ToastAndLogUtil.toastMessage("请插入sd卡");
						}
						break;
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * 获取图片存储路径
	 *
	 * @return 图片存储路径
	 */
	private Uri getImageUri()
	{
		// The camera request and its result both use this one path, so the two must stay in step.
		return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Image.jpg"));
	}

	@Override
	public void showNameWindow()
	{

	}

	@Override
	public void showAgeWindow()
	{

	}

	@Override
	public void showMarriageWindow()
	{

	}

	@Override
	public void showCultureWindow()
	{

	}

	@Override
	public void showAddressWindow()
	{

	}

	@Override
	public void showProgress()
	{
		DialogUtils.showProgrssDialog(this);
	}

	@Override
	public void hidProgress()
	{
		DialogUtils.hideProgressDialog();
	}

	@Override
	public void setErrorName()
	{
		ToastAndLogUtil.toastMessage("名字长度为2-8位");
	}

	@Override
	public void showSuccessSave()
	{
		ToastAndLogUtil.toastMessage("修改成功");
	}

	@Override
	public void setNullName()
	{
		ToastAndLogUtil.toastMessage("姓名不能为空");
	}

	@Override
	public void showNullSex()
	{
		ToastAndLogUtil.toastMessage("你的性别为空，请重新填写");
	}

	@Override
	public void showNullAge()
	{
		ToastAndLogUtil.toastMessage("你的出生年月为空，请重新填写");
	}

	@Override
	public void showNullMarriage()
	{
		ToastAndLogUtil.toastMessage("你的婚姻状况为空，请重新填写");
	}

	@Override
	public void showNullCulture()
	{
		ToastAndLogUtil.toastMessage("你的文化水平，请重新填写");
	}

	@Override
	public void showNullAddress()
	{
		ToastAndLogUtil.toastMessage("你的地址为空，请重新填写");
	}


	@Override
	public void showUserInfo(User.AccountBean account)
	{
		this.account = account;
		userPhone.setText(account.getPhone());
		userName.setText(account.getNickName());
		// -1 marks an unset value. Any other value is used directly as an index into the Config
		// arrays, so it must lie within range.
		if (account.getSex() != -1)
		{
			userSex.setText(Config.itemssex[account.getSex()]);
		}
		if (account.getBirthday() != null)
		{
			// The birthday arrives as an Object and is cast to Long epoch milliseconds before
			// formatting.
			String ages = JXDateUtil.getFormatedDateTime1((Long) account.getBirthday());
			userAge.setText(ages);
		}
		if (account.getMarriage() != -1)
		{
			userMarriage.setText(Config.itemslife[account.getMarriage()]);
		}
		if (account.getCulture() != -1)
		{
			userCulture.setText(Config.itemsCultural[account.getCulture()]);
		}
		if (account.getAddress() != null && !account.getAddress().equals(""))
		{
			userAddress.setText(account.getAddress());
		}
	}

	@Override
	public void showUSerPic(String url)
	{
		// Glide loads in the background, so head_bitmap stays null until the image arrives. A QR
		// popup opened before then shows no avatar.
		Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>()
		{

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
			{
				userHead.setImageBitmap(resource);
				head_bitmap = resource;
			}
		});
	}

	@Override
	public void setUserName(String name)
	{
		et.setText(name);
		CharSequence text = et.getText();
		if (text instanceof Spannable)
		{
			// Moves the cursor after the prefilled name, so typing continues at the end.
			Selection.setSelection((Spannable) text, text.length());
		}
	}

	@Override
	public void closeWindow()
	{
		if (window != null)
		{
			if (window.isShowing())
			{
				window.dismiss();
			}
		}

	}

	@Override
	public void showCode()
	{

	}

	@Override
	public void setUserSex(int number)
	{
		po_title.setText("修改性别");
		// The stored value appears only when it is set. Otherwise the value view keeps whatever
		// the layout gives it.
		if (number != -1)
		{
			po_textinfo.setText(Config.itemssex[number]);
		}
	}

	@Override
	public void setUserAge(Object birthday)
	{
		po_title.setText("修改出生年月");
		if (birthday != null)
		{
			String ages = JXDateUtil.getFormatedDateTime1((Long) birthday);
			po_textinfo.setText(ages);
		} else
		{
			po_textinfo.setText("");
		}
	}

	@Override
	public void setUserMarriage(int number)
	{
		po_title.setText("修改婚姻状况");
		if (number != -1)
		{
			po_textinfo.setText(Config.itemslife[number]);
		}
	}

	@Override
	public void setUserCulture(int number)
	{
		po_title.setText("修改文化水平");
		if (number != -1)
		{
			po_textinfo.setText(Config.itemsCultural[number]);
		}
	}

	@Override
	public void setUserAddress(String address)
	{
		po_title.setText("修改地址");
		po_textinfo.setText(address);
	}

	@Override
	public void click(View view)
	{
		// Closes the screen. The only action of this view callback is finish().
		finish();
	}

	@Override
	public void onClick(View v)
	{
		// Drops taps that come too soon after the last one, so a double tap cannot open two
		// popups.
		if (JXButtonUtils.isFastClick())
		{
			return;
		}
		switch (v.getId())
		{
			// The numbers passed to showPopup here become the field type that the presenter and
			// refreashView switch on.
			case com.ixlerix.clientapp.R.id.modify_info_name:

				showPopup(0);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_sex:
				showPopup(1);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_age:
				showPopup(2);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_life:
				showPopup(3);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_cultural:
				showPopup(4);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_address:
				showPopup(5);
				break;
			case com.ixlerix.clientapp.R.id.modify_info_zxing:
				showPopup(6);
				break;
			case com.ixlerix.clientapp.R.id.imageView_myinfor_picture:
				showChoosePicStyle();
				break;
		}
	}

	//显示修改框
	@SuppressLint("WrongConstant")
	private void showPopup(final int i)
	{

		// Closes any open popup before a new one replaces the window reference.
		if (window != null)
		{
			window.dismiss();
		}
		View contentView = null;
		switch (i)
		{
			case 0:

				//修改名字
				contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.ixlerix.clientapp.R.layout.popup_modifyname, null);
				//保存

				TextView id_menu = (TextView) contentView.findViewById(com.zalvara.edun.car.R.id.tv_menu);
				id_menu.setText(com.ixlerix.eid.R.string.save);
				et = (ContainsEmojiEditText) contentView.findViewById(com.ixlerix.clientapp.R.id.editname_name);

				TextView title = (TextView) contentView.findViewById(com.module.iot.R.id.tv_title);
				title.setText("修改姓名");
				// The presenter answers through setUserName, which fills et. This call must come
				// after et is assigned above.
				presenter.setUserName();


				id_menu.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{

						// Index 0 tells the presenter that the trimmed text is the new name.
						presenter.saveName(et.getText().toString().trim(), i);
					}
				});
				contentView.findViewById(com.module.iot.R.id.iv_back).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if (window != null)
						{
							window.dismiss();
						}
					}
				});
				break;
			case 1://性别
			case 2://年龄
			case 3://婚姻
			case 4://文化
			case 5://地址
				// Cases 1 to 5 share this layout. They differ only in which picker showinfodialog
				// opens and in what presenter.setUserInfo fills in.
				contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.ixlerix.clientapp.R.layout.popu_info, null);
				//保存
				TextView menu = (TextView) contentView.findViewById(com.zalvara.edun.car.R.id.tv_menu);
				menu.setText("保存");
				final TextView infomodify = (TextView) contentView.findViewById(com.ixlerix.clientapp.R.id.editinfo_tv);
				TextView po_title = (TextView) contentView.findViewById(com.module.iot.R.id.tv_title);
				po_title.setText("");
				// Stored on the activity so the setUser* callbacks that presenter.setUserInfo
				// triggers can reach the new views.
				this.po_title = po_title;
				this.po_textinfo = infomodify;

				presenter.setUserInfo(i);
				infomodify.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						showinfodialog(i, infomodify);
					}
				});
				menu.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Every pending save* value is passed on each save, and the presenter
						// chooses by i. Values picked in earlier popups stay in these fields for
						// the life of the activity.
						presenter.saveInfo(infomodify.getText().toString().trim(), savesex, saveage, savemarriage, saveculture, saveaddresssbf.toString(), saveaddressint, i);
					}
				});
				contentView.findViewById(com.module.iot.R.id.iv_back).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if (window != null)
						{
							window.dismiss();
						}
					}
				});


				break;
			// Reads account directly, so this case depends on showUserInfo having run.
			case 6://二维码显示
				contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.ixlerix.clientapp.R.layout.popup_usercode, null);
				TextView tvTitle = (TextView) contentView.findViewById(com.module.iot.R.id.tv_title);
				tvTitle.setText("我的二维码");
				ImageView iv_code = (ImageView) contentView.findViewById(com.ixlerix.clientapp.R.id.popup_usercode_code_iv);
				RoundImageView iv_max = (RoundImageView) contentView.findViewById(com.ixlerix.clientapp.R.id.popup_usercode_max_iv);
				CircleImageView iv_min = (CircleImageView) contentView.findViewById(com.ixlerix.clientapp.R.id.popup_usercode_min_iv);

				TextView tv_name = (TextView) contentView.findViewById(com.ixlerix.clientapp.R.id.popup_usercode_name);
				TextView tv_phone = (TextView) contentView.findViewById(com.ixlerix.clientapp.R.id.popup_usercode_phone);
				tv_name.setText(account.getNickName());
				tv_phone.setText(account.getPhone());
				contentView.findViewById(com.module.iot.R.id.iv_back).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (window != null)
						{
							window.dismiss();
						}
					}
				});

				if (head_bitmap != null)
				{

					iv_max.setImageBitmap(head_bitmap);
					iv_min.setImageBitmap(head_bitmap);
				}
				// xUtils loads the QR image from a URL made of Urls.createCode followed by the
				// phone number.
				x.image().bind(iv_code, Urls.createCode + account.getPhone());
				break;
			default:
				break;
		}
		// A new full-screen window is built on every call. It is focusable, so the name field can
		// take the keyboard, and it has a background drawable, which older Android versions need
		// before an outside touch will dismiss a PopupWindow.
		window = new PopupWindow();
		window.setContentView(contentView);
		window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Anchoring below topLine keeps the bar above topLine visible over the popup.
		window.showAsDropDown(topLine, 0, 0);
	}


	@Override
	protected void onToolBarBackPressed()
	{
		super.onToolBarBackPressed();
		// The toolbar back action also closes any open popup.
		if (window != null)
		{
			window.dismiss();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results return here, before the request-code switch and before super
		// is called.
		if (resultCode != RESULT_OK)
		{
			return;
		}
		switch (requestCode)
		{
			case 0:
				// A gallery pick returns its image URI in the result intent, and that URI goes
				// straight to cropping.
				resizeImage(data.getData());
				break;
			case 1:
				if (Util.isSdcardExisting())
				{
					// A camera capture is read back from the fixed file that was passed as
					// EXTRA_OUTPUT.
					resizeImage(getImageUri());
				} else
				{

					ToastAndLogUtil.toastMessage("未找到存储卡");
				}
				break;
			case 2:
				if (data != null)
				{
					// Request code 2 is the crop result that resizeImage started.
					showResizeImage(data);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	public void resizeImage(Uri uri)
	{
		// Asks for a square 150 by 150 crop. With return-data set to true, the cropped bitmap
		// comes back under the "data" extra, which showResizeImage reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}


	private void showResizeImage(Intent data)
	{
		Bundle extras = data.getExtras();
		if (extras != null)
		{
			// The cropped bitmap comes from the crop activity's "data" extra.
			Bitmap photo = (Bitmap) extras.getParcelable("data");
			Uri uri = getImageUri();
			BitmapDrawable drawable = new BitmapDrawable(photo);
			// Saves and uploads the image before showing it locally. The new avatar appears even
			// if the write fails, because the IO errors are caught inside saveBitmap.
			saveBitmap(photo);
			userHead.setImageDrawable(drawable);
		}
	}

	private void saveBitmap(Bitmap bitmap)
	{
		File file = new File("/sdcard/", "userPic.jpg");
		if (file.exists())
		{
			// Any existing file at the fixed path is removed before the new image is written.
			file.delete();
		}
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 90 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			// The upload starts only after the stream is flushed and closed. An IO exception skips
			// the upload and only prints the stack trace.
			presenter.uploadImage(file.getAbsolutePath());

		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	//各种弹窗
	private void showinfodialog(final int i, final TextView infomodify)
	{
		// This second debounce also covers taps on the value field inside a popup.
		if (JXButtonUtils.isFastClick())
		{
			return;
		}
		switch (i)
		{
			case 1://性别
				new AlertDialog.Builder(UserInfo.this).setTitle("性别").setItems(Config.itemssex, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						infomodify.setText(Config.itemssex[which]);

						// which is the chosen item's position, so it indexes Config.itemssex in
						// the same way showUserInfo does.
						savesex = which;
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 2://年龄

				SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
				SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
				SimpleDateFormat formatDate = new SimpleDateFormat("dd");
				// A daytime of 0 means no birthday, so the picker below opens on today's date.
				long daytime = 0;
				if (account.getBirthday() != null)
				{
					daytime = (Long) account.getBirthday();
				}

				int year = 0;
				int month = 0;
				int day = 0;
				if (daytime != 0)
				{
					year = Integer.parseInt(formatYear.format(daytime));
					// SimpleDateFormat gives months from 1 to 12 and DatePicker counts from 0, so
					// "03" becomes index 2.
					month = Integer.parseInt(formatMonth.format(daytime)) - 1;
					day = Integer.parseInt(formatDate.format(daytime));
				} else
				{
					Calendar now = Calendar.getInstance();
					year = now.get(Calendar.YEAR);
					month = now.get(Calendar.MONTH);
					day = now.get(Calendar.DAY_OF_MONTH);
				}


				dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view, final int year, int month, int dayOfMonth)
					{
						// Adds 1 back to the 0-based month and uses no zero padding, so month
						// index 4 gives year-5-day. isOver parses each part as a number, so
						// padding does not affect the comparison.
						saveage = year + "-" + (month + 1) + "-" + dayOfMonth;

						// isOver splits both strings on dashes, so today's formatted date must
						// also be year-month-day joined by dashes. A future date is still left in
						// saveage here, and refreashView checks it against the current time again.
						if (isOver(JXDateUtil.getFormatedDateTime1(System.currentTimeMillis()), saveage))
						{
							ToastAndLogUtil.toastMessage("您选择的日期不能大于今天");
						} else
						{
							infomodify.setText(saveage);
							dateDialog.dismiss();
						}

					}
				}, year, month, day);
				dateDialog.show();

				break;
			case 3://婚姻状态
				new AlertDialog.Builder(UserInfo.this).setTitle("婚姻情况").setItems(Config.itemslife, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						infomodify.setText(Config.itemslife[which]);

						savemarriage = which;
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).create().show();

				break;
			case 4://文化程度
				new AlertDialog.Builder(UserInfo.this).setTitle("文化水平").setItems(Config.itemsCultural, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						infomodify.setText(Config.itemsCultural[which]);

						saveculture = which;
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 5://地址
				// Clears any earlier address, then asks for level 0 with parent id 1. The
				// presenter answers with showAddressItem.
				presenter.resetAddress();
				presenter.getAddress(0, 1);

				break;

		}//end switch

	}


	@Override
	public void resetAddress()
	{
		// Empties the builder in place so the same instance keeps collecting names.
		saveaddresssbf.replace(0, saveaddresssbf.length(), "");
	}//重置设置地址


	//显示地址
	@Override
	public void showAddressItem(final int index, final List<AddressJson.ListBean> list)
	{

		String[] items = new String[list.size()];
		for (int i = 0; i < list.size(); i++)
		{
			// Dialog row positions match list positions, so which indexes back into list.
			items[i] = list.get(i).getRegionName();
		}
		final AlertDialog alertDialog = new AlertDialog.Builder(UserInfo.this)
				.setTitle("选择地址")
				.setItems(items, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						AddressJson.ListBean listBean = list.get(which);
						// Names equal to either of these two labels are left out of the text, but
						// their region id is still used for the next level.
						if (!listBean.getRegionName().equals("市辖区") && !listBean.getRegionName().equals("县"))
						{
							saveaddresssbf.append(listBean.getRegionName());
						}

						// Level 2 is the last level. Its pick shows the joined names and keeps
						// that region id. Levels 0 and 1 ask for the children of the picked
						// region, which runs the chain 0, 1, 2.
						if (index == 2)
						{
							dialog.dismiss();

							po_textinfo.setText(saveaddresssbf.toString());
							saveaddressint = listBean.getRegionId();

						} else
						{

							dialog.dismiss();
							presenter.getAddress(index + 1, listBean.getRegionId());
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Cancelling at any level leaves the names picked so far in the builder
						// until the next resetAddress.
						dialog.dismiss();
					}
				}).create();

		alertDialog.show();
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); //获取对话框当前的参数值

		// The height is taken from the screen width. It is applied only when six or more rows
		// exist, after show(), once the dialog window exists.
		p.height = (int) (defaultDisplay.getWidth() * 1); //高度设置为屏幕宽度

		if (list.size() >= 6)
		{
			alertDialog.getWindow().setAttributes(p);     //设置生效
		}

	}

	@Override
	public void refreashView(int login_type, String value, String maxValue)
	{//刷新视图
		// Reads the stored User, changes one field chosen by login_type (which matches the
		// showPopup indices), saves it back, and reloads the screen.
		User user = DBApiManager.getDBApi().get(User.class);
		User.AccountBean account = user.getAccount();
		switch (login_type)
		{

			case 0://名字
				// value is used only for the name. The other cases read the save* fields.
				account.setNickName(value);
				break;
			case 1://性别
				account.setSex(savesex);
				break;

			case 2://年龄
				// A birthday at or after the current time is rejected here, and the method returns
				// before anything is saved.
				if (JXDateUtil.getdaytime(saveage) >= System.currentTimeMillis())
				{
					ToastAndLogUtil.toastMessage(("不能大于今天"));
					return;
				}
				// Only a non-empty birthday string is converted and written.
				if (!"".equals(saveage) && saveage != null)
				{
					account.setBirthday(JXDateUtil.getdaytime(saveage));
				}
				break;
			case 3://婚姻状况
				account.setMarriage(savemarriage);
				break;
			case 4://文化水平
				account.setCulture(saveculture);
				break;
			case 5://地址
				// Only the joined region names are stored on the account here. saveaddressint goes
				// only to presenter.saveInfo.
				account.setAddress(saveaddresssbf.toString());
				break;

		}
		user.setAccount(account);
		DBApiManager.getDBApi().save(user);
		presenter.setData();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Tells the presenter the view is gone once the activity has been destroyed.
		presenter.onDestory();
	}

	//时间大小的判断 使用于日期控件
	private boolean isOver(String old, String news)
	{
		// A null on either side counts as not later.
		if (old == null || news == null)
		{
			return false;
		}
		int i;
		int j;
		String[] oldtime = old.split("-");
		String[] newtime = news.split("-");

		// Compares year, then month, then day as integers. A larger part in news returns true, and
		// equal dates return false.
		i = Integer.parseInt(newtime[0]);
		j = Integer.parseInt(oldtime[0]);

		if (i > j)
		{
			return true;
		} else if (i == j)
		{
			i = Integer.parseInt(newtime[1]);
			j = Integer.parseInt(oldtime[1]);
			if (i > j)
			{
				return true;
			} else if (i == j)
			{
				i = Integer.parseInt(newtime[2]);
				j = Integer.parseInt(oldtime[2]);
				if (i > j)
				{
					return true;
				}

			}

		}
		return false;
	}
}
