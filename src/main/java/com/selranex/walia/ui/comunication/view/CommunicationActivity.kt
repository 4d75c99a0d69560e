/*
 * Message screen built entirely from intent extras: header, body, optional primary and secondary
 * buttons, a follow-up intent, a login flag and a message type. handleIntent fills the views,
 * picks colors from the type and wires both buttons. The primary button calls openAppInStore for
 * UPDATE messages and goes back otherwise. The secondary button starts the stored follow-up intent
 * when there is one. Back navigation always passes through onBackPressed, which sends the user to
 * login or closes the screen, depending on the GO_TO_LOGIN extra.
 */
package com.selranex.walia.ui.comunication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.ui.login.view.LoginActivity
import kotlinx.android.synthetic.main.activity_communication.*
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class CommunicationActivity : CommunicationBaseActivity() {

  /**
   * Set from GO_TO_LOGIN in handleIntent. When true, back opens login instead of returning to the
   * previous screen.
   */
  private var goToLogin = false

  /**
   * Optional follow-up for the secondary button. When it is null, that button behaves like back.
   */
  private var continueIntent: Intent? = null

  override fun onSessionExpired() {}

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_communication)
  }

  override fun handleIntent(intent: Intent) {
    communication_header_text.text = intent.getStringExtra("HEADER_STRING")
    communication_body_text.text = intent.getStringExtra("BODY_STRING")
    intent.getStringExtra("BUTTON_STRING")?.let {
      communication_action_button.text = it
      communication_action_button.visibility = View.VISIBLE
    }
    continueIntent = intent.getParcelableExtra("CONTINUE_INTENT")
    intent.getStringExtra("SECONDARY_STRING")?.let {
      // An empty label is treated like a missing one: the button gets no text, no visibility
      // change and no listener.
      if (it.isNotEmpty()){
        communication_secondary_action_button.visibility = View.VISIBLE
        communication_secondary_action_button.text = it
        communication_secondary_action_button.setOnClickListener {
          continueOrExit()
        }
      }
    }
    // This cast and the type cast below need both extras to be present. A missing extra gives
    // null, and casting null to a non-null type throws.
    goToLogin = intent.getSerializableExtra("GO_TO_LOGIN") as Boolean

    val type = intent.getSerializableExtra("COMMUNICATION_TYPE") as CommunicationType

    var textColor = R.color.simon_black
    var buttonBackground = R.color.simon_light_grey

    // ERROR changes only the text color and SUCCESS only the container color. Every other type
    // keeps both defaults.
    when (type) {
      CommunicationType.ERROR -> {
        textColor = R.color.simon_light_red
      }
      CommunicationType.SUCCESS -> {
        buttonBackground = R.color.simon_light_blue
      }
      else -> {

      }
    }
    communication_container.backgroundColor = ResourcesCompat.getColor(resources, buttonBackground, null)
    communication_header_text.textColor = ResourcesCompat.getColor(resources, textColor, null)
    communication_body_text.textColor = ResourcesCompat.getColor(resources, textColor, null)
    communication_action_button.setOnClickListener {
      if (type == CommunicationType.UPDATE) {
        openAppInStore()
      } else {
        onBackPressed()
      }
    }
    trackScreen("CommunicationActivity")
  }

  private fun continueOrExit() {
    if(continueIntent != null){
      startActivity(continueIntent)
      finish()
    }else{
      onBackPressed()
    }
  }

  override fun onAction() {}

  override fun onBackPressed() {
    // startIntent receives LoginActivity and true, in place of the normal back behaviour.
    if (goToLogin){
      startIntent(Intent(this@CommunicationActivity, LoginActivity::class.java), true)
    } else {
      super.onBackPressed()
      finish()
    }
  }

}
