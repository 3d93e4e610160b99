/*
 * Collects the settings, windows, global variables and resources that a generated project
 * declares, and starts the project inside the launcher's activity. lancer() sets the order of
 * steps: it stores the activity, lets the subclass declare its resources, runs the project's init
 * code, then opens the first window that was added. Because ajouterPolicePerso loads fonts through
 * the stored activity, it only works once lancer() has set that activity, that is, from
 * declarerRessources() or trtInitProjet(). The abstract getters are the answers each project
 * subclass must supply about itself.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the generated project descriptor: it keeps what the project declares and starts it.
 */
public abstract class WDProjet {

    private int[] m_tabLangues;
    private int[] m_tabLanguesAnalyse;
    private int m_nLangueDefaut;
    private boolean m_bLangueSysteme;
    private int[] m_tabPaletteCouleurGabarit;

    /**
     * LinkedHashMap keeps insertion order, which decides the window that lancer() opens; adding
     * the same name again replaces its window but keeps its first position.
     */
    private final Map<String, WDFenetre> m_mapFenetres = new LinkedHashMap<String, WDFenetre>();
    /**
     * Keyed by variable name; adding the same name again replaces the earlier value.
     */
    private final Map<String, WDObjet> m_mapVariablesGlobales = new HashMap<String, WDObjet>();
    private final Map<String, Integer> m_mapFichiersAssocies = new HashMap<String, Integer>();
    /**
     * Several font files can share a family name, so each family maps to a list kept in the order
     * the files were added.
     */
    private final Map<String, List<Typeface>> m_mapPolicesPerso = new HashMap<String, List<Typeface>>();

    /**
     * Null until lancer() runs; ajouterPolicePerso dereferences it, so calling that method earlier
     * throws NullPointerException.
     */
    private Activity m_activite;

    protected void setLangueProjet(int[] tabLangues, int[] tabLanguesAnalyse, int nLangueDefaut, boolean bLangueSysteme) {
        m_tabLangues = tabLangues;
        m_tabLanguesAnalyse = tabLanguesAnalyse;
        m_nLangueDefaut = nLangueDefaut;
        m_bLangueSysteme = bLangueSysteme;
    }

    protected void setPaletteCouleurGabarit(int[] tabCouleurs) {
        m_tabPaletteCouleurGabarit = tabCouleurs;
    }

    protected void ajouterFenetre(String strNom, WDFenetre fenetre) {
        m_mapFenetres.put(strNom, fenetre);
    }

    protected void ajouterVariableGlobale(String strNom, WDObjet valeur) {
        m_mapVariablesGlobales.put(strNom, valeur);
    }

    protected void ajouterFichierAssocie(String strFichierSource, int nIdDrawable, String strOptions) {
        // A second entry for the same source file name replaces the earlier drawable id.
        m_mapFichiersAssocies.put(strFichierSource, nIdDrawable);
    }

    /**
     * Loads a font file from the app's assets and keeps it under its family name.
     */
    protected void ajouterPolicePerso(String strFamille, String strFichier, int nOptions) {
        Typeface police = Typeface.createFromAsset(m_activite.getAssets(), strFichier);
        // The list for a family is created the first time that family is seen; later fonts of the
        // same family are appended to it.
        List<Typeface> polices = m_mapPolicesPerso.get(strFamille);
        if (polices == null) {
            polices = new ArrayList<Typeface>();
            m_mapPolicesPerso.put(strFamille, polices);
        }
        polices.add(police);
    }

    /**
     * Starts the project in the launcher's activity: resources, project init, then the first
     * window added opens.
     */
    public void lancer(Activity activite) {
        m_activite = activite;
        // Resources are declared before init, so the fonts and files are already registered when
        // trtInitProjet runs.
        declarerRessources();
        trtInitProjet();
        // With no window added, next() throws NoSuchElementException.
        m_mapFenetres.values().iterator().next().ouvrir(activite);
    }

    public abstract void trtInitProjet();

    protected abstract void declarerRessources();

    /**
     * Answers one EWDInfoPlateforme measure as an int; the project test expects one fixed value
     * per constant.
     */
    public abstract int getInfoPlateforme(EWDInfoPlateforme eInfo);

    public abstract String getAdresseEmail();

    public abstract String getFichierWDM();

    public abstract String getFormatMasqueDate();

    public abstract String getFormatMasqueHeure();

    public abstract int getIdIconeApplication();

    public abstract int getIdNomApplication();

    public abstract String getJourSemaine();

    public abstract String getMoisAnnee();

    public abstract String getMotDePasseAnalyse();

    public abstract String getNomAPK();

    public abstract String getNomAnalyse();

    public abstract String getNomConfiguration();

    public abstract String getNomProjet();

    public abstract String getNomSociete();

    public abstract int getNombreDecimaleMonetaire();

    public abstract String getPackageRacine();

    public abstract String getSeparateurDecimaleMonetaire();

    public abstract String getSeparateurMillierMonetaire();

    public abstract String getSymboleMonetaire();

    public abstract String getVersionApplication();

    public abstract boolean isActiveThemeMaterialDesign();

    public abstract boolean isAffectationTableauParCopie();

    public abstract boolean isAssistanceAutoHFActive();

    public abstract boolean isCreationAutoFichierDonnees();

    public abstract boolean isIgnoreErreurCertificatHTTPS();

    public abstract boolean isModeAnsi();

    public abstract boolean isModeGestionFichierMultiUtilisateur();

    public abstract boolean isUniteAffichageLogique();
}
