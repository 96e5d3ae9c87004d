package com.kc.openset.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETDrawInformationListener;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the GDT ad objects with this adapter's listeners and keeps the latest of each kind, so
 * the listeners can reach the ad they belong to and the caller can show or release it.
 */
public class GdtAdLoader {
	private UnifiedBannerView bannerAd;
	private UnifiedInterstitialAD interstitialAd;
	private RewardVideoAD rewardVideoAd;
	private SplashAD splashAd;
	private final List<NativeExpressADView> feedViews = new ArrayList<>();
	// The pageId of the full-screen video request, the key of its onVideoEnd.
	private String fullVideoPageId;

	public UnifiedBannerView getBannerAd() {
		return bannerAd;
	}

	public UnifiedInterstitialAD getInterstitialAd() {
		return interstitialAd;
	}

	public RewardVideoAD getRewardVideoAd() {
		return rewardVideoAd;
	}

	public SplashAD getSplashAd() {
		return splashAd;
	}

	public List<NativeExpressADView> getFeedViews() {
		return feedViews;
	}

	public String getFullVideoPageId() {
		return fullVideoPageId;
	}

	public void addFeedVideo(Activity activity, NativeExpressADView view, OSETInformationListener listener) {
		view.setMediaListener(new NativeExpressVideoListener(this, activity, listener));
	}

	/**
	 * Puts a banner of the given height into the container, in place of this loader's previous
	 * banner.
	 */
	public void showBanner(Activity activity, ViewGroup container, int height, String adId, String pageId, OSETListener listener, SDKItemLoadListener loadListener) {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		bannerAd = new UnifiedBannerView(activity, adId, new BannerAdListener(this, activity, adId, pageId, listener, loadListener));
		container.addView(bannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		bannerAd.loadAD();
	}

	/**
	 * Loads an interstitial; InterstitialAdListener shows it as soon as it is received.
	 */
	public void showInterstitial(Activity activity, String adId, String pageId, OSETListener listener, SDKItemLoadListener loadListener) {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		interstitialAd = new UnifiedInterstitialAD(activity, adId, new InterstitialAdListener(this, activity, loadListener, adId, pageId, listener));
		interstitialAd.loadAD();
	}

	/**
	 * Loads a full-screen video; the caller's onLoad tells it that showFullVideo may be called.
	 */
	public void loadFullVideo(Activity activity, String adId, String pageId, OSETVideoListener listener, SDKItemLoadListener loadListener) {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		fullVideoPageId = pageId;
		interstitialAd = new UnifiedInterstitialAD(activity, adId, new InterstitialVideoAdListener(this, activity, loadListener, adId, pageId, listener));
		interstitialAd.setMediaListener(new InterstitialMediaListener(this, activity, listener));
		interstitialAd.loadFullScreenAD();
	}

	public void showFullVideo(Activity activity) {
		interstitialAd.showFullScreenAD(activity);
	}

	/**
	 * Loads a reward video; the caller's onLoad tells it that showRewardVideo may be called.
	 */
	public void loadRewardVideo(Activity activity, String adId, String pageId, OSETVideoListener listener, SDKItemLoadListener loadListener) {
		if (rewardVideoAd != null) {
			rewardVideoAd.destroy();
		}
		rewardVideoAd = new RewardVideoAD(activity, adId, new RewardVideoAdListener(this, activity, loadListener, adId, pageId, listener, false));
		rewardVideoAd.loadAD();
	}

	public void showRewardVideo(Activity activity) {
		rewardVideoAd.showAD(activity);
	}

	/**
	 * Loads up to count native express views; width and height are in pixels, 0 leaves them to
	 * the container and the ad.
	 */
	public void loadFeed(Activity activity, int width, int height, String adId, String pageId, int count, OSETInformationListener listener, SDKItemLoadListener loadListener) {
		ADSize size = new ADSize(width > 0 ? width : ADSize.FULL_WIDTH, height > 0 ? height : ADSize.AUTO_HEIGHT);
		new NativeExpressAD(activity, size, adId, new NativeExpressAdListener(this, activity, loadListener, listener, adId, pageId)).loadAD(count);
	}

	public void loadDrawFeed(Activity activity, String adId, String pageId, int count, OSETDrawInformationListener listener, SDKItemLoadListener loadListener) {
		new NativeUnifiedAD(activity, adId, new DrawFeedAdListener(this, activity, adId, pageId, listener, loadListener)).loadData(count);
	}

	public void showSplash(Activity activity, ViewGroup container, String adId, String pageId, OSETListener listener, SDKItemLoadListener loadListener) {
		splashAd = new SplashAD(activity, adId, new SplashAdListener(this, activity, adId, pageId, listener, loadListener));
		splashAd.fetchAndShowIn(container);
	}

	/**
	 * Releases every ad this loader keeps; pending callbacks of those ads are dropped.
	 */
	public void destroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.destroy();
		}
		for (NativeExpressADView view : feedViews) {
			view.destroy();
		}
		feedViews.clear();
	}
}
