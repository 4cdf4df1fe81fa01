/*
 * Feeds a shop-detail list in which each row is built by its device type: video, alarm, people
 * count, defence, or a fallback layout. Rather than recycling convertView, getView keeps one
 * cached row for each of the four known types, and each build creates the presenter that fills and
 * drives that row. The video row's holder, its presenter and the flags play_stop_show and
 * playOrStop are shared by that row's click listeners and by the public play, control and surface
 * accessors. setShop must run before a people-count row is built. notifyDataSetChanged and
 * onDestory release the presenters that the cached rows created.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base1.Config;

import business.iotcar.carinfo.ad.presenter.ADPresenterImpl;
import business.iotshop.shopdetail.ad.presenter.MoneyPresenterImpl;
import business.iotshop.shopdetail.defence.presenter.ItemDefencePresenterImpl;
import business.iotshop.shopdetail.keliu.presenter.KeLiuPresenterImpl;
import business.iotshop.shopdetail.lock.Presenter_Lock;
import business.iotshop.shopdetail.main.view.ShopDetail;
import business.iotshop.shopdetail.safe.presenter.ItemSafePresenterImpl;

import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.custom.iprovider.IProvideShop;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuCustomItem;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.video.core.PlaySurfaceView;
import config.video.core.VideoPlay;
import config.video.videoplay.presenter.VideoPresenter;
import config.video.videoplay.view.VideoPlayActivity;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ShopDetailAdapter extends BaseAdapter implements IProvideShop {
	private List<DeviceDataModel> dataList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Position the cached video row was built for; a video item at any other position gets a new
	 * row.
	 */
	private int shipinIndex;
	private View view_video, view_lock, view_monney;
	View defenceView, keliuView, safeView, view_goods;
	View top_line;
	HostShopModel shop;
	/**
	 * Position the cached people-count row was built for.
	 */
	private int keliuIndex;
	/**
	 * Position the cached alarm row was built for.
	 */
	private int safeindex;
	private int lockindex;
	public ViewHolder_Video viewHolder_video;
	private ViewHolder_Lock viewHolder_lock;
	ItemDefencePresenterImpl defencePresenter;
	/**
	 * Whether the video control strip is showing; each tap on the video surface flips both the
	 * flag and the strip.
	 */
	private boolean play_stop_show = false;
	/**
	 * True once the user has stopped playback with the play button, so the next press restarts it;
	 * the channel-change callback sets it back to false.
	 */
	public boolean playOrStop = false;
	private boolean isOrentation = false;
	VideoPresenter videoPresenter;
	MoneyPresenterImpl moneyPresenter;
	ADPresenterImpl adPresenter;
	private Activity activity;
	private Presenter_Lock presenter_lock;
	/**
	 * 视频右侧菜单
	 */
	DroppyMenuPopup droppyMenuVideo;
	/**
	 * Drop-down for the people-count row's detail link, rebuilt each time that row is built.
	 */
	DroppyMenuPopup droppyMenuKeLiu;

	public ShopDetailAdapter(List<DeviceDataModel> dataList, Context context,
			View top_line, Activity activity) {
		this.top_line = top_line;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		this.activity = activity;
		Log.i("------", "list的大小" + dataList.size());
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The row kind depends only on the item's device type, and convertView is never used, so
		// reuse happens only through the per-type cached views below.
		int devicetype = dataList.get(position).getDeviceType();
		View view;
		switch (devicetype) {
		case 2:// 视频
			// Worked case: a video item at position 0 rendered twice gets the same view back. If a
			// video item at position 3 is then rendered, its row replaces the cache and
			// shipinIndex becomes 3, so returning to position 0 builds that row again.
			if (view_video != null && shipinIndex == position) {
				view = view_video;
				Log.i("------", "视频复用了----------------------");
			} else {
				// The presenter being replaced is released first, so the old row's presenter is
				// not left running alongside the new one.
				if (view_video != null && videoPresenter != null) {
					videoPresenter.onDestory();
				}
				shipinIndex = position;
				viewHolder_video = new ViewHolder_Video();
				view = inflater.inflate(R.layout.fragment_main_item_video, null);
				view_video = view;
				viewHolder_video.playSurfaceView = (PlaySurfaceView) view
						.findViewById(R.id.shopdetails_playsurfaceview);
				viewHolder_video.linearLayout = (LinearLayout) view
						.findViewById(R.id.shopdetails_video_scrollview_linear);
				viewHolder_video.shopPlaySurface_tupian = (ImageView) view
						.findViewById(R.id.shopPlaySurface_tupian);
				if (viewHolder_video.shopPlaySurface_tupian != null) {
					ViewGroup.LayoutParams params = viewHolder_video.shopPlaySurface_tupian
							.getLayoutParams();
					if (params != null) {
						// Stores the placeholder's declared layout height in the shared Config;
						// this can be a negative constant such as MATCH_PARENT rather than a pixel
						// value.
						Config.playsurfaceHeight = params.height;
						int w = View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED);
						int h = View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED);
						// Measures the placeholder with no size limits so it computes its natural
						// size; this method does not read the measured values.
						viewHolder_video.shopPlaySurface_tupian.measure(w, h);
						Log.i("------",
								"视频初始化了----------------------"
										+ Config.playsurfaceHeight
										+ "---------------"
										+ Config.playsurfaceWight);
					}
				}
				viewHolder_video.textView_shopdettails_replay = (TextView) view
						.findViewById(R.id.textView_shopdettails_replay);
				viewHolder_video.shopdetails_video_cutpicture = (ImageView) view
						.findViewById(R.id.shopdetails_video_cutpicture);
				viewHolder_video.shopdetails_video_play = (ImageView) view
						.findViewById(R.id.shopdetails_video_play);
				viewHolder_video.shopdetails_video_fullscreen = (ImageView) view
						.findViewById(R.id.shopdetails_video_fullscreen);
				viewHolder_video.shopdetails_video_showlinear = (LinearLayout) view
						.findViewById(R.id.shopdetails_video_showlinear);
				viewHolder_video.video_currentnet = (TextView) view
						.findViewById(R.id.video_currentnet);
				videoPresenter = new VideoPresenter(context,dataList.get(position),viewHolder_video.video_currentnet);
				// The constructor keeps none of its arguments; onDestory needs the speed view.
				videoPresenter.setView_current(viewHolder_video.video_currentnet);
				// On a channel change, the controls are hidden, the button shows the stop icon and
				// playOrStop is set to false, which matches the state the play button treats as
				// playing.
				videoPresenter
						.setOnChallChangeListenter(new VideoPresenter.ChallChangeListenter() {
							@Override
							public void chanllchange() {
								hideVideoControl();
								viewHolder_video.shopdetails_video_play.setImageResource(R.mipmap.video_stop_0321);
								playOrStop = false;
							}
						});
				videoPresenter.getVideoPass(viewHolder_video.playSurfaceView,
						viewHolder_video.linearLayout,
						viewHolder_video.shopPlaySurface_tupian);
				// The menu is built before the click listener is attached, so droppyMenuVideo is
				// non-null by the time the link can be tapped.
				initVideoMenu(viewHolder_video.textView_shopdettails_replay);
				viewHolder_video.textView_shopdettails_replay
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								droppyMenuVideo.show();
							}
						});

				viewHolder_video.playSurfaceView
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Log.i("------", "play_stop_show--------"
										+ play_stop_show
										+ "-------isshowPicture-----"
										+ VideoPlay.isshowPicture);
								if (!play_stop_show) {
									showVideoControl();
									play_stop_show = true;
								} else {
									hideVideoControl();
									play_stop_show = false;
								}
							}
						});
				viewHolder_video.shopdetails_video_cutpicture
						.setOnClickListener(new View.OnClickListener() {// 截屏
									@Override
									public void onClick(View v) {
										String path;
										File file;
										// A capture needs mounted external storage; otherwise the
										// user only sees a toast.
										if (Environment.MEDIA_MOUNTED
												.equals(Environment
														.getExternalStorageState())) {
											// Worked case: the toast below cuts the last
											// character, so it shows this path without its
											// trailing '/'.
											path = "/storage/emulated/0/DCIM/Camera/zhenedun/";
											Date date = new Date();
											file = new File(path);
											// mkdir creates only the final directory level, so the
											// parent folders must already exist.
											if (!file.exists())
												file.mkdir();
											file = new File(file,
													date.getTime() + ".png");
											// A capture happens only once VideoPlay.isshowPicture
											// is true. CapturePicture receives just the timestamp
											// file name, not the path built above.
											if (VideoPlay.isshowPicture) {
												viewHolder_video.playSurfaceView
														.CapturePicture(date
																.getTime()
																+ ".png");
												Toast.makeText(context,
														"图片保存在"
																+ path.substring(
																		0,
																		path.length() - 1),
														Toast.LENGTH_SHORT)
														.show();
											} else {
												Log.i("------>", "视频还未加载完成，请稍后");
												Toast.makeText(context,
														"视频还未加载完成，请稍后",
														Toast.LENGTH_SHORT)
														.show();
											}
										} else {
											Toast.makeText(context, "sdcard不存在",
													Toast.LENGTH_SHORT).show();
										}

									}
								});

				viewHolder_video.shopdetails_video_play
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// playOrStop true means stopped: a press restarts this device's
								// channels on the surface and shows the stop icon. Otherwise the
								// surface is stopped and the play icon is shown.
								if (playOrStop) {
									playOrStop = false;
									videoPresenter.playVideo(dataList.get(position).getChannels(), viewHolder_video.playSurfaceView);
									viewHolder_video.shopdetails_video_play
											.setImageResource(R.mipmap.video_stop_0321);
									hideVideoControl();
								} else {
									playOrStop = true;
									viewHolder_video.playSurfaceView.Stop();
									viewHolder_video.shopdetails_video_play
											.setImageResource(R.mipmap.video_play_0321);
								}
							}
						});
				viewHolder_video.shopdetails_video_fullscreen
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Passes the display's height and width to the player in swapped
								// order for the full-screen view.
								WindowManager wm = activity.getWindowManager();
								if (wm != null) {
									Display d = wm.getDefaultDisplay();
									if (d != null) {
										VideoPlay videoPlay = viewHolder_video.playSurfaceView
												.getVideoPlay();
										if (videoPlay != null) {
											videoPlay.setRect(d.getHeight(),
													d.getWidth());
										}
									}
								}

								isOrentation = true;
								viewHolder_video.shopPlaySurface_tupian
										.setVisibility(View.GONE);
								/**
								 * 全屏时隐藏视频控制
								 */
								hideVideoControl();
								play_stop_show = false;
								ShopDetail.isLandscap = false;
								Intent intent = new Intent();
								// The cast requires the device model to be Parcelable, otherwise
								// it throws ClassCastException. currentIndex passes the
								// presenter's current selection on to the full-screen player.
								intent.putExtra("dataListBean",
										(Parcelable) dataList.get(position));
								intent.putExtra("currentIndex",
										VideoPresenter.currentIndex);
								intent.setClass(context,
										VideoPlayActivity.class);
								context.startActivity(intent);
							}
						});
				}
			break;
		case 4:// 报警
			if (safeView != null && position == safeindex) {
				view = safeView;
			} else {
				safeindex = position;
				view = inflater.inflate(R.layout.item_usual_safe, null);
				safeView = view;
				// No reference to this presenter is kept, so onDestory and notifyDataSetChanged
				// never release it.
				new ItemSafePresenterImpl(dataList.get(position), view, context,
						top_line);
			}
			break;

		case 3:// 人数统计
			if (keliuView != null && keliuIndex == position) {
				view = keliuView;
			} else {
				keliuIndex = position;
				view = inflater.inflate(R.layout.shop_item_keliu, null);
				keliuView = view;
				RelativeLayout rlChart = (RelativeLayout) view
						.findViewById(R.id.shop_count_rl_chart);
				TextView tvDetail = (TextView) view
						.findViewById(R.id.tv_detail);
				TextView tvTodaySum = (TextView) view
						.findViewById(R.id.shop_count_tv_todaysum);
				TextView tvYesterdaySum = (TextView) view
						.findViewById(R.id.shop_count_tv_yesterdaysum);
				TextView tvDifferent = (TextView) view
						.findViewById(R.id.shop_count_tv_different);
				TextView tvDifferentPercent = (TextView) view
						.findViewById(R.id.shop_count_tv_differentpercent);

				// The menu is built before the listener is attached, for the same reason as in the
				// video row.
				initKeLiuMenu(tvDetail);
				tvDetail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps that isFastClick reports as too quick are dropped.
						if (JXButtonUtils.isFastClick()) {
							return;
						}
						droppyMenuKeLiu.show();
					}
				});
				// The shop must already be set through setShop, because its scene id is read here
				// and a null shop throws NullPointerException.
				new KeLiuPresenterImpl(rlChart, context, shop.getSceneId()
						+ "", top_line, tvTodaySum, tvYesterdaySum,
						tvDifferent, tvDifferentPercent);
			}
			break;
		case 1:// 布防
			// The defence row is cached without a position, so every defence item receives the
			// first defence row that was built.
			if (defenceView != null) {
				view = defenceView;
			} else {
				view = inflater.inflate(R.layout.shop_module_defence, null);
				defenceView = view;
				defencePresenter = new ItemDefencePresenterImpl(context,
						dataList.get(position), defenceView);
			}
			break;
		default:
			// Any other type gets a newly inflated fallback layout on every call, with no cache
			// and no presenter.
			view = inflater.inflate(R.layout.carinfo_item_ad, null);
			break;
		}
		return view;
	}
	
	/**
	 * 重新播放当前选中的通道
	 */
	public void playVideo1(){
		// Restarts the stream from the presenter's static listBean under a new random session id.
		// A video row must already exist because viewHolder_video is dereferenced, and a
		// non-numeric port makes Integer.valueOf throw NumberFormatException.
		if(VideoPresenter.listBean!=null){
			if(viewHolder_video.playSurfaceView!=null){
				viewHolder_video.playSurfaceView.StartRealPlay(UUID.randomUUID().toString(),
						VideoPresenter.listBean.getVideoAddress(), Integer.valueOf(VideoPresenter.listBean.getVideoPort()), VideoPresenter.listBean.getHostId(),VideoPresenter.listBean.getChannelIndex(),0);
			}
		}
	}

	/**
	 * Stores the shop that people-count rows and provideShop read, and forwards its scene id as
	 * text to the money presenter if one exists.
	 */
	public void setShop(HostShopModel shop, int isHaveDefence) {
		this.shop = shop;
		this.isHaveDefence = isHaveDefence;
		if(moneyPresenter!=null){
			moneyPresenter.setShopId(shop.getSceneId()+"");
		}
	}

	/**
	 * 销毁各个模块的 presenter
	 */
	public void onDestory() {
		// Each presenter is released only if its row was built; the cached views themselves remain
		// set.
		if (defencePresenter != null) {
			defencePresenter.onDestory();
		}
		if (moneyPresenter != null) {
			moneyPresenter.onDestory();
		}
		if (videoPresenter != null) {
			videoPresenter.onDestory();
		}
		if(presenter_lock!=null){
			presenter_lock.onDestory();
		}
	}

	/**
	 * 回调，发送消息
	 */
	public void sendMessage(String groupId) {
		// Does nothing until a defence row has been built.
		if (defencePresenter != null) {

			defencePresenter.sendMessage(groupId);
		}
	}

	private int isHaveDefence;

	@Override
	public HostShopModel provideShop() {
		return this.shop;
	}

	/**
	 * 开锁成功后更新门锁图标
	 */
	public void openLockSuc(Integer serverId){
		Log.i("------", "开锁成功222");
		// Acts only when both the lock presenter and the lock holder exist, passing the lock icon
		// and false to the presenter.
		if(presenter_lock!=null){
			if(viewHolder_lock!=null){
				presenter_lock.openLockSuc(serverId,viewHolder_lock.image_lock,false);
			}
		}
	}

	/**
	 * Widgets of the single cached video row, shared by that row's listeners and by the public
	 * accessors below.
	 */
	class ViewHolder_Video {
		PlaySurfaceView playSurfaceView;
		LinearLayout linearLayout;
		TextView shop_dattail_videoName;
		TextView textView_shopdettails_replay;
		ImageView shopdetails_video_cutpicture, shopdetails_video_play,
				shopdetails_video_fullscreen;
		LinearLayout shopdetails_video_showlinear;
		TextView video_currentnet;
		ImageView shopPlaySurface_tupian;
	}

	class ViewHolder_Lock {
		LinearLayout layout_recode_lock, layout_sendPassword_lock;
		ImageView image_lock;
		TextView textView_lock;
	}

	public void showVideoControl() {
		if (viewHolder_video != null) {
			if (viewHolder_video.shopdetails_video_showlinear != null) {
				viewHolder_video.shopdetails_video_showlinear
						.setVisibility(View.VISIBLE);
			}
		}
	}

	public void hideVideoControl() {
		if (viewHolder_video != null) {
			if (viewHolder_video.shopdetails_video_showlinear != null) {
				viewHolder_video.shopdetails_video_showlinear
						.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns null until a video row has been built.
	 */
	public SurfaceHolder getPlaySurfaceHolder() {
		if (viewHolder_video != null) {
			if (viewHolder_video.playSurfaceView != null) {
				return viewHolder_video.playSurfaceView.getHolder();
			}
		}
		return null;
	}
	
	public PlaySurfaceView getPlaySurfaceView(){
		if(viewHolder_video!=null){
			return viewHolder_video.playSurfaceView;
		}
		return null;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Clears the presenter's static selection and drops every cached row, so the next getView
		// call for each type inflates a new row and presenter.
		VideoPresenter.currentIndex = -1;
		if (view_video != null) {
			// The surface is hidden and its reference cleared, so getPlaySurfaceView returns null
			// until a video row is built again.
			if(viewHolder_video.playSurfaceView!=null){
				viewHolder_video.playSurfaceView.setVisibility(View.GONE);
				viewHolder_video.playSurfaceView = null;
			}
			if(videoPresenter!=null){
				videoPresenter.onDestory();
			}
			view_video = null;
		}
		if (view_lock != null) {
			view_lock = null;
			if(presenter_lock!=null){
				presenter_lock.onDestory();
			}
		}
		if (safeView != null) {
			safeView = null;
		}
		if (defenceView != null) {
			defenceView = null;
			if(defencePresenter!=null){
				defencePresenter.onDestory();
			}
		}
		if (view_monney != null) {
			view_monney = null;
			if(moneyPresenter!=null){
				moneyPresenter.onDestory();
			}
		}
		if (view_goods != null) {
			view_goods = null;

		}
		if (keliuView != null) {
			keliuView = null;
		}
	}

	/**
	 * Builds a drop-down with entries 0 and 1 separated by a line. triggerOnAnchorClick(false)
	 * leaves opening to the anchor's own click listener, and each entry shows its label as a
	 * toast.
	 */
	private void initVideoMenu(TextView view) {
		DroppyMenuPopup.Builder builder = new DroppyMenuPopup.Builder(context,
				view);
		View menuView_0 = LayoutInflater.from(context).inflate(
				R.layout.item_droppy_1, null, false);
		TextView dataTv = (TextView) menuView_0.findViewById(R.id.tv_data);
		dataTv.setText("客流回放");
		View menuView_1 = LayoutInflater.from(context).inflate(
				R.layout.item_droppy_1, null, false);
		TextView monthTv = (TextView) menuView_1.findViewById(R.id.tv_data);
		monthTv.setText("通道排序");
		builder.addMenuItem(
				new DroppyMenuCustomItem(menuView_0).setId(0).setClickable(true))
				.addSeparator()
				.addMenuItem(
						new DroppyMenuCustomItem(menuView_1).setId(1)
								.setClickable(true))
				.setPopupAnimation(new DroppyFadeInAnimation())
				.triggerOnAnchorClick(false)
				.setOnClick(new DroppyClickCallbackInterface() {
					@Override
					public void call(View v, int id) {
						switch (id) {
						case 0:
							ToastAndLogUtil.toastMessage("客流回放");
							break;
						case 1:
							ToastAndLogUtil.toastMessage("通道排序");
							break;
						}
					}
				});
		droppyMenuVideo = builder.build();
	}

	/**
	 * Same structure as initVideoMenu, with the people-count row's two entries.
	 */
	private void initKeLiuMenu(TextView view) {
		DroppyMenuPopup.Builder builder = new DroppyMenuPopup.Builder(context,
				view);
		View menuView_0 = LayoutInflater.from(context).inflate(
				R.layout.item_droppy_1, null, false);
		TextView dataTv = (TextView) menuView_0.findViewById(R.id.tv_data);
		dataTv.setText("查看详情");
		View menuView_1 = LayoutInflater.from(context).inflate(
				R.layout.item_droppy_1, null, false);
		TextView monthTv = (TextView) menuView_1.findViewById(R.id.tv_data);
		monthTv.setText("客流设置");
		builder.addMenuItem(
				new DroppyMenuCustomItem(menuView_0).setId(0).setClickable(true))
				.addSeparator()
				.addMenuItem(
						new DroppyMenuCustomItem(menuView_1).setId(1)
								.setClickable(true))
				.setPopupAnimation(new DroppyFadeInAnimation())
				.triggerOnAnchorClick(false)
				.setOnClick(new DroppyClickCallbackInterface() {
					@Override
					public void call(View v, int id) {
						switch (id) {
						case 0:
							ToastAndLogUtil.toastMessage("查看详情");
							break;
						case 1:
							ToastAndLogUtil.toastMessage("客流设置");
							break;
						}
					}
				});
		droppyMenuKeLiu = builder.build();
	}
}
