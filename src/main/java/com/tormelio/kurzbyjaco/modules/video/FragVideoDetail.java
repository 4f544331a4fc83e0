/*
 * Plays one video in a fragment. A LOCAL type plays as a stream in a VideoView, and any other type
 * loads as a page in a WebView. onCreateView binds the views, then initData reads the model and
 * saved position and calls init, which builds the overlay toolbar, starts the auto-hide timer and
 * picks the player. A touch shows the toolbar and restarts a 3300 ms timer that fades it out
 * again. The same type check drives pause, resume and state saving, so mVideoModel must be set
 * before those lifecycle calls.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.animation.Animator;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;

public class FragVideoDetail extends RQFragment implements MediaPlayer.OnPreparedListener, View.OnTouchListener, View.OnClickListener
{
	private static final String TAG = FragVideoDetail.class.getSimpleName();

	/**
	 * Delay in milliseconds before the toolbar fades after the last touch;
	 * TOGGLE_VIEWS_ANIMATION_TIME is the length of the fade itself.
	 */
	private static final int TOGGLE_VIEWS_TIMEOUT = 3300;
	private static final int TOGGLE_VIEWS_ANIMATION_TIME = 300;
	public static final String VIDEO_SEEK_POSITION_KEY = "FVD:VSPK";
	public int mTime = 0;
	public static final String IS_LOCAL = "FVD:IL";

	private MediaController mediaControls;
	private Bundle mSavedState;
	private Bundle mExtras;
	private View mView;
	private ModelVideo mVideoModel;
	@Bind(R.id.videoView) VideoView mVideo;
    @Bind(R.id.video_detail_webview) WebView mWebview;
	@Bind(R.id.video_detail_fake_toolbar) RelativeLayout fakeToolbar;
	@Bind(R.id.video_detail_menu_title) TextView toolbarTitle;
	@Bind(R.id.video_detail_menu_icon) RQIconView menuIcon;

	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Whether the toolbar counts as visible; it changes only when a fade animation ends, not when
	 * it starts.
	 */
	private boolean isShown = true;

	/**
	 * The arguments carry only the module id, under RC:MID, while initData looks for the model
	 * under RC:MDE.
	 */
	public static FragVideoDetail newInstance(int moduleId)
	{
		Bundle args = new Bundle();
		args.putInt("RC:MID", moduleId);
		FragVideoDetail frag = new FragVideoDetail();
		frag.setArguments(args);
		return frag;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.view_video_detail_frag, container, false);
		ButterKnife.bind(this, mView);
		mExtras = getArguments();
		mSavedState = savedInstanceState;
		initData();						// automatically call init();
		return mView;
	}

	/**
	 * The model comes from the arguments when they are present, otherwise from saved state. The
	 * position falls back to 0 when there is no saved state.
	 */
	private void initData()
	{
		if(mExtras != null)
		{
			mVideoModel = mExtras.getParcelable("RC:MDE");
		}
		else
		{
			mVideoModel = mSavedState.getParcelable("RC:MDE");
		}

		if(mSavedState != null)
		{
			mTime = mSavedState.getInt(VIDEO_SEEK_POSITION_KEY);
		}
		else
		{
			mTime = 0;
		}

		init();
	}

	/**
	 * Requires a non-null mVideoModel, since the type check dereferences it; loadContent calls
	 * this again for a new model.
	 */
	private void init()
	{
		setToolbar();

		mView.setOnTouchListener(this);
		initHandler();

		if(mVideoModel.getType().equals(VideoModulePartner.LOCAL.get()))
		{
			setVideo();
		}
		else
		{
			setYoutube();
		}
	}

	/**
	 * The menu icon is hidden when the host activity is RQCtrlVideo. Otherwise it is shown, and a
	 * tap on it finishes the activity through onClick.
	 */
	private void setToolbar()
	{
		if(getActivity() instanceof RQCtrlVideo)
		{
			menuIcon.setVisibility(View.GONE);
		}
		else
		{
			menuIcon.setVisibility(View.VISIBLE);
			menuIcon.setOnClickListener(this);
			menuIcon.setTextColor(ColorDelegate.getFixedWhite());
		}

		if(mVideoModel != null && mVideoModel.getName() != null)
		{
			Log.d(TAG, "video name = " + mVideoModel.getName());
			toolbarTitle.setText(mVideoModel.getName());
		}
		else
		{
			toolbarTitle.setText("");
		}

		fakeToolbar.setBackgroundColor(ColorDelegate.getFixedBlackOpacity());
		toolbarTitle.setTextColor(ColorDelegate.getFixedWhite());
	}

	private void setVideo()
	{
		mWebview.setVisibility(View.GONE);
		mVideo.setVisibility(View.VISIBLE);

		if(mediaControls == null)
		{
			mediaControls = new MediaController(getActivity());
		}
		String validUrl = validVideoUrl();
		if(validUrl != null)
		{

			mVideo.setMediaController(new MediaController(getActivity()));
			mVideo.setVideoURI(Uri.parse(validUrl));
			mVideo.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					showToolbar(event);
					return false;
				}
			});

			// This seek happens before the player is prepared, and onPrepared seeks to the same
			// saved position again before starting.
			if(mSavedState != null && mSavedState.containsKey(VIDEO_SEEK_POSITION_KEY))
			{
				int time = mSavedState.getInt(VIDEO_SEEK_POSITION_KEY);
				mVideo.seekTo(time);
			}
			mVideo.setMediaController(mediaControls);
			mVideo.setOnPreparedListener(this);
		}
	}

	/**
	 * Restores the WebView's saved history before configuring it, then loads the video URL
	 * directly as a page.
	 */
	private void setYoutube()
	{
		if(mSavedState != null)
			mWebview.restoreState(mSavedState);
		mVideo.setVisibility(View.GONE);
		mWebview.setVisibility(View.VISIBLE);
		mWebview.setBackgroundColor(Color.BLACK);
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.setWebChromeClient(new WebChromeClient());
		// Returning true after loadUrl keeps every followed link inside this WebView instead of
		// handing it to another app.
		mWebview.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});
		mWebview.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				showToolbar(event);
				return false;
			}
		});

		String validUrl = validVideoUrl();

		if(validUrl != null)
		{
			String html = "<html><body>Youtube <br> <iframe class=\"youtube-player\" type=\"text/html\" src=\"" + validUrl + "\" frameborder=\"0\"></body></html>";
			mWebview.loadUrl(validUrl);
		}
	}

	private void hideToolbar()
	{
		if(isShown)
		{
			fakeToolbar.animate().alpha(0).setDuration(TOGGLE_VIEWS_ANIMATION_TIME).setListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					isShown = false;
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{}

				@Override
				public void onAnimationRepeat(Animator animation)
				{}
			}).start();
		}
	}

	private void showToolbar()
	{
		if(!isShown)
		{
			fakeToolbar.animate().alpha(1).setDuration(TOGGLE_VIEWS_ANIMATION_TIME).setListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					isShown = true;
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{}

				@Override
				public void onAnimationRepeat(Animator animation)
				{}
			}).start();
		}
	}

	/**
	 * A null model or source yields null through the caught NullPointerException, and callers then
	 * load nothing.
	 */
	@Nullable private String validVideoUrl()
	{
		String url = null;
		try{url = mVideoModel.getSrc().getVideo();} catch (NullPointerException e){}
		return url;
	}

	/**
	 * Replaces the model and reruns init, which rebuilds the toolbar, restarts the hide timer and
	 * picks the player for the new type.
	 */
	public void loadContent(@NonNull ModelVideo video)
	{
		mVideoModel = video;
		init();
	}

	/**
	 * Only ACTION_DOWN counts, so one gesture restarts the timer once rather than on every move
	 * event.
	 */
	private void showToolbar(MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			showToolbar();
			hideActionBarDelayed();
		}
	}

	/**
	 * Removing the pending runnable first keeps at most one hide scheduled: a touch at 2000 ms
	 * moves the fade from 3300 ms to 5300 ms.
	 */
	private void hideActionBarDelayed()
	{
		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, TOGGLE_VIEWS_TIMEOUT);
	}

	/**
	 * Handler() binds to the calling thread's looper, which is the UI thread when init runs from
	 * onCreateView, so the runnable can touch views.
	 */
	private void initHandler()
	{
		mRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				hideToolbar();
			}
		};
		mHandler = new Handler();
		hideActionBarDelayed();
	}

	/**
	 * Restores the saved position, if there is one, then starts playback as soon as the stream is
	 * ready.
	 */
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		if(mSavedState != null && mSavedState.containsKey(VIDEO_SEEK_POSITION_KEY))
		{
			mVideo.seekTo(mSavedState.getInt(VIDEO_SEEK_POSITION_KEY));
		}
		mVideo.start();
	}

	/**
	 * The model is saved under the same RC:MDE key that initData reads, so a recreated fragment
	 * without arguments can still find it.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("RC:MDE", mVideoModel);
		// Only the LOCAL type saves its playback position. Other types save 0 and store the
		// WebView state in the same bundle.
		if(mVideoModel.getType().equals(VideoModulePartner.LOCAL.get()))
		{
			outState.putInt(VIDEO_SEEK_POSITION_KEY, mVideo != null ? mVideo.getCurrentPosition() : 0);
		}
		else
		{
			outState.putInt(VIDEO_SEEK_POSITION_KEY, 0);
			mWebview.saveState(outState);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if(mVideoModel.getType().equals(VideoModulePartner.LOCAL.get()))
		{
			mVideo.pause();
		}
		else
		{
			mWebview.onPause();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(mVideoModel.getType().equals(VideoModulePartner.LOCAL.get()))
		{
			mVideo.resume();
		}
		else
		{
			mWebview.onResume();
		}
	}

	/**
	 * Removes the pending hide so it does not run on the toolbar after the fragment is destroyed.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(mHandler != null)
			mHandler.removeCallbacks(mRunnable);
	}

	/**
	 * Touches on the root view show the toolbar; returning false leaves the event to other
	 * handlers.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		showToolbar(event);
		return false;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch(id)
		{
			case R.id.video_detail_menu_icon:
				getActivity().finish();
				break;
		}
	}
}
