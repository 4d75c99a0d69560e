package app.experience

import android.view.View

/**
 * Clase que forwarda una lambda como [View.OnClickListener]
 *
 * @param action Función que se ejecuta
 */
class ViewClickForwarder(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Runs the action once per click, passing the clicked view.
     */
    override fun onClick(v: View) {
        action(v)
    }
}
