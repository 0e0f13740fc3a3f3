/*
 * Lets the user practise songs from a list passed in by intent: it shows the title and lyrics of
 * the current entry, plays its audio, marks it learned, or moves to the next one. The list and
 * start index are read in inflateBinding, before initView indexes into them, and position is the
 * cursor every handler reads. isPlaying mirrors the play button; playback is stopped or released
 * on pause, on next, on completion and in onDestroy. Learned state is kept in preferences per song
 * id.
 */
package com.solvotor.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.solvotor.shortvideo.greathit.R
import com.solvotor.shortvideo.greathit.VideoBean
import com.solvotor.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.xmiles.tool.base.activity.AbstractActivity
import com.xmiles.tool.utils.PreferenceUtils

import unnamed.MediaPlayerUtils

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videoList: ArrayList<VideoBean> = ArrayList()
    private var position: Int = 0
    private var isPlaying = false


    override fun inflateBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // Reads the "bean" extra as a list of VideoBean and "position" with a default of 0;
            // initView later indexes the list with this position.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            position = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        setClickListeners()
    }

    override fun initView() {
        binding.tvSongContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTitle.text = videoList[position].title
        binding.tvSongContent.text = videoList[position].songValue
        // The flag key is the prefix joined with the song id, so id 7 reads key_is_learn_song7; a
        // set flag gives the button its finished text and the other background.
        if (PreferenceUtils.getBoolean("key_is_learn_song" + videoList[position].id, false)) {
            binding.btnLearned.text = "已完成"
            binding.btnLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.btnLearned.text = "已学会"
            binding.btnLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    fun setClickListeners() {
        binding.ivPlay.setOnClickListener { v: View? ->
            if (isPlaying) {
                isPlaying = false
                binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
                MediaPlayerUtils.stop()
                MediaPlayerUtils.release()
            } else {
                isPlaying = true
                binding.ivPlay.setImageResource(R.mipmap.img_cd_play)
                // Passes onPlayerCompleted as the completion callback, so the icon and flag reset
                // when the track ends.
                MediaPlayerUtils.play(
                    videoList[position].sourceUrl,
                    { player -> onPlayerCompleted(player) },
                    true
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnLearned.setOnClickListener { v: View? ->
            if (PreferenceUtils.getBoolean("key_is_learn_song" + videoList[position].id, false)) {
                ToastUtils.showSingleToast(this, "您已学会该歌曲")
            } else {
                // Only the first learn of a song counts: the shared practise counter goes up by
                // one, the song flag is set, and the screen closes.
                val answerNum = PreferenceUtils.getInt("key_greathit_practise_answer_num", 0)
                PreferenceUtils.putInt("key_greathit_practise_answer_num", answerNum + 1)
                PreferenceUtils.putBoolean("key_is_learn_song" + videoList[position].id, true)
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnNext.setOnClickListener { v: View? ->
            if(position < videoList.size-1){
                MediaPlayerUtils.stop()
                MediaPlayerUtils.release()
                isPlaying = false
                position+=1
                binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
                initView()
            }else{
                ToastUtils.showSingleToast(this, "当前已是最大练习题数")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnBack.setOnClickListener { v: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun onPlayerCompleted(player: MediaPlayer) {
        binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
        isPlaying = false
        MediaPlayerUtils.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.stop()
        MediaPlayerUtils.release()
    }

}
