/*
 * Shows an ad content view over a web view. Once the landing page loads, the content view is
 * hidden and the page shows in the web view with a progress strip and, in display mode 1, a
 * toolbar. loadLandingPage is the one switch between these states: it acts only while the content
 * view is visible and then hides it. Touches go from onTouchEvent into a(MotionEvent), which
 * clicks the dismiss or call-to-action button or logs a tap. The parent container is held as a
 * weak reference taken on attach, and the toolbar callback and c() read it.
 */
package com;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.i_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FullscreenAdView extends com.facebook.ads.internal.view.component.a.l {

    public static final int PROGRESS_HEIGHT = (int) (4 * com.facebook.ads.internal.w.b.x.b);
    public final com.facebook.ads.internal.s.c eventLogger;
    public final com.facebook.ads.internal.view.i.c.f dismissButton;
    public final com.facebook.ads.internal.x.a trackingParams;
    public final String adId;
    public final com.facebook.ads.internal.w.b.w touchHandler;
    public final String clickUrl;
    public final int displayMode;
    public final com.facebook.ads.internal.view.b.f webView;
    public final FrameLayout expandedContainer;
    public final AdContentView contentView;
    @Nullable
    public final com.facebook.ads.internal.view.component.a.m ctaButton;
    /**
     * Set in onAttachedToWindow, and only when the parent is of type u.
     */
    public WeakReference<com.facebook.ads.internal.view.u> containerRef;
    /**
     * True from construction and from each page-start callback until the page-finished callback;
     * progress updates are ignored while it is false.
     */
    public boolean pageLoading;
    /**
     * Records whether the last ACTION_DOWN landed on the call-to-action button, so a click needs
     * both the press and the release on it.
     */
    public boolean ctaTouchStarted;

    public FullscreenAdView(com.facebook.ads.internal.view.component.a.e config,
                            com.facebook.ads.internal.adapters.b.h adInterface, int layoutId, int xmlLayoutId,
                            final com.facebook.ads.internal.a.i landingLoader, boolean initialLoad) {
        super(config.a);
        pageLoading = true;
        eventLogger = config.b;
        dismissButton = (com.facebook.ads.internal.view.i.c.f) config.k;
        trackingParams = config.f;
        adId = config.d.c();
        touchHandler = config.g;
        clickUrl = config.d.a().d();
        displayMode = config.i;
        com.facebook.ads.internal.w.b.x.a((View) this, 0);
        LinearLayout container = new LinearLayout(config.a);
        FrameLayout.LayoutParams containerLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, containerLayoutParams);
        final i_2 toolbar =
                new i_2(config.a, config.c, i_2.a.CROSS);
        toolbar.setCloseButtonStyle(i_2.a.DOWN_ARROW);
        toolbar.a(config.d.a(), config.d.c(), 0);
        toolbar.a(adInterface, true);
        toolbar.b(false);
        toolbar.setToolbarListener(
                new i_2.b() {
                    @Override
                    public void a() {
                        // Calls the parent's a() and, only if the content view is already hidden,
                        // logs event r with the tracking params and touch data.
                        if (containerRef.get() != null) {
                            containerRef.get().a();
                            if (contentView.getVisibility() != View.VISIBLE) {
                                Map<String, String> params = new HashMap<>();
                                trackingParams.a(params);
                                params.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
                                eventLogger.r(adId, params);
                            }
                        }
                    }
                });
        LinearLayout.LayoutParams containerLayoutParams2 =
                new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        expandedContainer = new FrameLayout(config.a);
        container.addView(expandedContainer, containerLayoutParams2);
        com.facebook.ads.internal.w.b.x.a((View) expandedContainer, -433903825);
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only display mode 1 gets the toolbar; its container starts invisible, a() shows it and
        // b() hides it.
        if (config.i == 1) {
            expandedContainer.addView(toolbar, frameLayoutParams);
            expandedContainer.setVisibility(View.INVISIBLE);
        }
        final FrameLayout progressContainer = new FrameLayout(config.a);
        FrameLayout.LayoutParams containerLayoutParams3 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, PROGRESS_HEIGHT);
        final com.facebook.ads.internal.view.b.b progressBar = new com.facebook.ads.internal.view.b.b(
                config.a, null, android.R.attr.progressBarStyleHorizontal);
        progressContainer.addView(progressBar, containerLayoutParams2);
        LinearLayout.LayoutParams containerLayoutParams4 = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView =
                new com.facebook.ads.internal.view.b.f(config.a, new com.facebook.ads.internal.view.b.f.a() {
                    @Override
                    public void a(String url) {
                        pageLoading = true;
                        progressContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void a(int progress) {
                        // Progress reported after the page finished is ignored until a new page
                        // starts.
                        if (pageLoading) {
                            progressBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void c(String url) {
                        // Forces the bar to full and hides the strip when the page finishes.
                        progressBar.setProgress(100);
                        pageLoading = false;
                        progressContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void b(String url) {
                    }
                });
        webView.addView(progressContainer, containerLayoutParams3);
        container.addView(webView, containerLayoutParams4);
        containerLayoutParams.gravity = Gravity.CENTER;
        contentView =
                new AdContentView(
                        config, adInterface, layoutId, xmlLayoutId, new a_2.a() {
                    @Override
                    public void a() {
                        loadLandingPage(landingLoader);
                    }
                });
        ctaButton = contentView.adLayout.getSwipeUpCtaButton();
        FrameLayout.LayoutParams containerLayoutParams5 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // In mode 1 the content view is pushed down by i_2.a_4; otherwise it fills the whole view.
        containerLayoutParams5.setMargins(
                0,
                config.i == 1 ? i_2.a_4 : 0, 0, 0);
        addView(contentView, containerLayoutParams5);
        // Otherwise the page loads only when the content view's callback fires.
        if (initialLoad) {
            loadLandingPage(landingLoader);
        }
    }

    @Override
    public void a() {
        // Only while the ad content is showing: clicks the call-to-action button if the layout has
        // one, and logs event q.
        if (contentView.getVisibility() == VISIBLE) {
            if (ctaButton != null) {
                ctaButton.performClick();
            }

            final Map<String, String> params = new HashMap<>();
            trackingParams.a(params);
            params.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
            eventLogger.q(adId, params);
        }
        // Shows the toolbar container in every case and then calls b() on the parent, which must
        // be of type u for the cast.
        expandedContainer.setVisibility(View.VISIBLE);
        ((com.facebook.ads.internal.view.u) getParent()).b();
    }

    @Override
    public void a(MotionEvent motionEvent) {
        // Touches on the dismiss button are kept from the touch handler; all others are passed to
        // it first.
        final boolean touchedDismiss = isTouchInside(motionEvent, dismissButton);
        if (!touchedDismiss) {
            touchHandler.a(motionEvent, this, this);
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // isTouchInside returns false when ctaButton is null or the content view is hidden.
            ctaTouchStarted = isTouchInside(motionEvent, ctaButton);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On release, dismiss wins over the call-to-action button, and the button also needs
            // the press to have started on it; e.g. a press that starts outside and is released on
            // the button logs event d instead.
            if (touchedDismiss) {
                dismissButton.performClick();
                return;
            } else if (ctaButton != null && isTouchInside(motionEvent, ctaButton) && ctaTouchStarted) {
                ctaButton.performClick();
                return;
            }

            // Any release not handled above is logged as event d, including every release once the
            // landing page shows, since isTouchInside is then false.
            final Map<String, String> params = new HashMap<>();
            trackingParams.a(params);
            params.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
            eventLogger.d(adId, params);
        }
    }

    @Override
    public void b() {
        expandedContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean c() {
        // In mode 1 with a parent, this returns false when the parent's c() is true; otherwise it
        // steps back in the web view or calls the parent's a(), and consumes the press. Mode 2
        // only steps back through page history.
        if (displayMode == 1 && containerRef.get() != null) {
            if (containerRef.get().c()) {
                return false;
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else if (containerRef.get() != null) {
                containerRef.get().a();
            }
            return true;
        } else if (displayMode == 2 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean d() {
        // True once the landing page has replaced the content view.
        return contentView.getVisibility() != VISIBLE;
    }

    @Override
    public void e() {
        webView.onPause();
    }

    @Override
    public void f() {
        webView.onResume();
    }

    @Override
    public void g() {
        webView.destroy();
    }

    public final void loadLandingPage(final com.facebook.ads.internal.a.i clickHandler) {
        // The visibility check makes this run once, because the content view is hidden before the
        // URL loads.
        if (contentView.getVisibility() == VISIBLE) {
            Map<String, String> data = new HashMap<>();
            trackingParams.a(data);
            data.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
            // The loader gets the tracking params and touch data before its URL is read and
            // loaded.
            clickHandler.a(data);
            contentView.setVisibility(INVISIBLE);
            webView.loadUrl(clickHandler.c().toString());
            clickHandler.a();
        }
    }

    public final boolean isTouchInside(MotionEvent motionEvent, @Nullable View view) {
        if (view == null) {
            return false;
        }

        int[] viewLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        // Compares raw screen coordinates with the view's on-screen box, edges included; e.g. a
        // view at x 100 with width 50 accepts rawX from 100 to 150.
        boolean touchedX = motionEvent.getRawX() >= viewLoc[0]
                && motionEvent.getRawX() <= viewLoc[0] + view.getWidth();
        boolean touchedY = motionEvent.getRawY() >= viewLoc[1]
                && motionEvent.getRawY() <= viewLoc[1] + view.getHeight();
        return touchedX && touchedY && contentView.getVisibility() == VISIBLE;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof com.facebook.ads.internal.view.u) {
            containerRef = new WeakReference<>((com.facebook.ads.internal.view.u) getParent());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every touch goes through a(MotionEvent) before the default handling, which decides the
        // return value.
        a(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
