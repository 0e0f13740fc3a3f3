/*
 * Binds the practise screen by inflating its layout, whose root must be a TableLayout, and looking
 * up the title, content text, play icon and three buttons once, so callers reach them as typed
 * properties.
 */
package com.solvotor.shortvideo.greathit.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding
import com.solvotor.shortvideo.greathit.R

class ActivityPractiseBinding(override val root: TableLayout) : ViewBinding {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSongContent: TextView = root.findViewById(R.id.tv_song_content)
    val ivPlay: ImageView = root.findViewById(R.id.iv_play)
    val btnLearned: Button = root.findViewById(R.id.btn_learned)
    val btnNext: Button = root.findViewById(R.id.btn_next)
    val btnBack: Button = root.findViewById(R.id.btn_back)

    companion object {
        // With a null parent the inflated root is not attached to anything and is left for the
        // caller to attach.
        fun inflate(inflater: LayoutInflater) =
            ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null) as TableLayout)
    }
}
