/*
 * Shows tutorial content either as a web page or as scrolling text, in a borderless window 80
 * percent of the app width and height. setContent sends a value starting with http to the WebView
 * and anything else to the text view. sending() and complete() set the title icon and text,
 * starting and clearing a spin animation that is built in the constructor and configured in
 * onCreate. Back and outside touches are ignored: only the close button dismisses the dialog, and
 * the video button forwards to the Callback.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogTutorialBinding;

public class TutorialDialog extends Dialog {
    private V12DialogTutorialBinding binding;
    private Callback callback;
    private final Animation animation;
    private final LinearInterpolator interpolator;
    private String content;

    public TutorialDialog(Context context)
    {
        super(context);
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        interpolator = new LinearInterpolator();
    }

    /**
     * Reads binding, which onCreate sets, so the dialog must be created first. Empty or null
     * content takes the text branch.
     */
    public void setContent(String content)
    {
        this.content = content;

        // The check is a prefix match, so a value beginning with https also loads as a page.
        if (!TextUtils.isEmpty(content) && content.startsWith("http"))
        {
            binding.web.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
            binding.web.loadUrl(content);
        }
        else
        {
            binding.tvContent.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = V12DialogTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.tvVideo.setOnClickListener(v -> {
            if (null != callback)
            {
                callback.invoke();
            }
        });

        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Wide viewport together with overview mode scales a page to fit the WebView's width.
        webSettings.setLoadWithOverviewMode(true);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                // Returns the default decision, so links keep loading inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        if (null != getWindow())
        {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Example: an app size of 1000 by 2000 px gives an 800 by 1600 px window.
            layoutParams.width = (int)(ScreenInfo.instance.getAppWidth() * 0.8f);
            layoutParams.height = (int)(ScreenInfo.instance.getAppHeight() * 0.8f);
            getWindow().setAttributes(layoutParams);
            // Colour 0 is fully transparent, so only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // One turn per second, restarting without end, at constant speed through the interpolator
        // built in the constructor.
        animation.setDuration(1000);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setInterpolator(interpolator);
    }

    public void sending()
    {
        binding.imgTitle.setImageResource(R.drawable.v12_ic_tutorial_loading);
        // The spin keeps running until complete() clears it.
        binding.imgTitle.startAnimation(animation);
        binding.tvTitle.setText(R.string.v12_profile_sending);
    }

    public void complete()
    {
        binding.imgTitle.setImageResource(R.drawable.v12_ic_tutorial_complete);
        binding.imgTitle.clearAnimation();
        binding.tvTitle.setText(R.string.v12_profile_send_complete);
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public interface Callback
    {
        void invoke();
    }
}
