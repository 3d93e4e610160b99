/*
 * Declares the window named WIN_Home; that name appears in the error that checkOuverture raises
 * while the window is unopened.
 */
package com.mycompany.botika_bulakanon.wdgen;

import fr.pcsoft.wdjava.core.application.WDFenetre;

/**
 * The project's window WIN_Home. No code of the project names a control of it, so it has none.
 */
public class GWDFWIN_Home extends WDFenetre {

    public GWDFWIN_Home() {
        super("WIN_Home");
    }
}
