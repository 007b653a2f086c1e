/*
 * Shows the achievement badge screen. Every badge starts dimmed and is drawn fully opaque and
 * tagged "Y" once it appears in an earned list. initViews hides achievement groups by the user's
 * role code, dims all badges, makes the popup frame close on touch and requests the earned list,
 * which showAchievedBadges applies. Taps go through doClick: a badge tap sends that badge's code
 * to the server only if the badge carries a tag, while a group's hint row fills the three popup
 * lines with that group's three tiers and shows the popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AchievementBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MyAchievement extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	/**
	 * Overlay that doClick shows with a group's tier descriptions; any touch on it hides it again.
	 */
	private View popupFrame;
	/**
	 * Group containers; initViews hides some of them by role, but no branch hides dlLayout.
	 */
	private LinearLayout dlLayout;
	private LinearLayout rkLayout;
	private LinearLayout csLayout;
	private LinearLayout jkLayout;
	private LinearLayout xfsLayout;
	private LinearLayout cjsjLayout;
	private LinearLayout wcrwLayout;
	private LinearLayout ygLayout;
	/**
	 * The three popup lines, filled in tier order by doClick.
	 */
	private TextView topText;
	private TextView middleText;
	private TextView bottomText;
	private ImageView headerImage;
	/**
	 * Values for ImageView.setAlpha(int) on a 0–255 scale: 50 draws a badge faint, and 255 draws
	 * it fully opaque.
	 */
	int TRANSLUCENT = 50;
	int TRANSPARENT = 255;

	@Override
	public void initLayout() {
		setContentView(R.layout.myachiecement);
	}

	@Override
	public void initViews() {
		headerImage = (ImageView) findViewById(R.id.dlcj);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("我的成就");
		dlLayout = (LinearLayout) findViewById(R.id.dl_ly);
		rkLayout = (LinearLayout) findViewById(R.id.rk_ly);
		csLayout = (LinearLayout) findViewById(R.id.cs_ly);
		jkLayout = (LinearLayout) findViewById(R.id.jk_ly);
		xfsLayout = (LinearLayout) findViewById(R.id.xfs_ly);
		cjsjLayout = (LinearLayout) findViewById(R.id.cjsj_ly);
		wcrwLayout = (LinearLayout) findViewById(R.id.wcrw_ly);
		ygLayout = (LinearLayout) findViewById(R.id.yg_ly);
		topText = (TextView) findViewById(R.id.tong_text);
		middleText = (TextView) findViewById(R.id.yin_text);
		bottomText = (TextView) findViewById(R.id.jin_text);
		// the user type decides which achievement groups are shown
		String userRolecode = MyApp.getUserInfo("yhlx");
		// Example: role "01" keeps every group except ygLayout, "02" keeps only dlLayout and
		// ygLayout, and any other code keeps only dlLayout.
		if (userRolecode.equals("01")) {
			ygLayout.setVisibility(View.GONE);
		} else if (userRolecode.equals("02")) {
			rkLayout.setVisibility(View.GONE);
			csLayout.setVisibility(View.GONE);
			jkLayout.setVisibility(View.GONE);
			xfsLayout.setVisibility(View.GONE);
			cjsjLayout.setVisibility(View.GONE);
			wcrwLayout.setVisibility(View.GONE);
		} else {
			rkLayout.setVisibility(View.GONE);
			csLayout.setVisibility(View.GONE);
			jkLayout.setVisibility(View.GONE);
			xfsLayout.setVisibility(View.GONE);
			cjsjLayout.setVisibility(View.GONE);
			wcrwLayout.setVisibility(View.GONE);
			ygLayout.setVisibility(View.GONE);
		}

		// All badges are dimmed before the request is sent, so a badge stays faint unless
		// showAchievedBadges later lights it.
		dimAllBadges();
		popupFrame = findViewById(R.id.frame);

		popupFrame.setOnTouchListener(new FrameTouchListener());

		loadAchievements();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new AchievementFinishListener(this));
	}

	/**
	 * Posts the login code as userId and the badge code as rych to setShowOneRych, and passes the
	 * display name to BindResponseHandler. In this class only showAchievedBadges sets a tag, so a
	 * tap on a badge it did not light returns here without a request.
	 */
	private void submitRych(String rych, View iamgeView, String name) {
		// only earned badges carry a tag
		if (iamgeView.getTag() == null || iamgeView.getTag().equals("")||iamgeView.getTag().equals("null")) {
			return;
		}
		RequestParams params=new RequestParams();
		String url = AppConfig.URL + "mobile/setShowOneRych.do?";
		params.put("userId", MyApp.getUserInfo("logincode"));
		params.put("rych", rych);
		MyApp.showProgressDialog(this);
		MyApp.httpClient.post(url,params, new BindResponseHandler(this,name));
	}

	/**
	 * The user id is appended to the query string by hand, so it is URL-encoded here.
	 */
	private void loadAchievements() {
		MyApp.showProgressDialog(this);
		String url = "";
		try {
			url = AppConfig.URL + "mobile/queryGrzxRych.do?userId="
					+ URLEncoder.encode(MyApp.getUserInfo("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// No RequestParams are passed; the user id already sits in the query string built above.
		MyApp.httpClient.get(url,new AchievementResponseHandler(this));
	}

	/**
	 * Sets all 24 badge images, three tiers for each of the prefixes DL, CT, CR, CD, CC, CRW, CY
	 * and CF, to the faint alpha. This includes badges inside groups hidden for the current role.
	 */
	private void dimAllBadges() {
		ImageView badgImageView = (ImageView) findViewById(R.id.DL01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.DL02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.DL03);
		badgImageView.setAlpha(TRANSLUCENT);

		badgImageView = (ImageView) findViewById(R.id.CT01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CT02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CT03);
		badgImageView.setAlpha(TRANSLUCENT);

		badgImageView = (ImageView) findViewById(R.id.CR01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CR02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CR03);
		badgImageView.setAlpha(TRANSLUCENT);

		badgImageView = (ImageView) findViewById(R.id.CD01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CD02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CD03);
		badgImageView.setAlpha(TRANSLUCENT);

		badgImageView = (ImageView) findViewById(R.id.CC01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CC02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CC03);
		badgImageView.setAlpha(TRANSLUCENT);

		badgImageView = (ImageView) findViewById(R.id.CRW01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CRW02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CRW03);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CY01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CY02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CY03);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CF01);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CF02);
		badgImageView.setAlpha(TRANSLUCENT);
		badgImageView = (ImageView) findViewById(R.id.CF03);
		badgImageView.setAlpha(TRANSLUCENT);
	}

	/**
	 * Writes the number of received entries to the count text, then matches each entry's rychbh
	 * code against the 24 badge ids and makes the matching image fully opaque with tag "Y", which
	 * lets a later tap pass submitRych's guard. A code with no matching badge is skipped but still
	 * counted, and a repeated code only reapplies the same change. Example: entries DL01, CT02 and
	 * an unknown code show "3" and light two badges.
	 */
	protected void showAchievedBadges(ArrayList<AchievementBean> achievements) {
		TextView achievedNum = (TextView) findViewById(R.id.tishi);
		achievedNum.setText("" + achievements.size());
		for (int i = 0; i < achievements.size(); i++) {
			String rych = achievements.get(i).getRychbh();
			ImageView badgImageView = null;
			if (rych.equals("DL01")) {
				badgImageView = (ImageView) findViewById(R.id.DL01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("DL02")) {
				badgImageView = (ImageView) findViewById(R.id.DL02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("DL03")) {
				badgImageView = (ImageView) findViewById(R.id.DL03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CT01")) {
				badgImageView = (ImageView) findViewById(R.id.CT01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CT02")) {
				badgImageView = (ImageView) findViewById(R.id.CT02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CT03")) {
				badgImageView = (ImageView) findViewById(R.id.CT03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CF01")) {
				badgImageView = (ImageView) findViewById(R.id.CF01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CF02")) {
				badgImageView = (ImageView) findViewById(R.id.CF02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CF03")) {
				badgImageView = (ImageView) findViewById(R.id.CF03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CR01")) {
				badgImageView = (ImageView) findViewById(R.id.CR01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CR02")) {
				badgImageView = (ImageView) findViewById(R.id.CR02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CR03")) {
				badgImageView = (ImageView) findViewById(R.id.CR03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CD01")) {
				badgImageView = (ImageView) findViewById(R.id.CD01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CD02")) {
				badgImageView = (ImageView) findViewById(R.id.CD02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CD03")) {
				badgImageView = (ImageView) findViewById(R.id.CD03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CC01")) {
				badgImageView = (ImageView) findViewById(R.id.CC01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CC02")) {
				badgImageView = (ImageView) findViewById(R.id.CC02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CC03")) {
				badgImageView = (ImageView) findViewById(R.id.CC03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CRW01")) {
				badgImageView = (ImageView) findViewById(R.id.CRW01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CRW02")) {
				badgImageView = (ImageView) findViewById(R.id.CRW02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CRW03")) {
				badgImageView = (ImageView) findViewById(R.id.CRW03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}

			else if (rych.equals("CY01")) {
				badgImageView = (ImageView) findViewById(R.id.CY01);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CY02")) {
				badgImageView = (ImageView) findViewById(R.id.CY02);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			} else if (rych.equals("CY03")) {
				badgImageView = (ImageView) findViewById(R.id.CY03);
				badgImageView.setAlpha(TRANSPARENT);
				badgImageView.setTag("Y");
			}
		}

	}

	/**
	 * Dispatches taps by view id. Each of the 24 badge ids passes its code and display name to
	 * submitRych. Each of the eight hint rows whose id ends in ts_ly fills the popup with its
	 * group's three tiers and shows it. Any other id is ignored.
	 */
	public void doClick(View view) {
		switch (view.getId()) {
		case R.id.DL01:
			submitRych("DL01", view, "初来乍到");
			break;
		case R.id.DL02:
			submitRych("DL02", view, "兢兢业业");
			break;
		case R.id.DL03:
			submitRych("DL03", view, "干劲冲天");
			break;
		case R.id.CT01:
			submitRych("CT01", view, "初具慧眼");
			break;
		case R.id.CT02:
			submitRych("CT02", view, "眼观六路");
			break;
		case R.id.CT03:
			submitRych("CT03", view, "长目飞耳");
			break;
		case R.id.CR01:
			submitRych("CR01", view, "袅袅炊烟");
			break;
		case R.id.CR02:
			submitRych("CR02", view, "比肩接踵");
			break;
		case R.id.CR03:
			submitRych("CR03", view, "门庭若市");
			break;
		case R.id.CD01:
			submitRych("CD01", view, "富商大贾");
			break;
		case R.id.CD02:
			submitRych("CD02", view, "商铺林立");
			break;
		case R.id.CD03:
			submitRych("CD03", view, "商贾云集");
			break;
		case R.id.CC01:
			submitRych("CC01", view, "采集能手");
			break;
		case R.id.CC02:
			submitRych("CC02", view, "采集达人");
			break;
		case R.id.CC03:
			submitRych("CC03", view, "采集标兵");
			break;
		case R.id.CRW01:
			submitRych("CRW01", view, "任务能手");
			break;
		case R.id.CRW02:
			submitRych("CRW02", view, "任务达人");
			break;
		case R.id.CRW03:
			submitRych("CRW03", view, "任务标兵");
			break;
		case R.id.CY01:
			submitRych("CY01", view, "精兵悍将");
			break;
		case R.id.CY02:
			submitRych("CY02", view, "兵多将广");
			break;
		case R.id.CY03:
			submitRych("CY03", view, "百万雄师");
			break;
		case R.id.CF01:
			submitRych("CF01", view, "深宅大院");
			break;
		case R.id.CF02:
			submitRych("CF02", view, "鳞次栉比");
			break;
		case R.id.CF03:
			submitRych("CF03", view, "高楼林立");
			break;
		// Hint rows only change text and visibility; they send no request.
		case R.id.dlts_ly:
			topText.setText("初来乍到：第一次登录");
			middleText.setText("兢兢业业：连续登陆7天");
			bottomText.setText("干劲冲天：连续登陆30天");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.rkts_ly:
			topText.setText("袅袅炊烟：采集一条实有人口");
			middleText.setText("比肩接踵：累计采集50条实有人口");
			bottomText.setText("门庭若市：累计采集100条实有人口");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.csts_ly:
			topText.setText("富商大贾：采集一条治安场所");
			middleText.setText("商铺林立：累计采集50条治安场所");
			bottomText.setText("商贾云集：累计采集100条治安场所");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.jkts_ly:
			topText.setText("初具慧眼：采集一条监控探头");
			middleText.setText("眼观六路：累计采集50条监控探头");
			bottomText.setText("长目飞耳：累计采集100条监控探头");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.xfsts_ly:
			topText.setText("增砖添瓦：采集一条消防栓");
			middleText.setText("添枝增叶：累计采集50条消防栓");
			bottomText.setText("日增月益：累计采集100条消防栓");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.cjsjts_ly:
			topText.setText("采集能手：一天采集20条数据");
			middleText.setText("采集达人：一天采集50条数据");
			bottomText.setText("采集标兵：一天采集100条数据");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.wcrwts_ly:
			topText.setText("任务能手：一天完成2条任务");
			middleText.setText("任务达人：一天完成5条任务");
			bottomText.setText("任务标兵：一天完成20条任务");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		case R.id.ygts_ly:
			topText.setText("精兵悍将：录入10条员工");
			middleText.setText("兵多将广：录入50条员工");
			bottomText.setText("百万雄师：录入100条员工");
			popupFrame.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the popup on any touch, whatever its action, and returns true so the frame consumes
	 * the event.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private class FrameTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			popupFrame.setVisibility(View.GONE);
			return true;
		}
	}

}
