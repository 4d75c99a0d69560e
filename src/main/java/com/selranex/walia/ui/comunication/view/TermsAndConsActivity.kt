/*
 * Terms-and-conditions gate that the user must accept, driven by an injected UserInfoPresenter
 * that reports back through the TermsAndConsView callbacks. onCreate attaches this activity to the
 * presenter. handleIntent requests user info, builds a sentence containing two tappable links, and
 * ties the accept button to the checkbox. Accepting passes the consent choice to the presenter,
 * while logout and back both clear data through it. The presenter's callbacks decide what happens
 * next: hideProgress opens login, showLoadError restarts the app, and updateConsents sets the
 * consent wording and whether that section is shown.
 */
package com.selranex.walia.ui.comunication.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.selranex.walia.R
import com.selranex.walia.ui.login.view.LoginActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_terms_and_cons.*
import app.dialog.CommunicationIntents
import org.jetbrains.anko.textColor
import org.jetbrains.anko.warn
import user.UserInfoRepository
import app.userinfo.UserInfoPresenter

class TermsAndConsActivity : TermsAndConsBaseActivity(), TermsAndConsView {

  @Inject
  lateinit var presenter: UserInfoPresenter<TermsAndConsView, UserInfoRepository>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_terms_and_cons)
    presenter.attachView(this)
  }

  override fun onResume() {
    super.onResume()
    trackScreen("TermsAndConstActivity")
  }

  override fun handleIntent(intent: Intent) {
    presenter.getUserInfo()
    setupTermsLinks()
    // The button is synced with the checkbox's current state before the listener is added, so a
    // box that is already checked enables accept at once.
    setAcceptEnabled(terms_and_cons_checkbox.isChecked)
    terms_and_cons_checkbox.setOnCheckedChangeListener { _, isChecked ->
      setAcceptEnabled(isChecked)
    }
    accept_button.setOnClickListener {
      // The consent flag is true whenever the consents section is hidden; otherwise it follows the
      // communications checkbox. For example, a visible section with the box unchecked passes
      // false.
      presenter.setLoading(termscons_ll_consents.visibility == View.GONE || termscons_cb_communications_checkbox.isChecked)
    }
    logout_button.setOnClickListener {
      presenter.clearData()
    }
    termscons_btn_language.visibility = View.GONE
  }

  /**
   * Back does not close the screen itself. Like logout, it only asks the presenter to clear data.
   */
  override fun onBackPressed() {
    presenter.clearData()
  }

  override fun onAction() {}

  /**
   * This presenter callback opens LoginActivity in place of this screen rather than hiding a
   * spinner.
   */
  override fun hideProgress() {
    startIntent(Intent(this, LoginActivity::class.java), true)
  }

  override fun showLoadError() {
    restartApp()
  }

  /**
   * Installer users get different consent wording. Hiding the section also makes the accept button
   * ignore the communications checkbox.
   */
  override fun updateConsents(shouldHideSection: Boolean, isInstaller: Boolean) {
    if (isInstaller) {
      termscons_cb_communications_text.text = getString(R.string.accept_installer_commercial_communications)
    } else {
      termscons_cb_communications_text.text = getString(R.string.accept_commercial_communications)
    }
    termscons_ll_consents.visibility = if (shouldHideSection) View.GONE else View.VISIBLE
  }

  private fun setupTermsLinks() {
    // The full sentence is formatted with both link phrases. Each phrase is then found inside it
    // to place a ClickableSpan over exactly those characters.
    val allText = getString(R.string.sign_up_accept_terms_and_cons,
                            getString(R.string.sign_up_accept_terms_and_cons_p1),
                            getString(R.string.sign_up_accept_terms_and_cons_p2))
    val p1 = getString(R.string.sign_up_accept_terms_and_cons_p1)
    val p2 = getString(R.string.sign_up_accept_terms_and_cons_p2)

    val sb = SpannableString(allText)

    val termsAndCons = object : ClickableSpan() {
      override fun onClick(widget: View) {
        openWebPage("ARG_TERMS_AND_CONS")
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
      }
    }

    // If a phrase is not found, indexOf returns -1 and setSpan throws. The exception is only
    // logged, so that phrase stays plain text and the other link still works.
    try {
      sb.setSpan(termsAndCons, allText.indexOf(p1), allText.indexOf(p1) + p1.length,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
      warn { e.printStackTrace() }
    }

    val privacyPolicy = object : ClickableSpan() {
      override fun onClick(widget: View) {
        openWebPage("ARG_PRIVACY_POLICY")
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
      }
    }
    try {
    sb.setSpan(privacyPolicy, allText.indexOf(p2),
               allText.indexOf(p2) + p2.length,
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
      warn { e.printStackTrace() }
    }
    termsandcons_cb_text.text = sb
    // LinkMovementMethod is what delivers taps to the spans. The transparent highlight stops the
    // text from flashing a color when a link is pressed.
    termsandcons_cb_text.movementMethod = LinkMovementMethod.getInstance()
    termsandcons_cb_text.highlightColor = Color.TRANSPARENT
  }

  private fun openWebPage(text: String) {
    // The link key and the presenter's preferred language go to createWebViewIntent. The intent is
    // then started with false passed to startIntent.
    val intent = CommunicationIntents.createWebViewIntent(this, text, presenter.getPreferredLanguage())
    startIntent(intent, false)
  }

  private fun setAcceptEnabled(enabled: Boolean) {
    // A disabled state shows as grey text as well as through isEnabled.
    accept_button.textColor = ContextCompat.getColor(this, if (enabled) R.color.simon_black else R.color.simon_light_grey)
    accept_button.isEnabled = enabled
  }
}
