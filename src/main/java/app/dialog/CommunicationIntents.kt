/*
 * Builds explicit intents for the communication and web view activities, passing every argument as
 * an extra under a fixed key that the receiving activity has to read with the same string.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.ui.comunication.view.CommunicationActivity
import com.selranex.walia.ui.comunication.view.WebViewActivity

object CommunicationIntents {

    fun createCommunicationIntent(
        context: Context,
        headerString: String?,
        bodyString: String?,
        optionalButtonString: String?,
        communicationType: CommunicationType,
        optionalSecondaryButtonString: String?,
        optionalIntent: Intent?,
        goToLogin:Boolean
    ): Intent {
        val intent = Intent(context, CommunicationActivity::class.java)
        intent.putExtra("HEADER_STRING", headerString)
        intent.putExtra("BODY_STRING", bodyString)
        intent.putExtra("BUTTON_STRING", optionalButtonString)
        intent.putExtra("COMMUNICATION_TYPE", communicationType)
        intent.putExtra("SECONDARY_STRING", optionalSecondaryButtonString)
        // Nullable values are stored as they are, so the receiver gets null back for a missing
        // button label, secondary label or follow-up intent.
        intent.putExtra("CONTINUE_INTENT", optionalIntent)
        intent.putExtra("GO_TO_LOGIN", goToLogin)
        return intent
    }

    /**
     * Title and language are the only extras here, and neither may be null.
     */
    fun createWebViewIntent(context: Context, title: String, language: String): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("TITLE", title)
        intent.putExtra("LANGUAGE", language)
        return intent
    }
}
