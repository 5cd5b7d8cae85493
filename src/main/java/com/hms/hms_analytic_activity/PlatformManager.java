/*
 * Serves three ad position ids from an eagerly built singleton; the getters read package-visible,
 * non-final statics, so a value reassigned in this package shows in every later call.
 */
package com.hms.hms_analytic_activity;

/**
 * The app's vivo ad position ids.
 */
public final class PlatformManager {

	private static final PlatformManager INSTANCE = new PlatformManager();

	static String BANNER_ID = "banner-position-id";
	static String INTERSTITIAL_ID = "interstitial-position-id";
	static String REWARD_ID = "reward-position-id";

	public static PlatformManager getInstance() {
		return INSTANCE;
	}

	public String bannerId() {
		return BANNER_ID;
	}

	public String interstitialId() {
		return INTERSTITIAL_ID;
	}

	public String rewardId() {
		return REWARD_ID;
	}
}
