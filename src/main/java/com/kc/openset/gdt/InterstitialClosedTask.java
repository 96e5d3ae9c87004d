/*
 * Runnable that passes an interstitial close on to the caller's onClose, without any report.
 */
package com.kc.openset.gdt;

public class InterstitialClosedTask implements Runnable {
	private final InterstitialAdListener interstitial;

	public InterstitialClosedTask(InterstitialAdListener interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void run() {
		interstitial.listener.onClose();
	}
}
