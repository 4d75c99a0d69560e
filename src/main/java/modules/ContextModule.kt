package modules

import android.app.Application

/**
 * Hands the application to the app component, which builds everything that needs a context.
 */
class ContextModule(val application: Application)
