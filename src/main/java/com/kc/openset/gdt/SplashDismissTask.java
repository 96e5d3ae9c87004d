/*
 * Runnable that passes a splash dismissal on to the caller's onClose, without any report.
 */
package com.kc.openset.gdt;

public class SplashDismissTask implements Runnable {
	private final SplashAdListener splash;

	public SplashDismissTask(SplashAdListener splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		splash.listener.onClose();
	}
}
