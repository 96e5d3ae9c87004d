/*
 * Runnable that passes a banner close on to the caller's onClose, without sending any report.
 */
package com.kc.openset.gdt;

public class BannerClosedTask implements Runnable {
	private final BannerAdListener banner;

	public BannerClosedTask(BannerAdListener banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.listener.onClose();
	}
}
