package device

import app.installation3.SessionStore

/**
 * Session access that the dashboard tile presenters need from their repositories.
 */
interface ApiInteractor : SessionStore
