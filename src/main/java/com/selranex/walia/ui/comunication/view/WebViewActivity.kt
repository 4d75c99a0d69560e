/*
 * Displays a web page chosen by the TITLE extra: a terms or privacy page whose path includes the
 * LANGUAGE extra, a FAQ page chosen per language, or a default home page. handleIntent picks the
 * url and title, builds a toolbar whose right button goes back, configures the WebView and loads
 * the page. A progress indicator is shown while each page loads.
 */
package com.selranex.walia.ui.comunication.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selranex.walia.R
import kotlinx.android.synthetic.main.activity_webview.*
import app.ui.dialog.ToolbarBuilder

class WebViewActivity : WebViewBaseActivity() {

  /**
   * Assigned only in handleIntent. showTitleDialog reads it, so calling that method earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var title: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_webview)
  }

  override fun onSessionExpired() {}

  override fun handleIntent(intent: Intent) {
    val url: String
    // A missing or unknown TITLE falls to the default page with an empty title. Only the terms and
    // privacy branches record a screen view.
    when (intent.getStringExtra("TITLE")) {
      "ARG_TERMS_AND_CONS" -> {
        url = "https://sns.backend.example/" + intent.getStringExtra("LANGUAGE") + "/terms"
        title = getString(R.string.sign_up_accept_terms_and_cons_p1)
        trackScreen("TermsOfUseWebView")
      }
      "ARG_PRIVACY_POLICY" -> {
        url = "https://sns.backend.example/" + intent.getStringExtra("LANGUAGE") + "/privacy"
        title = getString(R.string.sign_up_accept_terms_and_cons_p2)
        trackScreen("PrivacyPolicyWebView")
      }
      "FAQ" -> {
          // A missing LANGUAGE becomes an empty string, which falls through to the international
          // FAQ.
          url = getUrlForLanguage(intent.getStringExtra("LANGUAGE") ?: "")
          title = getString(R.string.frequently_asked_questions)
      }
      else -> {
        url = "http://www.homepage.example"
        title = ""
      }
    }
    showTitleDialog()
    val settings = web_view.settings
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.setAppCacheEnabled(true)
    settings.loadsImagesAutomatically = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    // The indicator reappears on every page start, including navigation within the site, and hides
    // again when that page finishes.
    web_view.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        loading_progress.visibility = View.GONE
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading_progress.visibility = View.VISIBLE
      }
    }
    web_view.loadUrl(url)
  }

  private fun getUrlForLanguage(language: String): String {
    Log.e("LANGUAGE ", language)
    // Only "es" and "pt" get localized FAQ pages. Any other code, including an empty one, gets the
    // international page.
    return if (language == "es") {
      "https://www.vendor.example/preguntas-frecuentes#preguntas-generales-producto"
    } else if(language == "pt"){
      "https://www.vendor.example/pt/perguntas-frequentes#quest\u00f5es-gerais-produto"
    }else {
      "https://www.vendor.example/intl/faq#general-questions-product"
    }
  }

  override fun onAction() {

  }

  fun showTitleDialog() {
    ToolbarBuilder(this).setActivity(this).setTitle(title).setRightText(
      getString(R.string.generic_ok)).setListener(object : ToolbarBuilder.ToolbarListener {
      override fun onLeftTextClicked() {}

      // The right toolbar button acts as back.
      override fun onRightTextClicked() {
        onBackPressed()
      }
    }).inflateToolbar()
  }

}
