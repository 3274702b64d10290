/*
 * Shows a simple layout for two seconds and then starts ActivityMain. The delayed start is posted
 * to a Handler, and onDestroy clears that Handler's queue, so leaving the screen earlier cancels
 * the launch.
 */
package org.sollador.android.ui.activity.cropper

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import ir.elbevan.app.R
import org.sollador.android.ui.activity.main.ActivityMain

class IntentActivity : AppCompatActivity() {

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intent)
        intent.data
        handler.postDelayed({
            openMainActivity(this)
        }, 2000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun openMainActivity(activity: IntentActivity) {
        activity.startActivity(Intent(activity, ActivityMain::class.java))
    }

}
