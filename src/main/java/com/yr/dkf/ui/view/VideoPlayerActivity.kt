/*
 * Plays one video in its own screen. open() puts the URL and title into an Intent, and initView
 * reads them back, sets the toolbar title and passes the URL to the Jzvd player. The lifecycle
 * hooks forward resume and pause to JzvdStd's static helpers and release every player on destroy,
 * so playback state is held by the library rather than this class. The clipboard is also read on
 * each resume.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.content.Intent
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.utils.LeftClick
import com.yr.dkf.databinding.ActivityVideoPlayerBinding
import com.yr.dkf.utils.getClipboardData

class VideoPlayerActivity:BaseFragmentActivityKotlin<ActivityVideoPlayerBinding>() {
    private var toolbarTitle:String?=null
    private var videoUrl:String?=null
    override fun getViewBinding(): ActivityVideoPlayerBinding =ActivityVideoPlayerBinding.inflate(layoutInflater)


    override fun initView() {
        toolbarTitle=intent.getStringExtra("title")
        videoUrl=intent.getStringExtra("url")
        binding.toolbar.LeftClick(this)
        // A missing title extra shows an empty toolbar title instead of failing.
        binding.toolbar.setTitleText(toolbarTitle?:"")
        initVideoView()
    }

    private fun initVideoView() {
        binding.videoPlayer.setClipToOutline(true)
        binding.videoPlayer.setUp(videoUrl,"",0)
    }

    override fun onResume() {
        super.onResume()
        JzvdStd.goOnPlayOnResume()
        getClipboardData()
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so no player outlives this screen.
        Jzvd.releaseAllVideos()
    }

    companion object{
        /**
         * The extra keys "url" and "title" must match the ones initView reads.
         */
        fun open(context: Context, videourl: String?,title:String?) {
            val intent= Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("url",videourl)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }
}
