/*
 * Base of each generated window: it keeps the window's name for error messages and an open flag
 * that ouvrir sets and checkOuverture tests.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Base of the project's windows. A window is open once it has been shown in an activity.
 */
public abstract class WDFenetre {

    private final String m_strNom;
    /**
     * Only ouvrir sets this flag and nothing here clears it, so a window stays marked open once
     * shown.
     */
    private boolean m_bOuverte = false;

    protected WDFenetre(String strNom) {
        m_strNom = strNom;
    }

    /**
     * Shows the window as the activity's content and marks it open.
     */
    public void ouvrir(Activity activite) {
        // Each call installs a new empty FrameLayout, replacing whatever the activity showed
        // before.
        activite.setContentView(new FrameLayout(activite));
        m_bOuverte = true;
    }

    /**
     * Refuses access to a window that is not open.
     */
    public void checkOuverture() {
        if (!m_bOuverte) {
            throw new IllegalStateException("The window " + m_strNom + " is not open.");
        }
    }
}
