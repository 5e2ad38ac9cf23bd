/*
 * Connects the views of a VideoFragment layout to that fragment's fields using ButterKnife.
 * Construction finds seventeen views in the source view by id and stores each in its field; unbind
 * later sets every one of them back to null. unbind works once only, because it clears target and
 * throws if called again.
 */
package com.solradex.aik.ui.fragment.moban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;
import com.solradex.aik.widget.CustomVideoPlayer1;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value means the bindings are gone.
   */
  private VideoFragment target;

  /**
   * Every lookup throws, naming the field, if source lacks the id or holds a view of a different
   * class there. This layout has no record_progress field, unlike the VideoDDFragment binding.
   */
  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CustomVideoPlayer1.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image7, "field 'image7'", ImageView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image8, "field 'image8'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.shadowJf = Utils.findRequiredViewAsType(source, R.id.shadow_jf, "field 'shadowJf'", ShadowLayout.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  /**
   * Clearing target before the fields makes a second call fail at the null check. Setting the view
   * fields to null keeps the fragment from holding on to views that no longer belong to a live
   * layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSplash = null;
    target.videoPlayer = null;
    target.btnVoice = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.btnBack = null;
    target.tvJf = null;
    target.shadowJf = null;
    target.activityPlay = null;
  }
}
